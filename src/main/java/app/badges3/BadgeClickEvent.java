/*
 * Analytics event for a badge click. contribute logs the event badges/badge_click with a single
 * badge_id parameter holding the id. Equality and hashing use only badgeId, so two events for the
 * same badge compare equal and hash alike.
 */
package app.badges3;

import Gc.J_2;

import Tc.m_2;

import app.tracking.AnalyticsProvider;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.analytics.EventParameter;

import text.StringBuilderUtils;

public final class BadgeClickEvent implements EventContributor {
    public final String badgeId;

    public BadgeClickEvent(String badgeId) {
        m_2.e(badgeId, "badgeId");
        this.badgeId = badgeId;
    }

    @Override
    public final void contribute(AnalyticsProvider analyticsProvider) {
        m_2.e(analyticsProvider, "provider");
        analyticsProvider.logEvent(new EventName("badges/badge_click"), J_2.B(new kotlin.Pair<>(new EventParameter("badge_id"), this.badgeId)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeClickEvent)) {
            return false;
        }
        if (!m_2.a(this.badgeId, ((BadgeClickEvent) obj).badgeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.badgeId.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as BadgeClick(badgeId=…) with the raw id, for logs and debugging.
        return StringBuilderUtils.concat(new StringBuilder("BadgeClick(badgeId="), this.badgeId, ")");
    }
}
