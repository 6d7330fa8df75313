package service

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.localization.recipe.LocalizationConfiguration
import kotlinx.serialization.json.Json
import translation.TranslationRepository
import translation.TranslationRepositoryImpl
import java.io.File

/**
 * The content's localization recipe: takes localization.json (the content's locales and its
 * default locale) and the strings of each locale (localization/{locale}.json) into the build, and
 * gives them to the translation repository when the content is applied.
 */
open class TranslationService(
    private val json: Json,
    private val repository: TranslationRepository,
) : ContentRecipe {
    /** The recipe's folder among the app's assets, for the override that reads it from there. */
    @JvmField
    protected val folder: String = NAME

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, CONFIG_FILE).copyTo(File(file2, CONFIG_FILE), overwrite = true)
        val strings = File(file, TranslationRepositoryImpl.FOLDER)
        if (strings.isDirectory) strings.copyRecursively(File(file2, TranslationRepositoryImpl.FOLDER), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        load(file)
        return Unit
    }

    /** Gives the translation repository the locales and strings of the folder [file]. */
    open suspend fun load(file: File) {
        repository.apply(file, json.decodeFromString(LocalizationConfiguration.serializer(), File(file, CONFIG_FILE).readText()))
    }

    companion object {
        const val NAME = "localization"
        const val CONFIG_FILE = "localization.json"
    }
}
