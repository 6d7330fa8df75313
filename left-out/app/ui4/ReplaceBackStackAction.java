package app.ui4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import presentation.NavigationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import app.fragment.FragmentUtilsKt;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for replaceBackStackAware. It never suspends and completes with Unit in one pass.
 */
@DebugMetadata(c = "com.allevan.interfacekit.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAction extends SuspendLambda implements Function2 {

    public final M1.k_2 oldFragment;
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final M1.k_2 newFragment;
    public final boolean animate;

    // Arguments arrive in a different order from the fields. o() must pass them in this same
    // order: manager, old, animate, new, id.
    public ReplaceBackStackAction(FragmentManager fragmentManager, M1.k_2 oldFragment, boolean animate, M1.k_2 newFragment, int containerId, Continuation continuation) {
        this.fragmentManager = fragmentManager;
        this.oldFragment = oldFragment;
        this.animate = animate;
        this.newFragment = newFragment;
        this.containerId = containerId;

        super(2, continuation);
    }

    @Override
    public final Continuation o(Continuation continuation, Object value) {
        M1.k_2 newFragment = this.newFragment;
        return new ReplaceBackStackAction(this.fragmentManager, this.oldFragment, this.animate, newFragment, this.containerId, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each invoke runs on a fresh copy bound to the given continuation. The scope is not used.
        return ((ReplaceBackStackAction) o((Continuation) continuationArg, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any fragment work starts.
        ResultKt.throwOnFailure(result);
        FragmentManager fragmentManager = this.fragmentManager;
        M1.a_2 transaction = new M1.a_2(fragmentManager);
        Transition transition = new Fade();
        // One Fade instance goes both to oldFragment.i0 and to newFragment's g slot.
        this.oldFragment.i0(transition);
        boolean animate = this.animate;
        if (animate) {
            fragmentManager.T();
        }
        Fragment newFragment = this.newFragment;
        newFragment.u().g = transition;
        // End takes precedence over bottom when both checks hold. With neither, h keeps the shared
        // Fade.
        if (NavigationUtils.isSlideFromEnd(newFragment)) {
            transition = new Slide(8388613);
            transition.u = new AccelerateInterpolator();
        }
        else if (NavigationUtils.isSlideFromBottom(newFragment)) {
            transition = new Slide(80);
            transition.u = new AccelerateInterpolator();
        }
        newFragment.u().h = transition;
        Fade fade = new Fade(2);
        fade.u = new DecelerateInterpolator();
        newFragment.i0(fade);
        transaction.e(this.containerId, newFragment, null);
        // The c call with the fragment description happens only when animate is set, the same flag
        // that gates T().
        if (animate) {
            transaction.c(FragmentUtilsKt.describeFragment(newFragment));
        }
        transaction.h(true, true);
        return Unit.INSTANCE;
    }
}
