package app.files

import app.content.recipe.ContentRecipe

/**
 * Takes the recipes that apply a content, and tells which project the applied content belongs to.
 */
interface ContentHandler {
    fun currentProject(): String?

    /** The tag of the current project. */
    fun currentTag(): String? = currentProject()

    fun addRecipe(recipe: ContentRecipe)

    /** The current project, under the name the binding definitions call it by. */
    fun c(): String? = currentProject()
}
