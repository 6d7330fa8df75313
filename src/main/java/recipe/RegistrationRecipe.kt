package recipe

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import sample.registration.RegistrationConfigurationHolder
import java.io.File

/**
 * Takes the content's registration.json into the build and, when the content is applied, publishes
 * the registration configuration it holds; a content without it publishes none.
 */
open class RegistrationRecipe(
    private val holder: RegistrationConfigurationHolder,
) : ContentRecipe, Callback {
    /** The recipe's folder among the app's assets, for the override that reads it from there. */
    @JvmField
    val assetPath: String = NAME

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val config = File(file, CONFIG_FILE)
        if (config.exists()) config.copyTo(File(file2, CONFIG_FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        saveFile(file)
        return Unit
    }

    /** Publishes the registration configuration of the folder [file] (none when it has none). */
    open suspend fun saveFile(file: File) {
        val config = File(file, CONFIG_FILE)
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        holder.configuration.value = if (config.exists()) json.decodeFromString(RegistrationConfiguration.serializer(), config.readText()) else null
    }

    override fun onReady() {
        holder.configuration.value = null
    }

    companion object {
        const val NAME = "registration"
        const val CONFIG_FILE = "registration.json"
    }
}

/** The registration configuration the content gives, null while it gives none: the holder's state. */
@Suppress("UNCHECKED_CAST")
val RegistrationConfigurationHolder.configuration: MutableStateFlow<RegistrationConfiguration?>
    get() = state as MutableStateFlow<RegistrationConfiguration?>
