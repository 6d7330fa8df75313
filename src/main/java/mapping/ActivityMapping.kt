package mapping

import app.content.activity.ContentActivityEntity
import com.allevan.event.activity.content.ContentActivity

/**
 * The activity an event database row holds.
 */
fun ContentActivityEntity.toModel(): ContentActivity =
    ContentActivity(id, name, subtitle, description, photos, tags, activityOrder)
