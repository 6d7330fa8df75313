package initializers

import app.lists.ListContentRecord
import com.allevan.interfacekit.list.viewmodel.ListViewModel2
import kotlinx.coroutines.runBlocking

/**
 * All of [owner]'s list items, read once from its provider's record: kind 3, the one the list's
 * view model builds.
 */
class LazyInitializer(private val owner: Any, private val kind: Int) : () -> List<ListContentRecord.ContentItem> {
    override fun invoke(): List<ListContentRecord.ContentItem> = runBlocking { (owner as ListViewModel2<*>).itemsRepository.source() }
}
