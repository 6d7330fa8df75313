package event.database

import android.content.Context
import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.event.dao.EventDatabase
import com.allevan.event.dao.RoomDatabaseHelper
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * Takes the content's prepackaged event database (the file "event-database") into the build and,
 * when the content is applied, makes it the event database the program reads.
 */
class EventDatabaseRecipe(
    private val context: Context,
    private val helper: RoomDatabaseHelper,
) : ContentRecipe {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, DATABASE).copyTo(File(file2, DATABASE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        // Applying the content whose database is already in place (a session re-applies the
        // current content on every resume) leaves it as it is.
        if (EventDatabase.scope.value == File(file, DATABASE)) return Unit
        val replaced = helper.getSource().first()
        EventDatabaseApplier(RoomEventDataProcessor(helper, context), file).apply()
        // The content is applied once the database built from the file is published; until then
        // the helper still gives the closed one.
        helper.getSource().first { it !== replaced }
        return Unit
    }

    companion object {
        const val NAME = "event"
        const val DATABASE = "event-database"
    }
}
