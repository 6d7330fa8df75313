package app.badges

import android.graphics.drawable.Drawable
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow

/**
 * The attendee's badges: the kept ones first, then the fetched ones, each time more of their
 * images are cached; and their cached icons.
 */
interface BadgesRepository {
    suspend fun getBadges(badgesPath: String): Flow<List<Badge>>

    /** The badge's cached icon, null while it is not cached. */
    fun loadIcon(badge: Badge): Drawable?
}
