/*
 * Coroutine body that replaces the fragment in a container, choosing transitions from the new
 * fragment. invoke creates a fresh copy with the given continuation and runs invokeSuspend once;
 * the body never suspends and returns Unit. A fade is set as the old fragment's exit and the new
 * fragment's enter, and NavigationUtils picks the new fragment's return transition. When animate
 * is true, the back stack is first popped and the replacement is then recorded on it.
 */
package app.ui4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import navigation.NavigationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import app.fragment.FragmentUtilsKt;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.interfacekit.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.fragment.app.Fragment oldFragment;
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final androidx.fragment.app.Fragment newFragment;
    public final boolean animate;

    public ReplaceBackStackAction(FragmentManager fragmentManager, androidx.fragment.app.Fragment oldFragment, boolean animate, androidx.fragment.app.Fragment newFragment, int containerId, Continuation continuation) {
        super(2, continuation);
        this.fragmentManager = fragmentManager;
        this.oldFragment = oldFragment;
        this.animate = animate;
        this.newFragment = newFragment;
        this.containerId = containerId;

    }

    // Copies all five fields into a new instance bound to the given continuation; the value
    // argument is not used.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        androidx.fragment.app.Fragment newFragment = this.newFragment;
        return new ReplaceBackStackAction(this.fragmentManager, this.oldFragment, this.animate, newFragment, this.containerId, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // The body runs right away, and since it never suspends the caller gets Unit back
        // directly.
        return ((ReplaceBackStackAction) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any fragment work starts.
        ResultKt.throwOnFailure(result);
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This one Fade is shared by the old fragment's exit and the new fragment's enter, and
        // also becomes the return transition when neither slide check matches.
        Transition transition = new Fade();
        this.oldFragment.setExitTransition(transition);
        boolean animate = this.animate;
        if (animate) {
            // The pop is only queued here, ahead of the commit below, so the current top entry
            // goes before the replacement is pushed as a new one.
            fragmentManager.popBackStack();
        }
        Fragment newFragment = this.newFragment;
        newFragment.setEnterTransition(transition);
        // Slide-from-end takes precedence over slide-from-bottom when both are true; each gets an
        // accelerating Slide, with gravity 8388613 and 80 respectively.
        if (NavigationUtils.isSlideFromEnd(newFragment)) {
            transition = new Slide(8388613);
            transition.setInterpolator(new AccelerateInterpolator());
        }
        else if (NavigationUtils.isSlideFromBottom(newFragment)) {
            transition = new Slide(80);
            transition.setInterpolator(new AccelerateInterpolator());
        }
        newFragment.setReturnTransition(transition);
        Fade fade = new Fade(2);
        fade.setInterpolator(new DecelerateInterpolator());
        newFragment.setExitTransition(fade);
        // Added with no tag, so this fragment can't later be found by findFragmentByTag.
        transaction.replace(this.containerId, newFragment, null);
        // Only when animate is true does this replace get a back-stack entry, named by
        // describeFragment; otherwise back does not return to the old fragment.
        if (animate) {
            transaction.addToBackStack(FragmentUtilsKt.describeFragment(newFragment));
        }
        transaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
