package recipe

import android.content.Context
import app.content.recipe.AssetGuard
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.interests.recipe.InterestsRecipe
import java.io.File

/**
 * The interests recipe over the app's bundled assets: reads the interests file of the assets'
 * folder named after the recipe instead of the content's.
 */
class InterestsRecipeOverride(private val context: Context, holder: InterestsConfigurationHolder) : InterestsRecipe(holder), AssetGuard {
    override fun getAssetPath(): String = NAME

    override suspend fun execute(file: File): Any = super.execute(AssetGuard.AssetOverrides.getOverridesDir(this, context))
}
