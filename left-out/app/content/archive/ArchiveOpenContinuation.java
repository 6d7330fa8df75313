/*
 * Keeps the suspended state of ConcreteContentArchiveOpener.open between resumptions. On
 * resumption, invokeSuspend records the result and marks the label, then calls open again with
 * this continuation so that open can pick up where it stopped.
 */
package app.content.archive;

import com.allevan.core.content.archive.ConcreteContentArchiveOpener;
import com.allevan.core.content.archive.ContentArchive;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import java.io.File;

@DebugMetadata(c = "com.allevan.core.content.archive.ConcreteContentArchiveOpener", f = "ConcreteContentArchiveOpener.kt", l = {26}, m = "open")
public final class ArchiveOpenContinuation extends ContinuationImpl {
    public Object immediateIndictor;
    public int label;
    public ConcreteContentArchiveOpener opener;
    public int x0;
    public File immediate;
    public int file;
    public ContentArchive immediateError;
    public final ConcreteContentArchiveOpener delegate;

    public ArchiveOpenContinuation(ConcreteContentArchiveOpener delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.immediateIndictor = result;
        // Setting the sign bit tells open that it is being re-entered through this continuation,
        // so it resumes from the saved label; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.open(null, 0, 0, null, this);
    }
}
