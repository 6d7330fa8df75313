package app.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.locator.ServiceLocator
import app.lists.ListContentRecord
import app.util.get
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.empty.EmptyPage
import com.allevan.interfacekit.list.initializer.ListLayoutData
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.navigation.route.RouteResolver
import ids.FavoriteId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localization.LocalizationService2
import schedule.MyScheduleFilter
import java.text.Collator

/**
 * The generic list's screen: the provider's items ([ListLayoutData.providerName]) in the list's
 * mode, named in the locale and sorted by name, each with the icon that adds it to or removes it
 * from the user's ones ([ListLayoutData.listName]) when the list edits favourites; in the
 * favourites mode (`favoriteConfig.showMyFavorites`) only the user's ones, else the empty page. A
 * tap opens the detail route with the item's id (a text id quoted). It is also the origin that the
 * list's items and widget cells open their routes from.
 */
open class ListScreenState(@JvmField val data: ListLayoutData?) : Fragment() {
    @Deprecated("Only for instantiation by the system")
    constructor() : this(null)

    private val rows = MutableStateFlow<List<ListRow>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = data ?: return View(inflater.context)
        val container = ServiceLocator.container
        val record = container.get<ListContentRecord>(data.providerName)
        @Suppress("UNCHECKED_CAST")
        val favorites = container.get<MyScheduleFilter<Any>>(data.listName) as MyScheduleFilter<Any>
        val strings = container.get<LocalizationService2>()
        viewLifecycleOwner.lifecycleScope.launch {
            val items = record.source()
            favorites.observe().collect { ids -> rows.value = rowsOf(data, items, ids, strings) }
        }
        return ComposeView(inflater.context).apply {
            setContent {
                val shown = rows.collectAsState().value ?: return@setContent
                if (shown.isEmpty()) {
                    EmptyList(data.favoriteConfig?.emptyPage?.takeIf { showsMine(data) } ?: data.emptyPage, strings)
                } else {
                    ListItems(
                        data.listMode,
                        shown,
                        { item -> if (favorites.contains(item.itemId)) favorites.remove(FavoriteId(item.itemId)) else favorites.add(FavoriteId(item.itemId)) },
                        { item -> openDetail(data, item.itemId) },
                    )
                }
            }
        }
    }

    private fun showsMine(data: ListLayoutData) = data.favoriteConfig?.showMyFavorites == true

    private fun rowsOf(data: ListLayoutData, items: List<ListContentRecord.ContentItem>, ids: Set<Any>, strings: LocalizationService2): List<ListRow> {
        val collator = Collator.getInstance(resources.configuration.locales[0])
        return items.filter { !showsMine(data) || it.id in ids }.map { item ->
            val isFavorite = item.id in ids
            val icon = data.favoritesEditing?.let { if (isFavorite) it.remove else it.add }
            ListRow(
                item.id,
                strings.localize(item.title) ?: item.title,
                item.subtitle?.let { strings.localize(it) ?: it },
                item.image,
                icon?.icon,
                icon?.accessibilityLabel?.let { strings.localize(it) ?: it },
            )
        }.sortedWith { a, b -> collator.compare(a.title, b.title) }
    }

    private fun openDetail(data: ListLayoutData, id: Any) {
        val argument = if (id is String) "\"" + id + "\"" else id.toString()
        val route = ServiceLocator.container.get<RouteResolver>().resolve(data.detailRoute, mapOf(data.idParameter to argument)) ?: return
        ServiceLocator.container.get<RouteNavigator>().navigate(route, this)
    }
}

/** The empty page's title and subtitle (localization keys). */
@androidx.compose.runtime.Composable
fun EmptyList(page: EmptyPage, strings: LocalizationService2) {
    val content = Color(Colors.palette.card.content(currentComposer).toULong())
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicText(strings.localize(page.title) ?: page.title, style = TextStyle(color = content, fontSize = 18.sp))
        BasicText(strings.localize(page.subtitle) ?: page.subtitle, style = TextStyle(color = content, fontSize = 14.sp))
    }
}
