package app.performers3

import app.performers2.PerformerRepository
import app.widgets2.HomeListItem
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.lists.ListViewModel
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import localization.LocalizationService2
import resolver.WidgetResolver
import schedule.MyScheduleFilter

/**
 * The performers list's view model: the event's performers that the filtering lets through, by
 * order, then by name in the locale, localized; only the user's performers ([favoriteIds]) in the
 * favourites mode; the widget groups inserted at their indexes among the rows.
 */
class PerformersViewModel(
    private val repository: PerformerRepository,
    filteringHandler: FilteringHandler,
    widgetCache: WidgetResolver,
    settings: LocalizationService2,
    val favoriteIds: MyScheduleFilter<String>,
    locale: Locale,
) : ListViewModel<HomeListItem>(filteringHandler, widgetCache, settings, favoriteIds, locale) {
    override fun createUiState(widgetCollections: List<WidgetCollectionCellLayoutData>): Flow<List<HomeListItem>> {
        val performers = filteringHandler.predicateFlow().mapLatest { repository.items(it) }
        val collator = Collator.getInstance(locale)
        return combine(favoriteIds.observe(), performers) { ids, items ->
            val rows: MutableList<HomeListItem> = items
                .map { HomeListItem.CardItem(it.itemId in ids, it.order, it.itemId, localize(it.name), it.subtitle?.let(::localize), it.photos.firstOrNull()) }
                .sortedWith(compareBy<HomeListItem.CardItem, Int?>(nullsLast()) { it.order }.thenComparing({ it.name }, collator))
                .filter { filteringHandler.currentMode() != FilteringHandler.Mode.MY_FAVORITES || it.isFavorite }
                .toMutableList()
            // Widget groups go among the rows only, each at its index counted among the rows.
            if (rows.isNotEmpty()) {
                groupWidgetCollections(widgetCollections).entries.forEachIndexed { inserted, (index, widgets) ->
                    rows.add(minOf(index + inserted, rows.size), HomeListItem.WidgetCollectionItem(index, widgets))
                }
            }
            rows
        }
    }

    private fun localize(text: String): String = settings.localize(text) ?: text
}
