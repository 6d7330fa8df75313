/*
 * Holds the suspended state of findVisibleFragment: a fragment manager, the last resumed result
 * and a label. When resumed, invokeSuspend stores the result and calls findVisibleFragment again
 * with this object as its continuation.
 */
package app.fragment;

import fragments.FragmentManager;

import coroutines.Continuation;

import coroutinesimpl.ContinuationImpl;
import coroutinesimpl.DebugMetadata;

@DebugMetadata(c = "com.allevan.interfacekit.ui.fragment.BaseFragmentKt", f = "BaseFragment.kt", l = {119, 122}, m = "findVisibleFragment")
public final class FindVisibleFragmentContinuation extends ContinuationImpl {
    public FragmentManager fragmentManager;
    public Object result;
    public int label;

    /**
     * Always throws.
     */
    public FindVisibleFragmentContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering findVisibleFragment with this continuation;
        // result carries the value it resumed with.
        this.label |= 0x80000000;
        return BaseFragmentKt.findVisibleFragment(null, this);
    }

    public FindVisibleFragmentContinuation(Continuation completion) {
        super(completion);
    }
}
