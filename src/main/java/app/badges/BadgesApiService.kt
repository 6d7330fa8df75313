package app.badges

import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow

/**
 * The attendee's badges from the account API, and their images in the cache folder.
 */
interface BadgesApiService {
    suspend fun getBadges(badgesPath: String): List<Badge>

    /** Downloads the images of [badgesList] not yet cached; emits the list after each download. */
    suspend fun downloadImagesIfNeeded(badgesList: List<Badge>, shouldDeleteOld: Boolean): Flow<List<Badge>>
}
