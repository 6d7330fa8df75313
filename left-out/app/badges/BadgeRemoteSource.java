/*
 * Contract implemented by BadgeRepository. It fetches one badge by string or refreshes a list of
 * badges under a boolean flag. Both calls take the caller's RepositoryGetBadgesFlow as their last
 * argument.
 */
package app.badges;

import java.util.List;

public interface BadgeRemoteSource {
    Object fetchBadge(String str, RepositoryGetBadgesContinuation.RepositoryGetBadgesFlow repositoryGetBadgesFlow);

    Object refreshBadges(List list, boolean z, RepositoryGetBadgesContinuation.RepositoryGetBadgesFlow repositoryGetBadgesFlow);
}
