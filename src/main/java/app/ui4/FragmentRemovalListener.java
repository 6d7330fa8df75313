/*
 * One-shot attach listener built by FragmentHelpers.createDeferredResult: on the first fragment
 * attach it removes the listener held in target from that manager, then runs onRemoved.
 */
package app.ui4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FragmentRemovalListener implements FragmentOnAttachListener {
    /**
     * Holds this listener itself, set only after construction, which is why it is read at attach
     * time and not in the constructor.
     */
    public final Ref.ObjectRef target;
    public final Function0 onRemoved;

    public FragmentRemovalListener(final Ref.ObjectRef target, final Function0 onRemoved) {
        this.target = target;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void onAttachFragment(final FragmentManager fragmentManager, final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "<unused var>");
        // Removal comes before the action, so an attach triggered from inside onRemoved does not
        // reach this listener again.
        final FragmentOnAttachListener listener = (FragmentOnAttachListener) this.target.element;
        if (listener != null) {
            fragmentManager.removeFragmentOnAttachListener(listener);
        }
        this.onRemoved.invoke();
    }
}
