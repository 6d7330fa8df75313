package app.ui4;

import logging.Logger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Visibility;

import kotlin.jvm.internal.Intrinsics;

import navigation.PresentableFragment;

import app.fragment.FragmentUtilsKt;
import app.locale.LocaleManager;

import core.CoreServices;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public final class FragmentHelpers {

    public static final void addFragmentWithAnimation(final FragmentManager fragmentManager, final int containerId, final PresentableFragment fragment, final String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        final M1.a_2 transaction = new M1.a_2(fragmentManager);
        // When transaction.h is false, nothing is staged; only h(true, true) and the log line run.
        if (transaction.h) {
            // Enter and return slide on the same edge, decelerating in and accelerating out.
            final Slide enterTransition = new Slide(80);
            enterTransition.u = new DecelerateInterpolator();
            final Visibility returnTransition = new Slide(80);
            returnTransition.u = new AccelerateInterpolator();
            fragment.u().g = enterTransition;
            fragment.u().h = returnTransition;
            final Fade fade = new Fade(2);
            fade.u = new DecelerateInterpolator();
            fragment.i0(fade);
            transaction.e(containerId, fragment, tag);
            transaction.c(FragmentUtilsKt.describeFragment(fragment));
        }
        transaction.h(true, true);
        Logger.logMessage(((LocaleManager) CoreServices.getInjector()).preferences, "Feature present: " + FragmentUtilsKt.describeFragment(fragment), null, new Object[0], 6);
    }

    /**
     * Uses a single Fade instance shared by g, h and i0. tag is passed through without a null
     * check.
     */
    public static final void replaceFragment(final FragmentManager fragmentManager, final int containerId, final M1.k_2 fragment, final String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final M1.a_2 transaction = new M1.a_2(fragmentManager);
        final Fade fade = new Fade();
        fragment.u().g = fade;
        fragment.u().h = fade;
        fragment.i0(fade);
        transaction.e(containerId, fragment, tag);
        transaction.h(true, true);
        Logger.logMessage(((LocaleManager) CoreServices.getInjector()).preferences, "Feature replace: " + FragmentUtilsKt.describeFragment(fragment), null, new Object[0], 6);
    }

    /**
     * Depth-first search in which this manager's tag lookup wins, then children in fragments
     * order. The first hit is returned, or null when no level has it; recursion depth follows
     * fragment nesting.
     */
    public static final Fragment findOnboardingFragment(final FragmentManager fragmentManager) {
        final Fragment found = fragmentManager.findFragmentByTag("appOnboardingFragment");
        if (found != null) {
            return found;
        }
        final List<Fragment> fragments = fragmentManager.c.f();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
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
}
