/*
 * Moves a content through three calls that must run in order. prepare extracts the archive into
 * the content's "opened" folder and records the enabled recipes. processRecipes builds each recipe
 * from "opened" into "built". applyRecipes executes each recipe on "built". Each step adds a
 * starting state, then a success or failure state with the error message, and rethrows any error.
 * applyContent deletes the whole content folder and records Cleaned.
 */
package com.allevan.core.content.manager

import app.content.archive.ContentArchiveOpener
import app.content.recipe.ContentRecipe
import app.files.ContentApplier
import com.allevan.core.content.initialcontent.RunConfiguration
import storage.FileStorage
import java.io.File

/**
 * Opens a content's archive into the content folder, builds it there with the recipes and applies
 * the built files. Archives must carry the schema the program reads ([initialContent]'s) and the
 * version their content names.
 */
internal class ConcreteContentApplier(
    private val opener: ContentArchiveOpener,
    private val storage: FileStorage,
    private val initialContent: RunConfiguration.Content,
) : ContentApplier {

    override suspend fun prepare(content: Content) {
        content.addState(State.Opening())
        try {
            val folder = openedFolder(content)
            // Clears any earlier extraction so that stale files do not mix with the new one.
            storage.delete(folder)
            opener.open(content.archive, content.version, initialContent.schema, folder)
            // Using LinkedHashSet keeps the configuration's order and drops repeated keys.
            val recipeInfos = ContentConfiguration.load(folder).recipes
                .filter { it.enabled }
                .mapTo(LinkedHashSet()) { it.key }
            content.addState(State.Opened(recipeInfos))
        } catch (e: Throwable) {
            content.addState(State.OpeningFailed(e.message))
            throw e
        }
    }

    override suspend fun processRecipes(content: Content, recipes: Set<ContentRecipe>): Content {
        content.addState(State.Processing())
        try {
            val builtFolder = builtFolder(content)
            // The built folder is recreated empty before every build, so only the recipes passed
            // here leave output.
            storage.delete(builtFolder)
            builtFolder.mkdirs()
            for (recipe in recipes) {
                recipe.build(openedFolder(content), builtFolder)
            }
            content.addState(State.Processed(recipes.mapTo(LinkedHashSet()) { it.key }))
        } catch (e: Throwable) {
            content.addState(State.ProcessingFailed(e.message))
            throw e
        }
        return content
    }

    override suspend fun applyRecipes(content: Content, recipes: Set<ContentRecipe>): Content {
        content.addState(State.Applying())
        try {
            for (recipe in recipes) {
                recipe.execute(builtFolder(content))
            }
            content.addState(State.Applied())
        } catch (e: Throwable) {
            content.addState(State.ApplyingFailed(e.message))
            throw e
        }
        return content
    }

    override suspend fun applyContent(content: Content) {
        storage.delete(contentFolder(content))
        content.addState(State.Cleaned())
    }

    private fun contentFolder(content: Content) =
        File(File(storage.getDirectory(), content.project), content.version.toString() + (content.type?.let { "-$it" } ?: ""))

    private fun openedFolder(content: Content) = File(contentFolder(content), "opened")

    private fun builtFolder(content: Content) = File(contentFolder(content), "built")
}
