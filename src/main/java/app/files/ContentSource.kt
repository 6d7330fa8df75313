package app.files

import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.Flow

/**
 * The program's contents: the one applied now, the project it belongs to, and the contents kept
 * for each project. New contents are processed (opened and built by the recipes) before they are
 * applied.
 */
interface ContentSource {
    fun contentFlow(): Flow<Content?>

    fun currentContent(): Content?

    /** The content applied now, under the name the agent's content version reads it by. */
    fun getActiveContent(): Content? = currentContent()

    fun currentProject(): String?

    fun projectFlow(): Flow<String?>

    fun latestContent(): Content?

    suspend fun applyContent(content: Content, invokeCallbacks: Boolean): Content

    suspend fun processContent(content: Content, current: Boolean): Content

    /** The content to show for the project, or null when none is ready. */
    fun resolveContent(project: String): Content?

    fun resolveContents(project: String): Set<Content>

    fun resolveCurrentContent(): Content?

    fun getAvailableKeys(): Set<String>
}
