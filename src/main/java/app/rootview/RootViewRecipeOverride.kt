package app.rootview

import android.content.Context
import app.assembly.RootViewConfigurationHolder
import app.content.recipe.AssetGuard
import java.io.File

/**
 * The root view recipe over the app's bundled assets: reads the root view file of the assets'
 * folder named after the recipe instead of the content's.
 */
class RootViewRecipeOverride(private val context: Context, holder: RootViewConfigurationHolder) : RootViewRecipe(holder), AssetGuard {
    override fun getAssetPath(): String = NAME

    override suspend fun execute(file: File): Any = super.execute(AssetGuard.AssetOverrides.getOverridesDir(this, context))
}
