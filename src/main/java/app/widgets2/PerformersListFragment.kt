/*
 * Shows a list of performers on top of BaseListFragment. Its layout data is decoded from a string
 * in loadData, and its view model comes from an injected factory that receives that layout data.
 * initViews builds the adapter, which reads the view model's favoriteIds and shares the same
 * divider instance as the list decoration. Row taps go to onFilterClick, which pushes the
 * performer detail feature with JSON parameters built from the row and the layout data.
 */
package app.widgets2

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.analytics.AnalyticsEvent
import app.core.CoreServices
import app.data.StringDecoder
import encoding.decode
import app.util.unwrap
import app.injection.ScreenKey
import app.interop.LocalizedStrings
import viewholders.ItemViewHolder
import com.allevan.event.performers.PerformersListLayoutData as CoreLayoutData
import app.lists.BaseListFragment
import app.lists.EmptyTextColors
import app.lists.EmptyTextStyle
import app.log.logWarning as w
import app.parameters.Parameters
import app.performers3.PerformersViewModel
import app.theme.AppColors
import app.toolbar.NavigationBinding
import app.toolbar.ToolbarPresenter
import app.textstyles.TextStyles
import app.ui3.ColoredDividerItem
import app.ui3.ViewModelFactory as InjectingViewModelFactory
import app.ui4.ColorResolver
import com.allevan.event.performers.PerformersListLayoutData
import com.allevan.interfacekit.color.NavigationColors as ColorPalette
import com.allevan.interfacekit.color.ColorRegistry
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.favorites.FavoriteIconsFactory
import com.allevan.interfacekit.favorites.FavoritesHelper
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import app.performers3.PerformersViewModel as ListViewModel
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import kotlinx.serialization.SerializationException
import com.allevan.event.performers.PerformerDetailFeature
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import com.allevan.interfacekit.favorites.FavoritesEditing

class PerformersListFragment : BaseListFragment<PerformersListLayoutData> {

    companion object {
        /**
         * Builds the divider from the "separator" color pattern, falling back to the registry
         * palette's label color when that pattern cannot be resolved; false and 24 are passed
         * positionally to ColoredDividerItem.
         */
        @JvmStatic
        fun providesPerformersStyle() =
            ColoredDividerItem(
                ColorResolver.resolveColor(
                    CoreServices.container(),
                    AppColors.colors.colorPatterns("separator"),
                    ColorRegistry.fallback().palette.label,
                ),
                false,
                24,
            )
    }

    /**
     * Resolved once, when the fragment is constructed, from the base class's strings; it is the
     * title used when the layout's top bar sets none.
     */
    private val title: String = LocalizedStrings.get(strings, "event.performers.title")

    // The view model factory is resolved from the service container with the layout data as parameter.
    private val viewModelLazy: Lazy<PerformersViewModel> =
        viewModels<PerformersViewModel>(
            factoryProducer = {
                val parameters = listOf<Any?>(data2).toTypedArray()
                unwrap(
                    CoreServices.container().get(InjectingViewModelFactory::class, Unit, Parameters(*parameters)),
                ) as ViewModelProvider.Factory
            },
        )

    private val separatorStyleLazy: Lazy<ColoredDividerItem> = lazy(ProviderSupplier(0) as () -> ColoredDividerItem)

    constructor(data: PerformersListLayoutData) : super(data)

    @Deprecated("Only for instantiation by the system")
    constructor() : super(null)

    /**
     * Assigned only in initViews, so reading adapter before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: PerformersAdapter

    private val data2: PerformersListLayoutData get() = data

    override val itemDecoration: ColoredDividerItem get() = separatorStyle

    /**
     * Each read builds a new ToolbarPresenter, so nothing is cached between reads.
     */
    override val toolbarController: NavigationBinding get() = createToolbarController()

