package app.rootview

import app.assembly.RootViewConfigurationHolder
import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.interfacekit.rootview.RootViewConfiguration
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Takes the content's rootView.json into the build and, when the content is applied, publishes its
 * root view configuration (the feature the app opens with) through [holder] when it changed.
 */
open class RootViewRecipe(private val holder: RootViewConfigurationHolder) : ContentRecipe, Callback {
    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        val configuration = json.decodeFromString(RootViewConfiguration.serializer(), File(file, FILE).readText())
        // The root layout is rebuilt only when the content changes its configuration.
        if (configuration == holder.configuration) return Unit
        holder.configuration = configuration
        holder.stateFlow.emit(configuration)
        return Unit
    }

    override fun onReady() = Unit

    companion object {
        const val NAME = "rootView"
        const val FILE = "rootView.json"
    }
}
