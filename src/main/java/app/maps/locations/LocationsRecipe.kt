/*
 * Building copies locations.json from the first folder into the second, overwriting any earlier
 * copy, and does nothing when the file is absent. Executing decodes that file from the given
 * folder into the source's locations, or sets an empty list without it. onReady clears the
 * locations as well.
 */
package app.maps.locations

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import db.LocationItemSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's locations.json into the build and, when the content is applied, publishes
 * its locations through [source]. A content without it gives none.
 */
class LocationsRecipe(private val source: LocationItemSource) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    /**
     * The key pairs the recipe's name with version 1.
     */
    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        if (File(file, FILE).exists()) File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        // If decoding throws, the exception leaves execute before the assignment, so the previous
        // locations stay.
        source.locations.value = if (!File(file, FILE).exists()) emptyList()
        else json.decodeFromString(ListSerializer(LocationDataSerializer), File(file, FILE).readText())
        return Unit
    }

    override fun onReady() {
        // Empties the locations, so a content without the file leaves none from before.
        source.locations.value = emptyList()
    }

    companion object {
        const val NAME = "locations"
        const val FILE = "locations.json"
    }
}
