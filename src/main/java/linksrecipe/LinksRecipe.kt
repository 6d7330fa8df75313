package linksrecipe

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.links.di.LinksConfigurationHolder
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.interfacekit.links.LinksConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The content recipe of the links: takes the content's links file into the build and, when the
 * content is applied, publishes its links through the holder's state.
 */
open class LinksRecipe(holder: LinksConfigurationHolder) : ContentRecipe, Callback {
    @Suppress("UNCHECKED_CAST")
    private val config = holder.state as MutableStateFlow<LinksConfiguration?>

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

    /** Reads links.json of the content folder [file]. */
    open suspend fun process(file: File) {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        config.value = json.decodeFromString(LinksConfiguration.serializer(), File(file, FILE).readText())
    }

    override fun onReady() {
        config.value = null
    }

    companion object {
        const val NAME = "links"
        const val FILE = "links.json"
    }
}