    /**
     * Opens the detail of the performer of [row] ("Event.PerformerDetail"), with the list's follow
     * and unfollow icons for its button.
     */
    private fun onFilterClick(row: HomeListItem.CardItem) {
        // For example, an itemId of "p1" with no favoritesEditing gives
        // {"performerId":"p1","analytics":{"screenName":…}}; the myScheduleEditingInfo key is
        // added only when favoritesEditing is non-null.
        val params = JsonObject(buildMap {
            put("performerId", JsonPrimitive(row.itemId))
            put("analytics", JsonObject(mapOf("screenName" to JsonPrimitive(data2.analytics.screenName))))
            data2.favoritesEditing?.let { put("myScheduleEditingInfo", Json.encodeToJsonElement(FavoritesEditing.serializer(), it)) }
        })
        route.navigate(Route.Push(FeatureInfo(PerformerDetailFeature.DETAIL_FEATURE_KEY, params)), this)
    }

    override val emptyTextColors: EmptyTextColors
        get() = AppColors.colors.emptyText

    override val emptyTextStyle: EmptyTextStyle
        get() = TextStyles.styles.emptyText

    override val colorScheme: ColorScheme
        get() = AppColors.colors

    override val textStyles: TopBarTextStyle
        get() = TopBarTextStyle(TextStyles.styles)

    override val colorPalette: ColorPalette
        get() = ColorPalette(AppColors.colors)

    override val filteringBarColors: FilteringBarColors
        get() = AppColors.colors.filteringBar

    override val filteringBarCallbacks: FilteringBarCallbacks
        get() = TextStyles.styles.filteringBar

    override val defaultTitle: String
        get() = title

    override val analyticsScreen: AnalyticsEvent
        get() =
            AnalyticsEvent(ScreenKey(data2.analytics.name, "performers_list"), emptyMap())

    override val redirectionHash: RedirectionHash
        get() = data2.redirectionHash

    override val adapter: ListAdapter<*, ItemViewHolder>
        get() = listAdapter

    /**
     * Backed by a lazy delegate, so itemDecoration and createAdapter receive the same instance,
     * created on the first read.
     */
    val separatorStyle: ColoredDividerItem
        get() = separatorStyleLazy.value

    override val backgroundColor: Int
        get() = AppColors.colors.background

    override val viewModel: ListViewModel
        get() = viewModelLazy.value

    override fun loadData(encodedData: String): CoreLayoutData {
        // Fetches a fresh decoder from the container on every call, so no decoder is kept between
        // loads.
        val decoder = unwrap(
            CoreServices.container().get(StringDecoder::class, Unit, Parameters()),
        ) as StringDecoder
        return try {
            decoder.decode(encodedData, PerformersListLayoutData.serializer())
        } catch (exception: SerializationException) {
            CoreServices.container().logger.w(
                "String decoding of ${CoreLayoutData.Companion.javaClass} went wrong: ${exception.message}",
            )
            throw exception
        }
    }

    override fun initViews() {
        // The adapter must be assigned before notifyDataSetChanged, because the adapter getter
        // reads listAdapter.
        listAdapter = createAdapter()
        adapter.notifyDataSetChanged()
    }

    fun createToolbarController(): NavigationBinding =
        ToolbarPresenter(
            this,
            binding.toolbar,
            colorPalette,
            textStyles,
            // Falls back to the default title when the layout sets none.
            data2.topBar.title?.let { LocalizedStrings.get(strings, it) } ?: title,
        )

    /**
     * Reading viewModelLazy.value here creates the view model through the injected factory if
     * nothing has accessed it yet. favoriteIcons stays null when the layout has no
     * favoritesEditing, and row taps are routed to onFilterClick through a bound reference.
     */
    private fun createAdapter() = PerformersAdapter(
        analytics = this,
        screenKey = data2.analytics.name,
        linkType = data2.showsIndex,
        favoriteIcons = data2.favoritesEditing?.let { editing ->
            FavoriteIconsFactory.create(FavoritesHelper.resolve(editing, strings))
        },
        separatorStyle = separatorStyle,
        listDisplay = viewModelLazy.value.favoriteIds,
        callbacks = this::onFilterClick,
    )
}
