/*
 * Builds the whole list screen in onCreateView. It resolves the list's services and composes a
 * store from the list reducer and the favourites reducer. It wraps a filtering handler and that
 * store in a ListViewModel, then returns a Compose view that redraws from the store's state. Taps
 * in the filter bar and in the cells become actions or view model calls, the store reduces them,
 * and the collected state picks the items, the empty page or nothing. The viewModel field is set
 * only once onCreateView has run with data.
 */
package app.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.ProjectUrlResolver
import app.conditions.ConditionSetEvaluator
import app.di.locator.ServiceLocator
import app.interop.StringLocalizer
import app.list.favorites.FavoritesFilterType
import app.list.favorites.FavoritesReducer
import app.store.CompositeReducer
import metrics.MetricsListener
import app.list.favorites.FilteringUpdated
import app.list.favorites.ListContent
import app.list.favorites.TappedMyFavorites
import app.list.favorites.TappedMyInterests
import app.schedule.list.CallbackHandler
import app.lists.ListContentRecord
import app.log.logError
import app.activity.viewmodel.ActivityCallbacks
import app.util.get
import app.widgets2.ItemActionHandler
import architecture.ExceptionHandler
import architecture.Reducer
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.empty.ui.EmptyView
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.list.initializer.ListLayoutData
import com.allevan.interfacekit.list.viewmodel.ListAction
import com.allevan.interfacekit.list.viewmodel.ListState
import com.allevan.interfacekit.list.viewmodel.ListViewModel
import com.allevan.interfacekit.list.viewmodel.ListViewModel2
import com.allevan.interfacekit.filtering.FilteringHandler
import app.files.ContentSource
import sources.StateSource
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.reflect.KProperty
import localization.LocalizationService2
import resolver.WidgetResolver
import schedule.MyScheduleFilter
import storefactory.StoreFactory

/**
 * The generic list's screen: its store reduces the list's actions with [ListViewModel2] over the
 * provider's items ([ListLayoutData.providerName]) and the user's ones ([ListLayoutData.listName]),
 * starting in the favourites mode when `favoriteConfig.showMyFavorites` says so and with the
 * user's interests when `integratedInterests.activeOnLoad` does; it shows the filtering bar over
 * the state's content, the items in the list's mode or its empty page. It is also the origin that the list's items and
 * widget cells open their routes from.
 */
open class ListScreenState(@JvmField val data: ListLayoutData?) : Fragment() {
    /**
     * This no-argument constructor leaves data null, so onCreateView then shows only a blank view.
     */
    @Deprecated("Only for instantiation by the system")
    constructor() : this(null)

