/*
 * Abstract list screen that feeds a ListViewModel's UI-state flow into a RecyclerView, shows a
 * favorites empty page when one is configured, and sets up a filtering bar on the first emission.
 * Subclasses supply the adapter, view model, colours, text styles, filtering-bar callbacks and
 * initViews. onViewCreated calls initViews after the optional search toolbar, then wires the list
 * and starts two collectors: one for items and one that scrolls to the top on each filtering
 * change. The filtering mode survives recreation: onSaveInstanceState stores a SavedFiltering
 * under a fixed key, onCreate decodes it, and the end of onViewCreated reapplies the saved mode.
 */
package app.lists

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import delegates.viewBinding as bindViewBinding
import app.extensions.localized
import app.fragment.BaseFragment2 as BaseFragment
import app.fragment.launchRepeatingJob
import app.schedule.list.ScheduleSearchAction
import app.toolbar.NavigationBinding
import app.lists.listToolbarPresenter as ToolbarPresenter
import app.ui3.ColoredDividerItem
import app.ui3.DividerDecoration
import app.ui3.ViewBindingsKt
import com.allevan.interfacekit.R
import com.allevan.interfacekit.color.NavigationColors as ColorPalette
import com.allevan.interfacekit.databinding.BaseListFragmentBinding
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringButtonState
import com.allevan.interfacekit.lists.ListViewModel
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.NavigationRoute
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import core.CoreServices
import conditions.ConditionParameter as Encodable
import encoding.putEncodable
import fragmentdata.ListFragmentData
import instances.requireInstance
import json.JsonCodec
import encoding.decode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import localization.LocalizationService2 as LocalizationService
import app.log.logError
import parameters.Parameters
import redirection.RedirectionProvider
import app.textstyle.TextStyleApplier
import tracking.Analytics
import viewholders.ItemViewHolder

/**
 * Screen data comes from the base class as data, typed by the self-referential bound on T; the
 * redirection hash is also taken from it.
 */
