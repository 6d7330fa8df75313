package app.interests;

import Gc.C_2;

import app.analytics.AnalyticsEvent;
import app.injection.ScreenKey;

import com.allevan.interfacekit.interests.InterestsLayoutData;

import kotlin.jvm.internal.Intrinsics;

/**
 * The interests picker's screen in analytics: its layout's screen name under the screen class
 * "interests_picker", reported as the onboarding page's event or, outside an onboarding, as the
 * screen view.
 */
public final class InterestsAnalytics {
    private InterestsAnalytics() {
    }

    public static AnalyticsEvent page(InterestsFragment obj) {
        return screenView(obj);
    }

    public static AnalyticsEvent screenView(InterestsFragment obj) {
        AnalyticsEvent returnValue;
        ScreenKey.ScreenKeyCompanion screenKeyCompanion = ScreenKey.Companion;
        String name = ((InterestsLayoutData) ((InterestsFragment) obj).getData()).getAnalytics().getScreenName();
        Intrinsics.checkNotNullParameter(screenKeyCompanion, "<this>");
        // A null analytics name throws NullPointerException here, before any event is
        // built.
        Intrinsics.checkNotNullParameter(name, "name");
        // The screen key pairs the layout's analytics name with the fixed id
        // "interests_picker".
        returnValue = new AnalyticsEvent(new ScreenKey(name, "interests_picker"), C_2.r);
        return returnValue;
    }
}