    /** The list's view model: its store, filtering and layout data, made with the screen's view. */
    lateinit var viewModel: ListViewModel
        /**
         * Only onCreateView assigns it, so reading it before that, or after a view made without
         * data, throws UninitializedPropertyAccessException.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without layout data no store, view model or collector is created.
        val data = data ?: return View(inflater.context)
        val services = ServiceLocator.container
        val strings = services.get<LocalizationService2>()
        val reducer = ListViewModel2<Any>(
            services.get<ListContentRecord>(data.providerName),
            services.get<MyScheduleFilter<*>>(data.listName),
            strings,
            data,
            services.get<WidgetResolver>(),
            services.get<ConditionSetEvaluator>(),
            services.logger,
            services.get<RouteNavigator>(),
            services.get<InterestsConfigurationHolder>(),
            services.get<ProjectUrlResolver>(),
            Dispatchers.Default,
            services.get<Json>(),
        )
        // Example: showMyFavorites true with integratedInterests absent gives {MyFavorites}. Both
        // flags false or missing give an empty set, so nothing starts filtered.
        val filters = buildSet {
            if (data.favoriteConfig?.showMyFavorites == true) add(FavoritesFilterType.MyFavorites)
            if (data.integratedInterests?.activeOnLoad == true) add(FavoritesFilterType.MyInterests)
        }
        // Both the filtering collector and the grid scroll launched below end with the view's
        // lifecycle.
        val scope = viewLifecycleOwner.lifecycleScope
        @Suppress("UNCHECKED_CAST")
        val store = StateSource(StoreFactory.create(
            ListState(selectedFilters = filters),
            // The list's reducer, then the one that tracks the favourites' taps and the list's views.
            CompositeReducer(listOf(reducer as Reducer<ListState, ListAction>, FavoritesReducer(services.get<MetricsListener>(), data) as Reducer<ListState, ListAction>)),
            ExceptionHandler { services.logger.logError("The list ${data.analytics.screenName} failed", it) },
            scope,
        ))
        // The favourites mode filters with the favourites' filtering; its predicate, given anew
        // when the mode switches, rebuilds the list.
        val mode = if (FavoritesFilterType.MyFavorites in filters) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
        // DEFAULT maps to null, so outside the favourites mode no favourites predicate applies.
        // MY_FAVORITES maps to favoritesFilter, which is null too when favoriteConfig is missing.
        val handler = FilteringHandler(mode, mapOf(FilteringHandler.Mode.DEFAULT to null, FilteringHandler.Mode.MY_FAVORITES to data.favoriteConfig?.favoritesFilter))
        val viewModel = ListViewModel(handler, services.get<ContentSource>(), data, services.get<ConditionSetEvaluator>(), store, scope)
        // This is assigned before ScreenLoaded is dispatched, so anything handed this fragment
        // finds viewModel already set.
        this.viewModel = viewModel
        // The grid state is created here rather than remembered in composition. The scroll
        // callback below and ListItems therefore share one state, made anew with each view.
        val gridState = LazyGridState()
        store.dispatch(ListAction.ScreenLoaded(this, ListViewModel2.UiClient { scope.launch { gridState.scrollToItem(0) } }))
        scope.launch { viewModel.filteringPredicates.collect { store.dispatch(FilteringUpdated(it)) } }
        return ComposeView(inflater.context).apply {
            setContent {
                val state = store.state.collectAsState().value
                Column(Modifier.fillMaxSize()) {
                    FilterBar(data, state.selectedFilters, strings) { action ->
                        when (action) {
                            // The mode's filtering comes from the filtering handler.
                            is TappedMyFavorites -> {
                                // The view model is told the new selection first. The handler's
                                // mode then follows it: selected gives MY_FAVORITES, unselected
                                // gives DEFAULT.
                                ActivityCallbacks(viewModel, 3).invoke(action.selected)
                                handler.setMode(if (action.selected) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT)
                            }
                            // The interests keep the mode's filtering.
                            is TappedMyInterests -> {
                                CallbackHandler(viewModel, 2).invoke(action.selected)
                                // An interests tap does not switch the handler's mode.
                                // Re-dispatching the current, unchanged predicate therefore forces
                                // another FilteringUpdated reduction.
                                store.dispatch(FilteringUpdated(store.state.value.filteringPredicate))
                            }
                        }
                    }
                    ListBody(data, state, gridState, store)
                }
            }
        }
    }

    @Composable
    private fun ListBody(
        data: ListLayoutData,
        state: ListState,
        gridState: LazyGridState,
        store: StateSource,
    ) {
        // Only ListEntry values among the content's items reach the grid. Any content other than
        // Content or EmptyContent leaves the area blank.
        when (val content = state.content) {
            is ListContent.Content -> ListItems(
                data.listMode,
                content.items.filterIsInstance<app.list.favorites.ListEntry>(),
                gridState,
                @Suppress("UNCHECKED_CAST") (CallbackHandler(this@ListScreenState, 1) as (app.list.favorites.ListEntry.ListItem) -> Unit),
                @Suppress("UNCHECKED_CAST") (ActivityCallbacks(this@ListScreenState, 2) as (Any) -> Unit),
            )
            // The empty page's view binds through the list's item action.
            is ListContent.EmptyContent -> AndroidView({ EmptyView(it) }, Modifier.fillMaxSize()) {
                // AndroidView's update block binds the EmptyView to this content and fragment. It
                // runs again when the content changes.
                ItemActionHandler(1, content, this@ListScreenState).invoke(it)
            }
            else -> Unit
        }
    }

    /**
     * The array holds one reference, ListScreenState::viewModel, at index 0. Reading through it
     * before the view is built throws, as the lateinit does.
     */
    companion object {
        /** The screen's view model, as the list's item actions read it. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val `$$delegatedProperties`: Array<KProperty<Any?>> = arrayOf(ListScreenState::viewModel as KProperty<Any?>)
    }
}

/**
 * The list's filtering bar: the favourites button (`favoriteConfig.filteringButton`) and the
 * interests button (`integratedInterests.filteringButton`), each shown as its selected or
 * unselected appearance and switching its filter.
 */
@Composable
fun FilterBar(data: ListLayoutData, selected: Set<FavoritesFilterType>, strings: LocalizationService2, dispatch: (ListAction) -> Unit) {
    // A missing button config drops that button. The favourites button always comes before the
    // interests one.
    val buttons = listOfNotNull(
        data.favoriteConfig?.filteringButton?.let { Triple(it, FavoritesFilterType.MyFavorites) { on: Boolean -> TappedMyFavorites(on) } },
        data.integratedInterests?.filteringButton?.let { Triple(it, FavoritesFilterType.MyInterests) { on: Boolean -> TappedMyInterests(on) } },
    )
    // With neither button configured, the bar is left out and takes no space.
    if (buttons.isEmpty()) return
    val content = Color(Colors.palette.card.content(currentComposer).toULong())
    Row(Modifier.padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        for ((button, filter, action) in buttons) {
            // A tap dispatches the opposite of the current selection. For example, with
            // MyFavorites selected, a tap sends TappedMyFavorites(false).
            val on = filter in selected
            val look = if (on) button.selected else button.unselected
            // The accessibility label is always localized, and it becomes the visible text when
            // the current look has no title.
            val label = StringLocalizer.localize(strings, look.accessibilityLabel)
            BasicText(
                look.title?.let { StringLocalizer.localize(strings, it) } ?: label,
                @Suppress("UNCHECKED_CAST") Modifier.semantics(properties = CallbackHandler(label, 3) as SemanticsPropertyReceiver.() -> Unit).clickable(role = Role.Button) { dispatch(action(!on)) },
                style = TextStyle(color = content, fontSize = 15.sp),
            )
        }
    }
}

