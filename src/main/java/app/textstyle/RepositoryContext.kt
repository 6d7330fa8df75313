package app.textstyle

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.io.File

/**
 * The content's text styles: takes its textStyles.json (the text style tree,
 * `{"default":{...}}`) into the build and, when the content is applied, loads it into the
 * [textStyleRepository]; a content without that file gives none.
 */
open class RepositoryContext(private val textStyleRepository: TextStyleRepository) : ContentRecipe {
    /** The recipe's folder among the app's assets, for the override that reads it from there. */
    @JvmField
    protected val assetPath: String = NAME

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val styles = File(file, FILE)
        if (styles.exists()) styles.copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        load(file)
        return Unit
    }

    /** Loads the text styles of the content in the folder [file]. */
    open suspend fun load(file: File) {
        val styles = File(file, FILE)
        textStyleRepository.styles =
            if (styles.exists()) Json.parseToJsonElement(styles.readText()) as JsonObject else null
    }

    companion object {
        const val NAME = "textStyles"
        const val FILE = "textStyles.json"
    }
}
