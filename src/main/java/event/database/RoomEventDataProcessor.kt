package event.database

import android.content.Context
import com.allevan.event.dao.EventDatabase
import com.allevan.event.dao.RoomDatabaseHelper
import eventdata.EventDataProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * The event's data as the Room event database: the content's prepackaged database (the file
 * "event-database") goes into the build and, when applied, becomes the database the helper opens
 * (the application context owns its file).
 */
internal class RoomEventDataProcessor(
    val source: RoomDatabaseHelper,
    val appContext: Context,
) : EventDataProcessor {
    override suspend fun process(source: File, target: File) {
        // A content folder that is its own build (an override from the app's assets) has its
        // database in place already.
        if (source != target) File(source, DATABASE).copyTo(File(target, DATABASE), overwrite = true)
    }

    override suspend fun apply(directory: File) {
        // Applying the content whose database is already in place (a session re-applies the
        // current content on every resume) leaves it as it is.
        if (EventDatabase.scope.value == File(directory, DATABASE)) return
        val replaced = this.source.databaseFlow().first()
        EventDatabaseApplier(this, directory).apply()
        // The content is applied once the database built from the file is published; until then
        // the helper still gives the closed one.
        this.source.databaseFlow().first { it !== replaced }
    }

    companion object {
        const val DATABASE = "event-database"
    }
}

/** The databases the helper opens, as its source gives them once each is built. */
@Suppress("UNCHECKED_CAST")
internal fun RoomDatabaseHelper.databaseFlow(): Flow<EventDatabase> = getSource() as Flow<EventDatabase>
