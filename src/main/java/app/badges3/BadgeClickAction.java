/*
 * Click callback for one badge: f takes the clicked view only to check it, passes the stored badge
 * to the screen's onBadgeClick handler as read at click time, and returns Unit.
 */
package app.badges3;

import kotlin.Unit;

import Sc.l_2;

import Tc.m_2;

import android.view.View;

import badgedata.Badge;

public final class BadgeClickAction implements l_2 {
    public final BadgeScreen holder;
    public final Badge action;

    public BadgeClickAction(BadgeScreen badgeScreen, Badge badge) {
        this.holder = badgeScreen;
        this.action = badge;
    }

    @Override
    public final Object f(Object obj) {
        m_2.e((View) obj, "it");
        this.holder.getOnBadgeClick().invoke(this.action);
        return Unit.INSTANCE;
    }
}
