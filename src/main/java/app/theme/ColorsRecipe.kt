package app.theme

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.repository.ColorRepository
import conditions.ConditionParameter
import java.io.File

/**
 * The content's colours: takes its colors.json (a colours configuration, `{"defaultTheme":...}`)
 * into the build and, when the content is applied, gives it to the [repository]; a content
 * without that file gives none.
 */
class ColorsRecipe(private val repository: ColorRepository) : ContentRecipe {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val configuration = File(file, FILE)
        if (configuration.exists()) configuration.copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        val configuration = File(file, FILE)
        repository.configuration =
            if (configuration.exists()) ConditionParameter.decodeFromString<ColorsConfiguration>(configuration.readText()) else null
        return Unit
    }

    companion object {
        const val NAME = "colors"
        const val FILE = "colors.json"
    }
}
