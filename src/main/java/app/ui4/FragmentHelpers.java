/*
 * Fragment navigation helpers over FragmentManager. One adds a presentable fragment with slide and
 * fade transitions on the back stack, and one swaps a fragment in place with a fade. A third
 * searches the fragment tree for the onboarding fragment by tag, and the last builds a one-shot
 * attach listener. Both transaction helpers commit with commitAllowingStateLoss and log the
 * fragment's description through the container's logger.
 */
package app.ui4;

import app.log.Logger2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Visibility;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import navigation.PresentableFragment;

import app.fragment.FragmentUtilsKt;
import app.locale.LocaleManager;

import app.di.locator.ServiceLocator;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public final class FragmentHelpers {

    public static final void addFragmentWithAnimation(final FragmentManager fragmentManager, final int containerId, final PresentableFragment fragment, final String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When the transaction does not allow the back stack, no replace is made; an empty
        // transaction is still committed and the message is still logged.
        if (transaction.isAddToBackStackAllowed()) {
            // Enter and return both use Slide(80), but enter decelerates while return accelerates.
            final Slide enterTransition = new Slide(80);
            enterTransition.setInterpolator(new DecelerateInterpolator());
            final Visibility returnTransition = new Slide(80);
            returnTransition.setInterpolator(new AccelerateInterpolator());
            fragment.setEnterTransition(enterTransition);
            fragment.setReturnTransition(returnTransition);
            final Fade fade = new Fade(2);
            fade.setInterpolator(new DecelerateInterpolator());
            fragment.setExitTransition(fade);
            transaction.replace(containerId, fragment, tag);
            // The back-stack entry is named by describeFragment, the same text the log line uses.
            transaction.addToBackStack(FragmentUtilsKt.describeFragment(fragment));
        }
        // commitAllowingStateLoss lets the commit go through even after the host's state is saved,
        // so the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        Logger2.logMessage(((LocaleManager) ServiceLocator.container()).logger, "Feature present: " + FragmentUtilsKt.describeFragment(fragment), null, new Object[0], 6);
    }

    public static final void replaceFragment(final FragmentManager fragmentManager, final int containerId, final androidx.fragment.app.Fragment fragment, final String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // One Fade instance serves as enter, return and exit transition; no back-stack entry is
        // added, so back does not undo this replace.
        final Fade fade = new Fade();
        fragment.setEnterTransition(fade);
        fragment.setReturnTransition(fade);
        fragment.setExitTransition(fade);
        transaction.replace(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
        Logger2.logMessage(((LocaleManager) ServiceLocator.container()).logger, "Feature replace: " + FragmentUtilsKt.describeFragment(fragment), null, new Object[0], 6);
    }

    public static final Fragment findOnboardingFragment(final FragmentManager fragmentManager) {
        // Depth-first search: the tag is tried on this manager first, then each child fragment's
        // child manager is searched recursively in getFragments order, and null means no match at
        // any depth.
        final Fragment found = fragmentManager.findFragmentByTag("appOnboardingFragment");
        if (found != null) {
            return found;
        }
        final List<Fragment> fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        // Example: if the activity's manager lacks the tag but the first fragment's child manager
        // has it, that fragment is returned before any later sibling is searched.
        for (final Fragment child : fragments) {
            final FragmentManager childManager = child.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childManager, "getChildFragmentManager(...)");
            final Fragment onboardingFragment = findOnboardingFragment(childManager);
            if (onboardingFragment != null) {
                return onboardingFragment;
            }
        }
        return null;
    }

    /**
     * A listener that, on the next fragment attached to the manager it is added to, removes itself
     * and runs action.
     */
    public static final FragmentOnAttachListener createDeferredResult(final Function0 action) {
        // The listener can't take itself as a constructor argument, so it gets an ObjectRef that
        // is filled right after; with the element left null, it would run action on every attach
        // without ever removing itself.
        final Ref.ObjectRef holder = new Ref.ObjectRef();
        final FragmentRemovalListener listener = new FragmentRemovalListener(holder, action);
        holder.element = listener;
        return listener;
    }
}