abstract class BaseListFragment<T>(data: T?) : BaseFragment<T>(data),
    RedirectionProvider
        where T : ListFragmentData<T>
{
    // The container is obtained at construction, the service itself on first use
    val strings: LocalizationService by CoreServices.container().let { container ->
        val parameters = emptyArray<Any?>()
        lazy {
            requireInstance(container.get(LocalizationService::class, Unit, Parameters(*parameters)))
        }
    }

    // The Lazy itself is a public field and route reads through it, so both share one container
    // lookup.
    @JvmField
    val routeDelegate: Lazy<NavigationRoute> = CoreServices.container().let { container ->
        val parameters = emptyArray<Any?>()
        lazy {
            requireInstance(container.get(NavigationRoute::class, Unit, Parameters(*parameters)))
        }
    }
    val route: NavigationRoute by routeDelegate

    abstract val colorPalette: ColorPalette
    abstract val textStyles: TopBarTextStyle

    abstract val backgroundColor: Int

    abstract val emptyTextColors: EmptyTextColors
    abstract val emptyTextStyle: EmptyTextStyle

    abstract val itemDecoration: ColoredDividerItem
    abstract val viewModel: ListViewModel<*>
    abstract val adapter: ListAdapter<*, ItemViewHolder>

    // Builds a new map on every read, in the order DEFAULT then MY_FAVORITES; the MY_FAVORITES key
    // is still present, with a null value, when favoriteConfig is null.
    val modeFilters: LinkedHashMap<FilteringHandler.Mode, Any?>
        get() {
            val map = LinkedHashMap<FilteringHandler.Mode, Any?>()
            map[FilteringHandler.Mode.DEFAULT] = data.defaultFilters()
            map[FilteringHandler.Mode.MY_FAVORITES] = data.favoriteConfig?.favoritesFilter
            return map
        }

    /**
     * The [BaseListFragmentBinding] instance associated with this view.
     */
    val binding: BaseListFragmentBinding by bindViewBinding(BaseListFragmentBinding::inflate)
    // Final, so the base class always sees the same delegated binding that onViewCreated
    // populates.
    final override val viewBinding: BaseListFragmentBinding get() = binding


    abstract val filteringBarColors: FilteringBarColors
    abstract val filteringBarCallbacks: FilteringBarCallbacks

    // Called from onViewCreated after the search toolbar is set up and before the RecyclerView
    // gets its adapter.
    abstract fun initViews()

    // Null on first creation; set in onCreate from saved state and read at the end of
    // onViewCreated to restore the mode.
    @JvmField
    var savedFiltering: ListViewModel.SavedFiltering? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no bundle, or it has no string under the key, nothing is decoded and
        // savedFiltering stays null.
        savedFiltering = savedInstanceState?.getString(SAVED_FILTERING_KEY)?.let { data ->
            val companion = Encodable.Companion
            val codec = requireInstance(
                CoreServices.container().get(JsonCodec::class, Unit, Parameters(*emptyArray<Any?>()))
            )
            // Uses a nullable serializer, so the decoded value may itself be null. A
            // SerializationException is logged and then rethrown, so malformed saved state makes
            // onCreate fail instead of being ignored.
            try {
                codec.decode(data, ListViewModel.SavedFiltering.serializer().nullable)
            } catch (e: SerializationException) {
                CoreServices.container().logger.logError(
                    "String decoding of ${companion.javaClass} went wrong: ${e.message}"
                )
                throw e
            }
        }
    }

    final override fun onStart() {
        super.onStart()

        // Runs on every start, so the screen event is tracked again each time the fragment returns
        // to the foreground.
        Analytics.track(CoreServices.container(), analyticsScreen)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Populate the toolbar with the search action button if required
        data.search?.let { search ->
            val icon = requireContext().getDrawable(R.drawable.icon_search_thick)
            // Only runs when data.search is non-null; this localized text becomes the
            // accessibility label of the right-hand search icon.
            val contentDescription = strings.localize(
                "event.schedule.search_icon.accessibility_label",
            )
            KibaToolbar.configure(
                binding.toolbar,
                rightIcon = icon,
                iconAlignment = KibaToolbar.Alignment.RIGHT,
                rightIconContentDescription = contentDescription
            ) {
                // Builds the search action from this fragment, the search config and the literal
                // 1.
                ScheduleSearchAction(this, search, 1)
            }
        }

        initViews()

        // Set up RecyclerView
        binding.root.setBackgroundColor(backgroundColor)
        binding.recyclerView.adapter = adapter
        // With no item animator, each submitList swaps rows without change animations.
        binding.recyclerView.itemAnimator = null
        // Added on each onViewCreated, so every new view hierarchy gets exactly one divider
        // decoration from this method.
        binding.recyclerView.addItemDecoration(DividerDecoration(itemDecoration))

        // Listen for items
        viewLifecycleOwner.launchRepeatingJob {
            // The UI state is built on Dispatchers.Default. collectLatest cancels an unfinished
            // block when a newer list arrives, so only the latest list completes the empty-page
            // and filtering-bar updates.
            viewModel.createUiState(data.items())
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    // The adapter's item type is star-projected, so it has to be cast before
                    // submitList accepts the emitted list.
                    @Suppress("UNCHECKED_CAST")
                    (adapter as ListAdapter<Any?, *>).submitList(it)

                    // Both conditions are needed: for example, an empty list in DEFAULT mode keeps
                    // the RecyclerView visible with no rows instead of showing the empty page.
                    val showEmpty = it.isEmpty() && viewModel.filteringHandler.currentMode() == FilteringHandler.Mode.MY_FAVORITES
                    val emptyPage = data.favoriteConfig?.emptyPage
                    // Without an emptyPage, visibility is left alone. With one, the image, texts,
                    // colours and styles are applied again on every emission.
                    if (emptyPage != null) {
                        binding.emptyLayout.isVisible = showEmpty
                        binding.recyclerView.isGone = showEmpty

                        // Image
                        ViewBindingsKt.loadImageDefaults(binding.emptyImage, emptyPage.image, viewLifecycleOwner.lifecycleScope, null, 44)

                        // Title
                        binding.emptyTitle.text = strings.localized(emptyPage.title)
                        binding.emptyTitle.setTextColor(emptyTextColors.title)
                        TextStyleApplier.apply(binding.emptyTitle, emptyTextStyle.title)

                        // Subtitle
                        binding.emptySubtitle.text = strings.localized(emptyPage.subtitle)
                        binding.emptySubtitle.setTextColor(emptyTextColors.subtitle)
                        TextStyleApplier.apply(binding.emptySubtitle, emptyTextStyle.subtitle)
                    }

                    // Filtering Bar
                    with(binding.filteringBar) {
                        // Only setup once
                        if (!isConfigured) {
                            // The toolbar elevation is cleared, and both dividers below are shown
                            // in the filtering-bar background colour.
                            binding.toolbar.elevation = 0f

                            // Top Divider
                            with(binding.topDivider) {
                                isVisible = true
                                setBackgroundColor(filteringBarColors.background)
                            }

                            // Bottom Divider
                            with(binding.bottomDivider) {
                                isVisible = true
                                setBackgroundColor(filteringBarColors.background)
                            }

                            // Filtering Bar
                            isVisible = true
                            // The bar is tied to the view lifecycle scope, so its coroutines end
                            // when this view is destroyed.
                            setup(
                                filteringBarColors = filteringBarColors,
                                filteringBarCallbacks = filteringBarCallbacks,
                                isBottomSearchBar = false,
                                coroutineScope = viewLifecycleOwner.lifecycleScope
                            )

                            // Favorites controls are set up only when favoriteConfig exists;
                            // otherwise the bar gets no mode buttons.
                            data.favoriteConfig?.let {
                                // Setup the buttons for the Favorites
                                val showMyFavorites = it.showMyFavorites
                                // With a filtering button, selecting a mode calls setMode. The
                                // button is visible if the current mode is already MY_FAVORITES or
                                // showMyFavorites is true. For example, a restored MY_FAVORITES
                                // mode keeps it visible even when showMyFavorites is false.
                                it.filteringButton?.let { button ->
                                    val unselectedState = FilteringButtonState(
                                        button.unselected.title,
                                        button.unselected.icon,
                                        button.unselected.accessibilityLabel
                                    )
                                    val selectedState =
                                        FilteringButtonState(
                                            button.selected.title,
                                            button.selected.icon,
                                            button.selected.accessibilityLabel
                                        )
                                    val handler = viewModel.filteringHandler
                                    // Only the mode of this snapshot is used, for the visibility
                                    // check below.
                                    val currentFiltering = ListViewModel.SavedFiltering(
                                        mode = handler.currentMode(),
                                        filteringInfo = handler.currentFiltering()
                                    )
                                    setButtons(
                                        { mode, _ ->
                                            viewModel.filteringHandler.setMode(mode)
                                        },
                                        unselectedState = unselectedState,
                                        selectedState = selectedState,
                                        isVisible = currentFiltering.mode == FilteringHandler.Mode.MY_FAVORITES || showMyFavorites
                                    )
                                } ?: run {
                                    // With no button, the mode is forced once: MY_FAVORITES when
                                    // showMyFavorites is true, otherwise DEFAULT.
                                    viewModel.filteringHandler.setMode(
                                        FilteringHandler.Mode.MY_FAVORITES.takeIf { showMyFavorites }
                                            ?: FilteringHandler.Mode.DEFAULT
                                    )
                                }
                            }
                        }

                        // Show or update any existing filters
                        bindFilters(
                            viewModel.filteringHandler.filteredItems(
                                this@BaseListFragment,
                                data.screenInfo.screenName
                            )
                        )
                    }
                }
        }
        // Each filteringFlow emission scrolls the list back to the first row. The saved mode is
        // reapplied after this collector is launched.
        viewLifecycleOwner.launchRepeatingJob {
            viewModel.filteringFlow
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    binding.recyclerView.scrollToPosition(0)
                }
        }

        // Restore any saved filtering
        savedFiltering?.let { saved ->
            viewModel.filteringHandler.setMode(saved.mode)
        }
    }

    // The current mode and filtering are encoded under the same key that onCreate reads.
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the current filtering so it can be restored if needed
        val current = viewModel.filteringHandler
        outState.putEncodable(
            SAVED_FILTERING_KEY,
            ListViewModel.SavedFiltering(
                current.currentMode(),
                current.currentFiltering()
            )
        )
    }

    // A new presenter is built on each read. The title falls back to defaultTitle when data.title
    // is null and is localized either way.
    override val toolbarController: NavigationBinding
        get() = ToolbarPresenter(
            navigationProvider = this,
            binding = binding.toolbar,
            colorPalette = colorPalette,
            textStyles = textStyles,
            title = strings.localized(data.title ?: defaultTitle)
        )

    // Computed from data on every access, never cached.
    override val redirectionHash: RedirectionHash get() {
        return data.redirectionHash()
    }

    // Used as the toolbar title only when data.title is null.
    abstract val defaultTitle: String
    // Tracked on every onStart.
    abstract val analyticsScreen: AnalyticsEvent

    companion object {
        /**
         * Shared by onSaveInstanceState and onCreate; changing it on only one side loses the saved
         * filtering.
         */
        private const val SAVED_FILTERING_KEY: String = "SAVED_FILTERING_KEY"
    }
}
