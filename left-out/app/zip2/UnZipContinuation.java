/*
 * Keeps one suspended Zip4jClient.unZip call across a suspension: sourceFile and destinationFile
 * hold the two files, state takes the resumed value, and label is flagged before re-entry.
 */
package app.zip2;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of [Zip4jClient.unZip]; resuming it stores the result and
 * re-enters unZip with this state.
 */
@DebugMetadata(c = "com.allevan.toolkit.zip.Zip4jClient", f = "Zip4jClient.kt", l = 98, m = "unZip")
public final class UnZipContinuation extends ContinuationImpl {
    public File destinationFile;
    public Object state;
    public File sourceFile;
    public int label;
    public final Zip4jClient client;

    public UnZipContinuation(Zip4jClient zip4jClient, ContinuationImpl continuation) {
        super(continuation);
        this.client = zip4jClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Only the top bit of label is set and its lower bits are kept; unZip then gets null for
        // its three leading arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.client.unZip(null, null, null, this);
    }
}
