package app.badges

import app.log.logError
import app.logging.LoggingServices
import app.services.CoreServices
import com.allevan.pelvalia.badges.data.Badge
import app.badges.BadgeLocalStore as BadgesCache
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConcreteBadgesRepository(
    private val remote: BadgesApiService,
    private val local: BadgesCache
) : BadgesRepository {

    override suspend fun getBadges(badgesPath: String): Flow<List<Badge>> = coroutineScope {
        flow {
            // Cached badges are emitted first, and their missing images are fetched without
            // deleting anything.
            val badgesList: List<Badge> = local.badges
            try {
                if (badgesList.isNotEmpty()) {
                    emit(badgesList)
                    remote.downloadImagesIfNeeded(badgesList, false).collect {
                        emit(it)
                    }
                }
            } catch (t: Throwable) {
                (CoreServices.container() as LoggingServices).logger
                    .logError("Failed retrieving cached badges and downloading their images", t)
            }
            try {
                val newBadgesList = remote.getBadges(badgesPath)
                // The cache is written before the images are downloaded, so an image failure does
                // not undo it.
                local.saveBadges(newBadgesList)
                emit(newBadgesList)
                remote.downloadImagesIfNeeded(newBadgesList, true).collect {
                    emit(it)
                }
            } catch (t: Throwable) {
                (CoreServices.container() as LoggingServices).logger
                    .logError("Failed retrieving new badges and downloading their images, may not throw", t)
                // The error reaches the collector only when no cached list was emitted.
                if (badgesList.isEmpty()) { // Same as local.cachedBadges()
                    throw t
                }
            }
        }
    }

    // Goes straight to local storage, never to the remote source.
    override fun loadIcon(badge: Badge) = local.getIcon(badge)
}
