package app.util

import app.files.ContentHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * The values given while [handler] has a current project; nulls are skipped.
 */
fun <T : Any> Flow<T?>.switchOnProject(handler: ContentHandler): Flow<T> =
    filterNotNull().filter { handler.currentTag() != null }
