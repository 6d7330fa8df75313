package app.badges

import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow

/**
 * The attendee's badges: the kept ones first, then the fetched ones, each time more of their
 * images are cached.
 */
interface BadgesRepository {
    suspend fun getBadges(badgesPath: String): Flow<List<Badge>>
}
