package com.allevan.core.content.manager

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo

/**
 * The recipes the program carries, by the name contents give them.
 */
internal object RecipeRegistry {
    val all: MutableMap<ContentRecipeInfo, ContentRecipe> = LinkedHashMap()

    fun register(recipe: ContentRecipe) {
        synchronized(all) { all[recipe.key.info] = recipe }
    }
}
