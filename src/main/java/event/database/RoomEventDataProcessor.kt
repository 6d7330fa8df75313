package event.database

import android.content.Context
import com.allevan.event.dao.RoomDatabaseHelper

/**
 * The event data side of the Room event database: the helper that opens it and the application
 * context that owns its file.
 */
internal class RoomEventDataProcessor(
    val source: RoomDatabaseHelper,
    val appContext: Context,
)
