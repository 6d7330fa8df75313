package com.allevan.core.content.manager

import app.files.ContentSelector
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration

/**
 * A content can be shown when it belongs to the project, has the schema the program reads
 * ([schema]), was built and has not been cleaned, and every recipe that built it is still carried
 * (the same key). Among those the highest version wins; the current content wins a tie.
 */
internal class ConcreteContentSelector(private val schema: Int) : ContentSelector {

    override fun selectContent(
        contents: Set<Content>,
        keys: Set<ContentRecipeKey>,
        project: String,
        latest: Content?,
        current: Content?,
    ): Content? = selectContents(contents, keys, project)
        .sortedWith(compareBy<Content> { it.version }.thenBy { it == current })
        .lastOrNull()

    override fun selectContents(contents: Set<Content>, keys: Set<ContentRecipeKey>, project: String): Set<Content> =
        contents.filterTo(LinkedHashSet()) { content ->
            content.project == project &&
                content.schema == schema &&
                content.stateHistory.states.any { it is State.Processed } &&
                content.stateHistory.latestState !is State.Cleaned &&
                keys.containsAll(content.recipeKeys)
        }

    /** The projects that have contents, the current one included. */
    override fun availableKeys(project: String?, contents: Set<Content>): Set<String> =
        contents.mapTo(LinkedHashSet()) { it.project }.apply { if (project != null) add(project) }

    /**
     * The contents to clean: every content that is neither the current one, the latest one, nor
     * the one its project would show, and is not cleaned yet.
     */
    override fun selectContentsToApply(
        contents: Set<Content>,
        keys: Set<ContentRecipeKey>,
        latest: Content?,
        current: Content?,
        contentConfig: CoreConfiguration.ContentConfig,
    ): Set<Content> {
        val kept = contents.mapTo(HashSet()) { it.project }
            .mapNotNullTo(HashSet()) { selectContent(contents, keys, it, latest, current) }
        return contents.filterTo(LinkedHashSet()) {
            it != current && it != latest && it !in kept && it.stateHistory.latestState !is State.Cleaned
        }
    }

    /** The archive file names of the contents that are not cleaned. */
    override fun selectKeys(contents: Set<Content>): Set<String> = contents
        .filter { it.stateHistory.latestState !is State.Cleaned }
        .mapTo(LinkedHashSet()) { it.archive.file.name }
}
