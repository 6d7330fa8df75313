/*
 * Copies services.json, when present, from the first folder given to build into the second. On
 * execute it decodes that file from the given folder into a ServicesConfiguration and publishes it
 * through the shared holder's state. onReady sets that state back to null.
 */
package com.allevan.core.services.manager

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's services.json into the build and, when the content is applied, publishes
 * its services configuration through [holder]. A content without it leaves none.
 */
class ServicesRecipe(private val holder: ServicesConfigurationHolder) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        // A missing file is skipped without error, and an existing copy in the target folder is
        // replaced.
        File(file, FILE).takeIf { it.exists() }?.copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        // With no file the state becomes null. A decoding failure throws before the assignment, so
        // the previous value stays.
        holder.state.value = File(file, FILE).takeIf { it.exists() }?.let { json.decodeFromString(ServicesConfiguration.serializer(), it.readText()) }
        return Unit
    }

    override fun onReady() {
        // Leaves no configuration published, the same state as a content without services.json.
        holder.state.value = null
    }

    companion object {
        const val NAME = "services"
        const val FILE = "services.json"
    }
}
