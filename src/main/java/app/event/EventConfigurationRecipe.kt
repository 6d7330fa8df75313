package app.event

import app.content.recipe.ContentRecipe
import com.allevan.event.recipe.EventConfiguration
import conditions.ConditionParameter
import java.io.File
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey

/**
 * The event's configuration in the content: takes the content's event.json into the build and,
 * when the content is applied, publishes the configuration it holds (its reminders) to [holder].
 * A content of the event without that file has no event configuration.
 */
class EventConfigurationRecipe(private val holder: EventConfigurationHolder) : ContentRecipe {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val configuration = File(file, FILE)
        if (configuration.exists()) configuration.copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        val configuration = File(file, FILE)
        holder.configuration.value =
            if (configuration.exists()) ConditionParameter.decodeFromString<EventConfiguration>(configuration.readText()) else null
        return Unit
    }

    companion object {
        const val NAME = "event"
        const val FILE = "event.json"
    }
}
