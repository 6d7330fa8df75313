/*
 * Carries the IP location configuration from content into the holder in two stages. build copies
 * ipLocation.json from the source directory into the built one when the file exists. execute reads
 * it from a built directory, decodes it with the Json resolved from the service locator and
 * publishes it. onReady and a missing file both set the holder to null.
 */
package app.iplocation

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.services.iplocation.IPLocationConfiguration
import iplocationcore.IPLocationConfigurationHolder
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's ipLocation.json into the build and, when the content is applied, publishes
 * its IP location configuration (the endpoint) through [holder]. A content without it leaves none.
 */
class IPLocationRecipe(private val holder: IPLocationConfigurationHolder) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val source = File(file, FILE)
        if (source.exists()) {
            // With overwrite set, a rebuild into the same target replaces an earlier copy. A
            // missing source copies nothing and leaves any old copy in place.
            source.copyTo(File(file2, FILE), overwrite = true)
        }
        return Unit
    }

    override suspend fun execute(file: File): Any {
        if (!File(file, FILE).exists()) {
            holder.config.value = null
            return Unit
        }
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        // A malformed file throws from decodeFromString before the assignment, so the holder keeps
        // its earlier value.
        holder.config.value = json.decodeFromString(IPLocationConfiguration.serializer(), File(file, FILE).readText())
        return Unit
    }

    override fun onReady() {
        holder.config.value = null
    }

    companion object {
        const val NAME = "ipLocation"
        const val FILE = "ipLocation.json"
    }
}
