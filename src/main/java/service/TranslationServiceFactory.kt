package service

import android.content.Context
import app.content.recipe.AssetGuard
import kotlinx.serialization.json.Json
import translation.TranslationRepository
import java.io.File

/**
 * The localization recipe's override: the translations that come with the app itself, its assets'
 * folder "localization" (localization.json and the strings of each locale, as a content gives
 * them), in place of the content's.
 */
class TranslationServiceFactory(
    private val context: Context,
    json: Json,
    repository: TranslationRepository,
) : TranslationService(json, repository), AssetGuard {
    override fun getAssetPath(): String = folder

    override suspend fun load(file: File) = super.load(AssetGuard.AssetOverrides.getOverridesDir(this, context))
}
