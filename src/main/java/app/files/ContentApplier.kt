package app.files

import app.content.recipe.ContentRecipe
import com.allevan.core.content.manager.Content

/**
 * Opens a content's archive, builds it with the recipes, applies the built content and cleans a
 * content that is no longer used. Each step is recorded in the content's state history.
 */
interface ContentApplier {
    suspend fun prepare(content: Content)

    suspend fun processRecipes(content: Content, recipes: Set<ContentRecipe>): Content

    suspend fun applyRecipes(content: Content, recipes: Set<ContentRecipe>): Content

    /** Cleans the content's opened and built files. */
    suspend fun applyContent(content: Content)
}
