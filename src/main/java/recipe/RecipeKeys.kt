/*
 * Turns a collection of content recipes into the set of their keys.
 */
package recipe

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeKey

/**
 * The LinkedHashSet keeps the recipes' order, and recipes with equal keys leave one entry.
 */
fun Collection<ContentRecipe>.toKeys(): Set<ContentRecipeKey> = mapTo(LinkedHashSet()) { it.key }
