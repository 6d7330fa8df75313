/*
 * A list fragment built from LocationListLayoutData, taken from the constructor or decoded from
 * text by loadData. initViews builds the adapter, and its tap callback passes the location's id to
 * openDetail. openDetail puts the id, the screen name and any favourites editing into a JSON
 * object and pushes the detail feature's route. The colour and style getters build a new value
 * from ColorPalettes or TextStyles on every read. The view model gets the default filtering mode
 * and modeFilters as its factory's parameters.
 */
package layout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import app.analytics.AnalyticsEvent
import app.colors.ColorPalettes
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.lists.BaseListFragment
import app.lists.EmptyTextColors
import app.lists.EmptyTextStyle
import app.log.logError
import app.maps.locationlist.LocationListAdapter
import app.textstyles.TextStyles
import app.ui3.ColoredDividerItem
import app.ui3.ViewModelFactory
import app.ui4.ColorResolver
import app.util.get
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.favorites.FavoriteIconsFactory
import com.allevan.interfacekit.favorites.FavoritesEditingResolver
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.maps.locationlist.LocationListLayoutData
import com.allevan.maps.locationlist.LocationListViewModel
import app.location.detail.LocationDetailFeature
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import schedule.MyScheduleFilter
import viewholders.ItemViewHolder

/**
 * The locations list ("Maps.LocationsList"): the content's locations by order then name, filtered
 * by the screen's filtering, the user's saved locations only in the favourites mode, with the
 * widget sections among them; a tap opens the location's detail ("Maps.LocationDetail").
 */
class LayoutScreen : BaseListFragment<LocationListLayoutData> {
    /**
     * Keeps the layout data this screen is built from.
     */
    constructor(data: LocationListLayoutData) : super(data)

    /**
     * Passes no data to the base.
     */
    @Deprecated("Only for instantiation by the system")
    constructor() : super(null)

    /** The view model bound for the list, with the filtering of each mode as the handler's params. */
    override val viewModel: LocationListViewModel by viewModels { ViewModelFactory(BindingParams(FilteringHandler.Mode.DEFAULT, modeFilters)) }

    /**
     * Set only in initViews; reading adapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: LocationListAdapter

    override val defaultTitle: String get() = "maps.locations.title"

    /**
     * The screen key pairs the data's screen name with the class "locations_list", and the event
     * has no parameters.
     */
    override val analyticsScreen: AnalyticsEvent
        get() = AnalyticsEvent(ScreenKey(data.analytics.screenName, "locations_list"), emptyMap())

    override val colorScheme: ColorScheme get() = ColorPalettes
    override val colorPalette: NavigationColors get() = NavigationColors(ColorPalettes)
    override val textStyles: TopBarTextStyle get() = TopBarTextStyle(TextStyles.styles)
    override val backgroundColor: Int get() = ColorPalettes.background()
    override val filteringBarColors: FilteringBarColors get() = ColorPalettes.filteringBar
    override val filteringBarCallbacks: FilteringBarCallbacks get() = TextStyles.styles.filteringBar
    override val emptyTextStyle: EmptyTextStyle get() = TextStyles.styles.emptyText
    override val emptyTextColors: EmptyTextColors get() = ColorPalettes.emptyText
    override val adapter: ListAdapter<*, ItemViewHolder> get() = listAdapter

    /**
     * Lazy, so the separator colour is resolved only once, on first use. It takes the first of the
     * "separator" candidates that resolves, or else the fallback palette's label colour.
     */
    override val itemDecoration: ColoredDividerItem by lazy {
        ColoredDividerItem(
            ColorResolver.resolveColor(ServiceLocator.container, ColorPalettes.colorCandidates("separator"), ColorScheme.fallback().palette.label),
            false,
            24,
        )
    }

    /**
     * The container returns MyScheduleFilter<*> bound under "MyLocations"; the cast assumes its
     * items are String ids.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        // Favourite icons are created only when the data has favoritesEditing; otherwise the
        // adapter gets null.
        listAdapter = LocationListAdapter(
            this,
            data.analytics.screenName,
            data.favoritesEditing?.let { FavoriteIconsFactory.create(FavoritesEditingResolver.resolve(it, strings)) },
            ServiceLocator.container.get<MyScheduleFilter<*>>("MyLocations") as MyScheduleFilter<String>,
        ) { item -> openDetail(item.id) }
    }

    private fun openDetail(id: String) {
        // favoritesEditing is added only when present, so without it the key is left out rather
        // than set to null.
        val params = buildMap {
            put("locationId", JsonPrimitive(id))
            put("analytics", JsonObject(mapOf("screenName" to JsonPrimitive(data.analytics.screenName))))
            data.favoritesEditing?.let { put("favoritesEditing", Json.encodeToJsonElement(it)) }
        }
        route.navigate(Route.Push(FeatureInfo(LocationDetailFeature.LOCATION_DETAIL_KEY, JsonObject(params))), this)
    }

    /**
     * A decoding failure is logged and then rethrown, so the caller still sees the
     * SerializationException.
     */
    override fun loadData(key: String): LocationListLayoutData =
        try {
            Json.decodeFromString(LocationListLayoutData.serializer(), key)
        } catch (e: SerializationException) {
            ServiceLocator.container.logger.logError("String decoding of ${LocationListLayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
}
