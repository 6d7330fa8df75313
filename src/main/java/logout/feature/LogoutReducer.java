/*
 * Handles logout actions only for analytics: each action is reported to the MetricsListener and
 * the state is returned unchanged with no effects. A load action logs a screen view named from the
 * layout's analytics data, and a logout tap logs a predefined event.
 */
package logout.feature;

import architecture.Effects;

import Gc.C_2;

import kotlin.jvm.internal.Intrinsics;

import events.PredefinedEvent;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.AnalyticsEvent;

import metrics.MetricsListener;

import app.injection.ScreenKey;

import architecture.Reducer;

import architecture.ReducerResult;

public final class LogoutReducer implements Reducer {
    public final MetricsListener metricsListener;

    public LogoutReducer(MetricsListener metricsListener) {
        this.metricsListener = metricsListener;
    }

    @Override
    public final ReducerResult reduce(Object stateObject, Object actionObject) {
        LogoutState state = (LogoutState) stateObject;
        LogoutAction action = (LogoutAction) actionObject;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof LogoutAction.LoadInitialState) {
            String name = ((LogoutAction.LoadInitialState) action).data.analytics.getScreenName();
            // The screen key pairs the layout's analytics name with the fixed "pelvalia_logout"
            // value.
            this.metricsListener.track(new AnalyticsEvent(new ScreenKey(name, "pelvalia_logout"), C_2.r));
        } else {
            // Any LogoutAction subtype other than the two handled ones ends here with
            // NoWhenBranchMatchedException.
            if (!(action instanceof LogoutAction.LogoutTapped))
                throw new NoWhenBranchMatchedException();

            this.metricsListener.track(new PredefinedEvent(25));
        }

        // State is never modified here, so title, subtitle and buttonText keep whatever values the
        // caller passed in.
        return Effects.withoutEffect(state);
    }
}
