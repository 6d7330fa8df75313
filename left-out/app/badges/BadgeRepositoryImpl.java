/*
 * Badge front that pairs a remote source with a local store. Icons are read synchronously from the
 * local store. getBadge hands a RepositoryGetBadgesContinuation, built from this and the string,
 * to j0_2.M with the stored z_2 context.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import Tc.m_2;

import app.badges.detail.RepositoryContext;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.pelvalia.badges.data.Badge;

import java.io.File;

import oe.z_2;

public final class BadgeRepositoryImpl implements BadgeIconSource {

    public final BadgeLocalStore local;

    public final BadgeRemoteSource remote;

    public final z_2 dispatcher;

    public BadgeRepositoryImpl(BadgeRemoteSource badgeRemoteSource,
                               BadgeLocalStore badgeLocalStore, z_2 coroutineContext, String str) {
        m_2.e(coroutineContext, "coroutineContext");
        this.remote = badgeRemoteSource;
        this.local = badgeLocalStore;
        this.dispatcher = coroutineContext;
        // Creates the directory at construction time. The boolean result of mkdir is ignored, so
        // an existing directory or a missing parent does not stop construction.
        new File(str).mkdir();
    }

    @Override
    public final Drawable loadIcon(Badge badge) {
        return this.local.getIcon(badge);
    }

    @Override
    public final Object getBadge(String str, RepositoryContext repositoryContext) {
        return j0_2.M(this.dispatcher, new RepositoryGetBadgesContinuation(this, str, null), repositoryContext);
    }
}
