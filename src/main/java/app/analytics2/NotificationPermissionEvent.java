/*
 * Analytics event for the notification permission state. contribute logs permission/notifications
 * with one item-id parameter that describes the AuthorizationStatus fixed at construction.
 */
package app.analytics2;

import Gc.J_2;

import Tc.m_2;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameters;
import app.tracking.AnalyticsProvider;
import app.permission.AuthorizationStatus;

public final class NotificationPermissionEvent implements EventContributor {
    public final AuthorizationStatus authorizationStatus;

    public NotificationPermissionEvent(AuthorizationStatus authorizationStatus) {
        m_2.e(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public final void contribute(AnalyticsProvider provider) {
        m_2.e(provider, "provider");
        m_2.e(EventName.Companion, "<this>");
        EventName eventName = new EventName("permission/notifications");
        EventParameter.Companion parameterCompanion = EventParameter.Companion;
        EventParameter itemId = EventParameters.itemId(parameterCompanion);
        // Authorized maps to authorized and Denied maps to denied. Any other status falls to Not
        // determined.
        String str = "authorized";
        AuthorizationStatus.Authorized authorized = AuthorizationStatus.Authorized.INSTANCE;
        AuthorizationStatus authorizationStatus = this.authorizationStatus;
        if (!m_2.a(authorizationStatus, authorized)) {
            if (m_2.a(authorizationStatus, AuthorizationStatus.Denied.INSTANCE)) {
                str = "denied";
            } else {
                str = "Not determined";
            }
        }
        // The logged map holds exactly one entry: the item-id parameter paired with the chosen
        // status text.
        provider.logEvent(eventName, J_2.B(new kotlin.Pair<>(itemId, str)));
    }
}
