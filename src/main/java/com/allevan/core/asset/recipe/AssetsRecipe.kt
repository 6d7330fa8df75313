package com.allevan.core.asset.recipe

import app.assets.AssetsManager
import app.configuration.AssetsConfigurationHolder
import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's assets.json into the build and, when the content is applied, publishes its
 * assets configuration, cleans the stored assets it no longer names and downloads the missing
 * ones. A content without this recipe leaves no assets configuration.
 */
class AssetsRecipe(
    private val holder: AssetsConfigurationHolder,
    private val assetsManager: AssetsManager,
    private val json: Json,
) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        holder.config.value = json.decodeFromString(AssetsConfiguration.serializer(), File(file, FILE).readText())
        assetsManager.cleanupStaleAssets()
        assetsManager.downloadAssets()
        return Unit
    }

    override fun onReady() {
        holder.config.value = null
    }

    companion object {
        const val NAME = "assets"
        const val FILE = "assets.json"
    }
}
