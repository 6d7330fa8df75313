/*
 * Shows a list of activities described by a layout data object, feeding shared palettes and text
 * styles into the base list screen. The view model is created lazily from a factory that the
 * service registry resolves with the layout data as its parameter. initViews builds the adapter
 * from that view model's favorite ids and a tap handler that opens event details. loadData turns
 * an encoded string into layout data with a decoder from the registry, and logs and rethrows
 * serialization errors.
 */
package app.activities

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ListAdapter
import app.activity.viewmodel.ActivitiesListViewModel
import app.analytics.AnalyticsEvent
import app.colors.ColorPalettes
import app.core.CoreServices
import app.decoding.StringDecoder
import encoding.decode
import app.di.ServiceRegistry
import com.allevan.event.activity.ActivitiesListLayoutData as JsonLayoutData
import app.listitems.ListItemViewHolder
import app.lists.BaseListFragment
import app.lists.EmptyTextColors
import app.lists.EmptyTextStyle
import app.log.logError
import app.parameters.ServiceParameters
import app.schedule.ScheduleRouteCallback
import app.injection.ScreenKey
import app.textstyles.TextStyles
import app.ui3.ActivitiesListFactoryBinding
import app.ui3.ColoredDividerItem
import app.ui4.ColorResolver
import app.util.unwrap
import com.allevan.event.activity.ActivitiesListLayoutData
import com.allevan.interfacekit.color.NavigationColors as ColorPalette
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.favorites.FavoriteIconsFactory
import com.allevan.interfacekit.favorites.FavoritesEditingResolver
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle

class ActivitiesListFragment : BaseListFragment<ActivitiesListLayoutData> {

    constructor(data: ActivitiesListLayoutData) : super(data)

    @Deprecated("Only for instantiation by the system")
    constructor() : super(null)

    companion object {
        const val INITIAL_INDEX = 0

        // The divider colour is taken from the "separator" candidates, falling back to the
        // fallback scheme's label colour; the false and 24 arguments are passed through unchanged.
        fun buildSeparatorStyle(): ColoredDividerItem = ColoredDividerItem(
            ColorResolver.resolveColor(
                CoreServices.container(),
                ColorPalettes.colorCandidates("separator"),
                ColorScheme.fallback().palette.label,
            ),
            false,
            24,
        )
    }

    private fun localeContext() = strings

    override val defaultTitle: String = "event.activities.title"

    /**
     * ViewModelLazy creates the view model on first access and keeps it in this fragment's
     * viewModelStore, so later reads return the same instance.
     */
    override val viewModel: ActivitiesListViewModel by run {
        // The layout data is wrapped in a list here and spread into ServiceParameters, so the
        // factory receives exactly one parameter.
        val parametersProducer: () -> List<Any?> = { listOf(data) }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is resolved once, without synchronization, and shared by the store and extras
        // lambdas.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            ActivitiesListViewModel::class,
            { owner.viewModelStore },
            {
                // The view-model factory is resolved from the service registry with this screen's parameters.
                val parameters = parametersProducer().toTypedArray()
                unwrap(
                    (CoreServices.container() as ServiceRegistry).resolve(
                        ActivitiesListFactoryBinding::class,
                        Unit,
                        ServiceParameters(*parameters),
                    ),
                ) as ViewModelProvider.Factory
            },
            {
                val owner = owner
                when {
                    // Uses the owner's default creation extras when it offers them; otherwise the
                    // extras are empty.
                    owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            },
        )
    }

    /**
     * Only set in initViews, so reading adapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: ActivitiesListAdapter

    override val redirectionHash: RedirectionHash get() = data.redirectionHash

    /**
     * Builds a new event on every read, keyed by the data's analytics name and the fixed
     * "activities_list" screen key.
     */
    override val analyticsScreen: AnalyticsEvent get() = AnalyticsEvent(
        ScreenKey(data.analytics.name, "activities_list"),
        emptyMap(),
    )

    /**
     * These getters build or look up their values on every read instead of caching them.
     */
    override val colorScheme: ColorScheme get() = ColorPalettes
    override val colorPalette: ColorPalette get() = ColorPalette(ColorPalettes)
    override val textStyles: TopBarTextStyle get() = TopBarTextStyle(TextStyles.styles)
    override val backgroundColor: Int get() = ColorPalettes.background()
    override val filteringBarColors: FilteringBarColors get() = ColorPalettes.filteringBar
    override val filteringBarCallbacks: FilteringBarCallbacks get() = TextStyles.styles.filteringBar
    override val emptyTextStyle: EmptyTextStyle get() = TextStyles.styles.emptyText
    override val emptyTextColors: EmptyTextColors get() = ColorPalettes.emptyText
    override val adapter: ListAdapter<*, ListItemViewHolder> get() = listAdapter
    /**
     * Lazy, so the list and the adapter share one divider instance that is built on first use.
     */
    override val itemDecoration: ColoredDividerItem by lazy { buildSeparatorStyle() }

    override fun initViews() {
        // Favorite icons are only created when favoritesEditing is non-null; otherwise the adapter
        // gets null.
        val favoritesEditing = data.favoritesEditing
        // Tapping an item opens the event detail for that item's id and name.
        this.listAdapter = ActivitiesListAdapter(
            this,
            data.analytics.name,
            data.enabled,
            favoritesEditing?.let { FavoriteIconsFactory.create(FavoritesEditingResolver.resolve(it, localeContext())) },
            itemDecoration,
            viewModel.favoriteIds,
            { _, item ->
                ScheduleRouteCallback.showEventDetail(fragment = this, eventId = item.id, eventTitle = item.name)
            },
        )
        // Called after the new adapter is assigned, so it refreshes the adapter that was just
        // built.
        adapter.notifyDataSetChanged()
    }

    override fun loadData(encodedData: String): JsonLayoutData {
        val companion = JsonLayoutData.Companion
        val decoder = unwrap(
            (CoreServices.container() as ServiceRegistry).resolve(StringDecoder::class, Unit, ServiceParameters()),
        ) as StringDecoder
        // Only SerializationException is caught here; any other exception from the decoder passes
        // straight through.
        val decoded = try {
            decoder.decode(encodedData, ActivitiesListLayoutData.serializer())
        } catch (e: kotlinx.serialization.SerializationException) {
            logError(
                (CoreServices.container() as ServiceRegistry).logger,
                "String decoding of ${companion.javaClass} went wrong: ${e.message}",
                null,
                emptyArray<Any?>(),
                6,
            )
            // Rethrown after logging, so callers still see the decode failure.
            throw e
        }
        // The decoded value is cast back to ActivitiesListLayoutData, the same type as the
        // declared return alias.
        return decoded as ActivitiesListLayoutData
    }
}
