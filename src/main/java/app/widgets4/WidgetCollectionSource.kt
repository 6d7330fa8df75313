package app.widgets4

import app.content.recipe.Callback
import app.content.recipe.ContentRecipe
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import conditions.ConditionParameter
import configuration.WidgetCollectionConfigurationHolder
import java.io.File

/**
 * The content recipe of the widget collections: takes the content's widget collections file into
 * the build and, when the content is applied, publishes the collections it holds to [holder].
 */
open class WidgetCollectionSource(private val holder: WidgetCollectionConfigurationHolder) : ContentRecipe, Callback {
    /**
     * The recipe's folder among the app's bundled assets, whose collections file overrides the
     * content's (see [WidgetCollectionFileLoader]).
     */
    @JvmField
    val assetName: String = NAME

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        File(file, FILE).copyTo(File(file2, FILE), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any = loadFromFile(file)

    /** Publishes the collections of the file [FILE] in [folder]. */
    open suspend fun loadFromFile(folder: File) {
        holder.config.value = ConditionParameter.decodeFromString<WidgetCollectionConfiguration>(File(folder, FILE).readText())
    }

    override fun onReady() {
        holder.config.value = null
    }

    companion object {
        const val NAME = "widgetCollections"
        const val FILE = "widgetCollections.json"
    }
}
