/*
 * Keeps the state of one suspended ZipExtractor.extract call: the resumed value goes into data,
 * label is flagged, and this same object is passed back as extract's only argument.
 */
package app.zip2;

import app.zip.ZipExtractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of [ZipExtractor.extract]; resuming it stores the result and
 * re-enters extract with this state.
 */
@DebugMetadata(c = "com.allevan.toolkit.zip.TKZipExtractor", f = "Zip4jExtension.kt", l = 63, m = "extract")
public final class ExtractContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final ZipExtractor extractor;

    public ExtractContinuation(ZipExtractor zipExtractor, ContinuationImpl continuation) {
        super(continuation);
        this.extractor = zipExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sets only the top bit of label and keeps its lower bits, so extract sees a flagged label
        // when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.extractor.extract(this);
    }
}
