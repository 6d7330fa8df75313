package linksrecipe

import android.content.Context
import app.content.recipe.AssetGuard
import app.links.di.LinksConfigurationHolder
import java.io.File

/**
 * The links recipe over the app's bundled assets: reads the links file of the assets' folder
 * named after the recipe instead of the content's.
 */
class LinksOverride(private val context: Context, holder: LinksConfigurationHolder) : LinksRecipe(holder), AssetGuard {
    override fun getAssetPath(): String = key

    override suspend fun process(file: File) {
        super.process(AssetGuard.AssetOverrides.getOverridesDir(this, context))
    }
}
