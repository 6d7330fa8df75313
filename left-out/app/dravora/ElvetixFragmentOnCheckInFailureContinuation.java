/*
 * Saves the suspended state of ElvetixFragment.onCheckInFailure so that call can be resumed.
 * invokeSuspend records the outcome and re-enters that method with this object, passing null in
 * place of the error argument.
 */
package app.dravora;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment", f = "ElvetixFragment.kt", l = {252}, m = "onCheckInFailure")
public final class ElvetixFragmentOnCheckInFailureContinuation extends ContinuationImpl {
    public final ElvetixFragment fragment;

    public ElvetixFragment savedFragment;

    public Throwable savedError;

    public Object result;

    public int label;

    public ElvetixFragmentOnCheckInFailureContinuation(ElvetixFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin marker for a resumed call rather than a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        return ElvetixFragment.onCheckInFailure(this.fragment, null, this);
    }
}
