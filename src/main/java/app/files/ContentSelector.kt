package app.files

import com.allevan.core.content.manager.Content
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration

/**
 * Chooses among the kept contents: the one to show for a project, the ones to clean and the
 * archive files still in use.
 */
interface ContentSelector {
    fun selectContent(
        contents: Set<Content>,
        keys: Set<ContentRecipeKey>,
        project: String,
        latest: Content?,
        current: Content?,
    ): Content?

    fun selectContents(contents: Set<Content>, keys: Set<ContentRecipeKey>, project: String): Set<Content>

    fun availableKeys(project: String?, contents: Set<Content>): Set<String>

    fun selectContentsToApply(
        contents: Set<Content>,
        keys: Set<ContentRecipeKey>,
        latest: Content?,
        current: Content?,
        contentConfig: CoreConfiguration.ContentConfig,
    ): Set<Content>

    fun selectKeys(contents: Set<Content>): Set<String>
}
