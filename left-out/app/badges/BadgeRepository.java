/*
 * Remote side of badge loading. Each operation packs its arguments, together with this repository,
 * into a continuation object. It hands that object to j0_2.M along with the stored z_2 dispatcher
 * and the caller's flow, and returns whatever j0_2.M returns. The constructor only stores its four
 * dependencies. The continuations receive this, so they can reach the api, the URL resolver and
 * the directory string through the public fields. flattenBadges is a standalone static helper that
 * gathers images across many badges.
 */
package app.badges;

import Gc.v_2;

import Tc.m_2;

import app.common.ProjectUrlResolver;
import pelvalia.api.PelvaliaApi;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.pelvalia.badges.data.Badge;

import java.util.ArrayList;
import java.util.List;

import oe.z_2;

public final class BadgeRepository implements BadgeRemoteSource {
    public final String cacheDir;
    public final PelvaliaApi database;
    public final z_2 dispatcher;
    public final ProjectUrlResolver settings;

    public BadgeRepository(PelvaliaApi pelvaliaApi, ProjectUrlResolver projectUrlResolver, String str, z_2 coroutineContext) {
        m_2.e(coroutineContext, "backgroundContext");
        this.database = pelvaliaApi;
        this.settings = projectUrlResolver;
        this.cacheDir = str;
        this.dispatcher = coroutineContext;
    }

    /**
     * Builds a fresh output list on every call and walks the input in order, passing each badge's
     * images and the shared list to v_2.F. An empty input yields an empty list.
     */
    public static ArrayList flattenBadges(List list) {
        ArrayList arrayList = new ArrayList();
        for (Badge badge : (Iterable<Badge>) list) {
            v_2.F((Iterable) badge.getImages(), arrayList);
        }
        return arrayList;
    }

    @Override
    public final Object refreshBadges(List list, boolean z, RepositoryGetBadgesContinuation.RepositoryGetBadgesFlow repositoryGetBadgesFlow) {
        return j0_2.M(this.dispatcher, new DownloadImagesIfNeededContinuation(z, this, list, null), repositoryGetBadgesFlow);
    }

    @Override
    public final Object fetchBadge(String str, RepositoryGetBadgesContinuation.RepositoryGetBadgesFlow repositoryGetBadgesFlow) {
        return j0_2.M(this.dispatcher, new FetchBadgesContinuation(this, str, null), repositoryGetBadgesFlow);
    }
}
