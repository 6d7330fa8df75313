package app.storage3

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.location.recipe.LocationConfiguration
import kotlinx.serialization.json.Json
import locationconfig.LocationConfigurationHolder
import java.io.File

/**
 * Takes the content's location.json into the build and, when the content is applied, publishes
 * its location configuration through [holder]. A content without this recipe leaves none.
 */
open class LocationRecipe(private val holder: LocationConfigurationHolder) : ContentRecipe, Callback {
    @JvmField
    val key: String = NAME

    override fun getName(): String = key

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        process(file)
        return Unit
    }

    /** Reads location.json of the content folder [file]. */
    open suspend fun process(file: File) {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        holder.config.value = json.decodeFromString(LocationConfiguration.serializer(), File(file, FILE).readText())
    }

    override fun onReady() {
        holder.config.value = null
    }

    companion object {
        const val NAME = "location"
        const val FILE = "location.json"
    }
}
