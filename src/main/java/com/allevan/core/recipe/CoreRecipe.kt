package com.allevan.core.recipe

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import config.RemoteStateRepository
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's config.json into the build and, when the content is applied, publishes the
 * core configuration it holds. A content without this recipe leaves no configuration.
 */
class CoreRecipe(
    private val repository: RemoteStateRepository,
    private val json: Json,
) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, CONFIG_FILE).copyTo(File(file2, CONFIG_FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        repository.state.value = json.decodeFromString(CoreConfiguration.serializer(), File(file, CONFIG_FILE).readText())
        return Unit
    }

    override fun onReady() {
        repository.state.value = null
    }

    companion object {
        const val NAME = "core"
        const val CONFIG_FILE = "config.json"
    }
}
