/*
 * Applies and processes content through a set of registered recipes, passing selection to the
 * selector, execution to the applier and record-keeping to the history object. Read methods
 * forward straight to the history. applyContent runs the matching recipes, records the result,
 * applies any further selected contents, commits, and then resets recipes the content did not use.
 * processContent prepares a content and runs its recipes. Both paths flush the history on failure,
 * and applyContent also falls back to a plain apply before rethrowing.
 */
package com.allevan.core.content.manager

import config.RemoteStateRepository
import app.files.ContentApplier
import app.files.ContentHandler
import app.files.ContentHistory
import app.files.ContentNotifier
import app.files.ContentSelector
import app.files.ContentSource
import geofence.GeofenceLogger
import app.log.logDebug
import app.log.logError
import app.log.logInfo
import app.log.logWarning
import app.content.recipe.ContentRecipe
import recipe.Resettable
import recipe.toKeys

internal class ContentManager(
    private val applier: ContentApplier,
    private val selector: ContentSelector,
    private val state: ContentHistory,
    private val configProvider: RemoteStateRepository,
    private val notifier: ContentNotifier,
    private val logger: GeofenceLogger,
) : ContentSource, ContentHandler {

    /**
     * Keeps recipes in the order they were registered and ignores a recipe already present by
     * equality.
     */
    private val recipes = LinkedHashSet<ContentRecipe>()

    override fun contentFlow() = state.contentFlow()

    override fun currentContent() = state.currentContent()

    override fun currentProject() = state.currentProject()

    override fun projectFlow() = state.projectFlow()

    override fun latestContent() = state.latestContent()

    override suspend fun applyContent(
        content: Content,
        state: Boolean
    ): Content = try {
        logger.logDebug("Applying started for content: $content")
        // Only recipes whose key is listed in the content's recipeKeys run; e.g. registered keys
        // a, b, c with content keys [b] pass just b.
        val applied = applier.applyRecipes(content, recipes.filter { it.key in content.recipeKeys }.toSet())
        // Only forced applications or ones matching the current content are exposed
        this.state.setAppliedContent(applied.takeIf { state || applied == this.state.currentContent() })
        // Runs after the applied content is set and before commit, so the selector reads latest
        // and current content from the history before the commit.
        applyToAll()
        this.state.commit(applied)
        resetRecipes(applied)
        logger.logInfo("Applied content: $content")
        content
    } catch (e: Throwable) {
        logger.logError("Applying failed for content: $content", e)
        // On any failure the content is applied again without recipes and the history flushed; a
        // ContentApplyException is rethrown as is, anything else is wrapped together with the
        // content.
        applier.applyContent(content)
        this.state.flush()
        throw if (e is ContentApplyException) e else ContentApplyException.Wrapper(e, content)
    }

    override fun resolveContent(project: String): Content? = selector
        .selectContent(
            state.allContents(),
            recipes.toKeys(),
            project,
            state.latestContent(),
            state.currentContent()
        )

    override fun resolveContents(project: String): Set<Content> = selector.selectContents(
        state.allContents(),
        recipes.map { it.key }.toSet(),
        project,
    )

    /**
     * Yields null when no current project is set.
     */
    override fun resolveCurrentContent(): Content? = state.currentProject()?.let(::resolveContent)

    override suspend fun processContent(
        content: Content,
        current: Boolean
    ): Content = try {
        logger.logDebug("Processing started for content: $content")
        // Only a content flagged as current is marked as processing.
        if (current) state.markProcessing(content)
        applier.prepare(content)
        val processedContent = applier.processRecipes(
            content,
            recipes.filter { it.key.info in content.recipeInfos }.toSet()
        )
        state.flush()
        logger.logInfo("Processed content: $content")
        processedContent
    } catch (e: Throwable) {
        // The history is flushed on both success and failure, and the original exception is
        // rethrown.
        state.flush()
        logger.logWarning("Processing failed for content: $content", e)
        throw e
    }

    override fun getAvailableKeys(): Set<String> = selector
        .availableKeys(state.currentProject(), state.allContents())

    override fun addRecipe(recipe: ContentRecipe) {
        recipes.add(recipe)
    }

    private suspend fun applyToAll() {
        // With no content config it logs an error and returns, so no extra content is applied and
        // the notifier is not called.
        val contentConfig = configProvider.configFlow.value
            ?.contentConfig
            ?: return logger.logError(
                "ContentConfig should never be null here. Current content : ${state.latestContent()}"
            )
        // The config is read a second time and an IllegalStateException is thrown if it is null by
        // then.
        selector.selectContentsToApply(
            state.allContents(),
            recipes.toKeys(),
            state.latestContent(),
            state.currentContent(),
            configProvider.configFlow.value?.contentConfig
                ?: throw IllegalStateException(),
        ).forEach {
            applier.applyContent(it)
        }
        notifier.findUnsyncedFiles(selector.selectKeys(state.allContents()))
    }

    /**
     * Recipes outside the applied content's recipeKeys that implement Resettable have onReady
     * called.
     */
    private fun resetRecipes(content: Content) {
        recipes
            .filter { it in recipes && it.key !in content.recipeKeys }
            .filterIsInstance<Resettable>()
            .forEach(Resettable::onReady)
    }

}
