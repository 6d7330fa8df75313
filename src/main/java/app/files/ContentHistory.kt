package app.files

import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The contents the program has opened, the current one and its project, kept across starts.
 */
interface ContentHistory {
    val projectFlow: MutableSharedFlow<String?>
    val contentState: MutableStateFlow<Content?>
    var currentContent: Content?
    val currentProject: String?
    var forcedContent: Content?
    val contents: Set<Content>

    suspend fun addContent(content: Content)

    suspend fun saveHistory()

    fun contentFlow(): Flow<Content?> = contentState

    fun currentContent(): Content? = currentContent

    fun currentProject(): String? = currentProject

    fun projectFlow(): Flow<String?> = projectFlow

    fun allContents(): Set<Content> = contents

    /** The forced content, else the content added last. */
    fun latestContent(): Content? = forcedContent ?: contents.lastOrNull()

    suspend fun markProcessing(content: Content) = addContent(content)

    /** A null content leaves the current one as it is. */
    fun setAppliedContent(content: Content?) {
        if (content != null) currentContent = content
    }

    suspend fun commit(content: Content) = addContent(content)

    suspend fun flush() = saveHistory()
}
