/*
 * Turns one slug into a live performer list by joining the performer record, the slug's filter
 * state and the favoriteIds, bookmarkIds and tagSlugs stores, then handing each joined set of
 * values to the inherited buildItems. getPerformerName reads the same repository once and resolves
 * the name to text.
 */
package app.performers3

import app.config.ConfigurationHost
import app.core.CoreComponent
import app.filtering.FilteredListSource
import app.performers2.PerformerRepository
import app.prefs.ConfigReader
import app.prefs.Preferences
import app.store.ItemIdStore
import app.text.TextResolver
import app.viewmodel.StateProvider
import com.allevan.event.performers.Performer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class PerformerFlowBuilder(
    private val performerRepository: PerformerRepository,
    private val filterRepository: StateProvider,
    private val configuration: ConfigurationHost,
    private val favoriteIds: ItemIdStore<Long>,
    private val bookmarkIds: ItemIdStore<Long>,
    private val tagSlugs: ItemIdStore<String>,
    filterRepositoryArg: Preferences,
    filterState: ConfigReader,
) : FilteredListSource<String>(filterRepositoryArg, filterState, tagSlugs) {

    suspend fun observePerformers(
        query: String,
        slug: String,
        list: List<Any>,
        flag: Boolean,
    ): Flow<List<Performer>> {
        // Nulls are dropped here, so nothing is combined until the repository yields a real
        // performer for the slug.
        val source = performerRepository.findById(slug).filter { it != null }
        val gate = filterRepository.create(slug)
        val ids1 = favoriteIds.flow()
        val ids2 = bookmarkIds.flow()
        val ids3 = tagSlugs.flow()

        // combine waits until all five flows have emitted once, then calls buildItems again with
        // the latest value of each whenever any one changes.
        return combine(source, gate, ids1, ids2, ids3) { performer, filters, favorites, bookmarks, tags ->
            buildItems(query, flag, list, performer, filters, favorites, bookmarks, tags)
        }
    }

    suspend fun getPerformerName(slug: String): String? {
        // Only the first emission is read; an empty flow or a null performer returns null without
        // touching TextResolver.
        val performer = performerRepository.findById(slug).firstOrNull()
        val localizedString = performer?.name
        return localizedString?.let {
            TextResolver.of(CoreComponent.instance()).resolve(it)
        }
    }
}
