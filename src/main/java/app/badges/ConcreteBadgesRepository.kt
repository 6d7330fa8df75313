/*
 * Serves badges as a flow: the cached list is emitted first, then a fresh list is fetched, stored
 * locally and emitted, and after each list the image downloads emit it again. Remote failures are
 * only logged once a cached list was shown; with an empty cache they end the flow with the error.
 */
package app.badges

import app.log.logError
import app.logging.LoggingServices
import app.services.CoreServices
import com.allevan.pelvalia.badges.data.Badge
import app.badges.BadgeLocalStore as BadgesCache
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ConcreteBadgesRepository(
    private val remote: BadgesApiService,
    private val local: BadgesCache
) : BadgesRepository {

    override suspend fun getBadges(badgesPath: String): Flow<List<Badge>> = coroutineScope {
        flow {
            val badgesList: List<Badge> = local.badges
            if (badgesList.isNotEmpty()) {
                emit(badgesList)
                // false keeps image files during the cached pass, since the fresh list's pass does
                // the cleanup.
                remote.downloadImagesIfNeeded(badgesList, false)
                    .catch { t ->
                        (CoreServices.container() as LoggingServices).logger
                            .logError("Failed retrieving cached badges and downloading their images", t)
                    }
                    .collect {
                        emit(it)
                    }
            }
            // The error reaches the collector only when no cached list was emitted; the
            // collector's own errors always reach it.
            val failed: suspend (Throwable) -> Unit = { t ->
                (CoreServices.container() as LoggingServices).logger
                    .logError("Failed retrieving new badges and downloading their images, may not throw", t)
                if (badgesList.isEmpty()) { // Same as local.cachedBadges()
                    throw t
                }
            }
            val newBadgesList = try {
                // Saving before emitting means the next call's cache already holds this list even
                // if collection stops.
                remote.getBadges(badgesPath).also {
                    local.saveBadges(it)
                }
            } catch (t: Throwable) {
                failed(t)
                // Reached only when failed did not rethrow, that is, after a cached list was
                // emitted.
                return@flow
            }
            emit(newBadgesList)
            // true removes cached images that no badge in the new list references.
            remote.downloadImagesIfNeeded(newBadgesList, true)
                .catch { t -> failed(t) }
                .collect {
                    emit(it)
                }
        }
    }

    override fun loadIcon(badge: Badge) = local.getIcon(badge)
}
