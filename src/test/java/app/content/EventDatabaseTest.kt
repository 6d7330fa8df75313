/*
 * Checks that the event database shipped with the initial content answers the schedule, performer
 * and activity queries, and that applying a newer content with its own event database replaces the
 * one those flows read. A helper builds such a content: it replays the shipped SQL script into a
 * new SQLite file, renames activity 1 and zips the file beside a config that enables only the
 * event recipe. The test waits for the initial content, runs its queries on the IO dispatcher,
 * then applies the built content and waits for the new name.
 */
package app.content

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.activity.flow.ActivityByIdFlow
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import app.schedule.ScheduleItemTimeSlotStage
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import com.allevan.event.dao.RoomDatabaseHelper
import com.allevan.event.scheduleItem.ScheduleItem
import event.database.databaseFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.item.flow.ScheduleItemByIdFlow
import schedule.item.flow.ScheduleItemsByActivityFlow
import schedule.item.flow.ScheduleItemsByTagsCollector
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDatabaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** An archive like the shipped one whose activity 1 has the given name. */
    private fun archive(version: Int, activityName: String): File {
        val database = File(folder.root, "event-database-$version")
        // Each non-blank line that is not a comment runs as its own statement, so the script must
        // keep one whole statement per line; the trailing semicolon is cut before execution.
        SQLiteDatabase.openOrCreateDatabase(database, null).use { db ->
            File("src/main/content/event-database.sql").readLines()
                .filter { it.isNotBlank() && !it.startsWith("--") }
                .forEach { db.execSQL(it.trimEnd(';')) }
            // Only activity 1's name differs from the shipped database, and the final check waits
            // for exactly that name.
            db.execSQL("UPDATE ContentActivityEntity SET name = ? WHERE id = 1", arrayOf(activityName))
        }
        // The config's version is the same number as the archive's, for example 2 for the content
        // built below.
        val config = """{"version":$version,"schema":1,"recipes":[{"key":{"name":"event"},"enabled":true}]}"""
        return File(folder.root, "kiba-$version.zip").apply {
            ZipOutputStream(outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry("config.json"))
                zip.write(config.toByteArray())
                zip.putNextEntry(ZipEntry("event-database"))
                database.inputStream().use { it.copyTo(zip) }
            }
        }
    }

    @Test
    fun theShippedEventDatabaseIsReadAndANewContentSwapsIt() = runBlocking {
        val support = ContentTestSupport(ContentBindingsModule())
        val source = support.get(ContentSource::class)
        // Waits until the shipped content is applied, so the queries below read its event
        // database.
        withTimeout(20_000) { source.contentFlow().filterNotNull().first() }
        val databases = support.get(RoomDatabaseHelper::class).databaseFlow()

        withContext(Dispatchers.IO) {
            withTimeout(20_000) {
                assertEquals("Opening concert", ScheduleItemByIdFlow(databases, 1).filterNotNull().first().title)
                assertEquals(listOf(1L), ScheduleItemsByActivityFlow(databases, 1).first { it.isNotEmpty() }.map { it.id })
                // The tag is matched with its quotes inside the stored tags text, so a tag such as
                // music-live would not match.
                val music = SimpleSQLiteQuery("SELECT * FROM ScheduleItemEntity WHERE tags LIKE ?", arrayOf("%\"music\"%"))
                // The collector gets this flow's own collector, so each list it builds is emitted
                // here.
                val tagged = flow<List<ScheduleItem>> { databases.collect(ScheduleItemsByTagsCollector(this, music)) }
                assertEquals(listOf("house-band"), tagged.first { it.isNotEmpty() }.single().performerIds)
                // findByTime(1) must return exactly one row, and that row must be the time slot
                // and stage variant or the cast throws.
                val timed = databases.first().syncDao.findByTime(1).single() as ScheduleItemTimeSlotStage
                assertEquals("2026-07-03T20:00:00+02:00", timed.timeSlot.startDate)
                assertEquals("Main stage", timed.stage.name)
                assertEquals("The House Band", databases.first().scheduleDao.findPerformer("house-band").name)
            }
        }

        // A content with another event database replaces the one in use
        val next = Content(ContentArchive(archive(2, "Closing concert"), "kiba"), 2, 1, "kiba")
        // processContent prepares the archive as a content that is not in use, and applyContent
        // then installs it.
        source.applyContent(source.processContent(next, current = false), invokeCallbacks = true)
        withContext(Dispatchers.IO) {
            withTimeout(20_000) {
                // Reads the same databases flow that was taken before the swap, so it shows that
                // this flow moves to the new database.
                ActivityByIdFlow(databases, 1).first { it?.name == "Closing concert" }
            }
        }
        // The test method must return Unit for JUnit, and the runBlocking block returns its last
        // expression.
        Unit
    }
}
