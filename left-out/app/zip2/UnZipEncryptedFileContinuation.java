/*
 * Carries the state of a suspended Zip4jClient.unZipEncryptedFile call: sourceFile is kept across
 * the suspension, the resumed value is written to state, and the call is re-entered with this
 * object.
 */
package app.zip2;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.toolkit.zip.Zip4jClient", f = "Zip4jClient.kt", l = 62, m = "unZipEncryptedFile")
public final class UnZipEncryptedFileContinuation extends ContinuationImpl {
    public Object state;
    public File sourceFile;
    public int label;
    public final Zip4jClient client;

    public UnZipEncryptedFileContinuation(Zip4jClient zip4jClient, ContinuationImpl continuation) {
        super(continuation);
        this.client = zip4jClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Sets only the top bit of label; unZipEncryptedFile then gets null for its three leading
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.client.unZipEncryptedFile(null, null, null, this);
    }
}
