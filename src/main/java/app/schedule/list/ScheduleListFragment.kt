package app.schedule.list

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.fragment.BaseFragment2
import app.toolbar.NavigationBinding
import app.toolbar.ToolbarPresenter
import app.ui3.ViewModelFactory
import app.ui3.ViewBindingsKt
import app.util.get
import callbacks.LayoutListener
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.scheduleItem.ui.ScheduleColors
import com.allevan.event.scheduleItem.ui.ScheduleTextStyles
import com.allevan.event.scheduleItem.ui.timeline.BackgroundAndCursorUpdate
import app.activity.viewmodel.ActivityCallbacks
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import databinding.ScheduleListFragmentBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.list.favorites.SwitchingFlow
import com.allevan.interfacekit.topbar.TopBarState
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import timezone.TimeZoneSource

/**
 * The schedule ("Event.Schedule"), driven by its view model's store: the top bar (the screen's
 * title, the back button, the search, reminders and "my schedule" buttons), the date picker of the
 * event's days, the filtering bar, and the selected day's list or timeline, or its empty state.
 * The collectors of [collectScheduleList], [collectDatePicker], [collectEmptyState],
 * [collectSelectedSchedule], [collectTimeline] and [setupFilterBar] show what the view model
 * gives; the taps become the view model's actions.
 */
class ScheduleListFragment : BaseFragment2<ScheduleLayoutData>, LayoutListener {

    constructor(data: ScheduleLayoutData) : super(data)

    @Deprecated("Only for the system's re-creation of the fragment")
    constructor() : super(null)

    private val viewModelLazy = viewModels<ScheduleListViewModel> { ViewModelFactory(BindingParams(getData())) }

    val viewModel: ScheduleListViewModel
        get() = viewModelLazy.value

    fun viewModel(): ScheduleListViewModel = viewModelLazy.value

    private var viewBindingValue: ScheduleListFragmentBinding? = null

    val binding: ScheduleListFragmentBinding
        get() = viewBindingValue ?: ScheduleListFragmentBinding.inflate(layoutInflater, null).also { viewBindingValue = it }

    fun binding(): ScheduleListFragmentBinding = binding

    override val viewBinding: ScheduleListFragmentBinding
        get() = binding

    /** The list's rows. */
    val adapter: Lazy<RepositoryContext> = lazy {
        RepositoryContext(
            getData().favoritesEditing,
            ::localize,
            // A tap on an item's button puts it into the user's schedule, or takes it out.
            @Suppress("UNCHECKED_CAST") (CallbackHandler(this, 0) as (ScheduleListItem.ScheduleItem2) -> Unit),
            { id -> viewModel.actions.dispatch(ScheduleAction.User.TappedScheduleItem(id)) },
            { date -> viewModel.actions.dispatch(ScheduleAction.User.TappedNext(date)) },
        )
    }

    /** The timeline's views. */
    val timelineAdapter: TimelineAdapter by lazy {
        // A tap on an item puts it into the user's schedule, or takes it out.
        @Suppress("UNCHECKED_CAST")
        TimelineAdapter(this, lifecycleScope, ServiceLocator.container.get<TimeZoneSource>(), ActivityCallbacks(this, 1) as (TimelineAdapter.EventInfo) -> Unit)
    }

    override val colorScheme: ColorScheme
        get() = ScheduleColors

    override val toolbarController: NavigationBinding
        get() = ToolbarPresenter(this, binding.toolbar, ScheduleColors, TopBarTextStyle(ScheduleTextStyles), getData().title?.let(::localize).orEmpty())

    override fun loadData(key: String): ScheduleLayoutData = Json.decodeFromString(ScheduleLayoutData.serializer(), key)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scheduleList.adapter = adapter.value
        binding.scheduleList.itemAnimator = null
        binding.timeline.layoutManager = TimelineLayoutManager(timelineAdapter, this)
        binding.timeline.adapter = timelineAdapter
        binding.datePicker.setDateChangeListener { date -> viewModel.actions.dispatch(ScheduleAction.User.TappedDay(date)) }
        if (getData().filtering?.filters.orEmpty().isNotEmpty()) {
            binding.filterToolBar.visibility = View.VISIBLE
            binding.filterToolBar.setup(FilteringBarColors.current(), ScheduleTextStyles.filteringBar, false, viewLifecycleOwner.lifecycleScope)
            // The bar follows the filtering's changes; it starts with the filters as they are.
            binding.filterToolBar.update(viewModel.filterBarModel(this))
        }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectScheduleList() }
                launch { collectDatePicker() }
                launch { collectEmptyState() }
                launch { collectSelectedSchedule() }
                launch { collectTimeline(this) }
                launch { setupFilterBar(this) }
                // The top bar's buttons as the state gives them, and the items again with each content update.
                launch {
                    SwitchingFlow(viewModel.actions.state, 1).distinctUntilChanged().collect {
                        @Suppress("UNCHECKED_CAST")
                        showTopBar(it as TopBarState<ScheduleAction>)
                    }
                }
                launch { com.allevan.event.scheduleItem.viewmodel.collectScheduleList(viewModel) }
            }
        }
        viewModel.actions.dispatch(ScheduleAction.ScreenLoaded(this))
    }

    /** The timeline is laid out: its cursor follows the current time from now on. */
    override fun onLayoutReady() {
        timelineAdapter.backgroundJob?.cancel()
        BackgroundAndCursorUpdate(timelineAdapter).launchIn()
    }

    /** The top bar's buttons, each dispatching its action. */
    private fun showTopBar(topBar: TopBarState<ScheduleAction>) {
        val toolbar = binding.toolbar
        toolbar.binding.rightButtons.removeAllViews()
        topBar.buttons.forEach { button ->
            KibaToolbar.configure(toolbar, null, KibaToolbar.Alignment.RIGHT, button.accessibilityLabel) { ScheduleTopBarAction(this, button) }
            val icon = toolbar.binding.rightButtons.getChildAt(toolbar.binding.rightButtons.childCount - 1) as ImageButton
            button.icon?.let { ViewBindingsKt.loadImageDefaults(icon, it, viewLifecycleOwner.lifecycleScope, null, 44) }
        }
        toolbar.visibility = View.VISIBLE
    }

    private fun localize(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    override fun onDestroyView() {
        super.onDestroyView()
        viewBindingValue = null
        timelineAdapter.backgroundJob?.cancel()
    }

    companion object {
        /** The fragment's delegated properties, as its lambdas read them. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val `$$delegatedProperties`: Array<KProperty<Any?>> = arrayOf(ScheduleListFragment::timelineAdapter as KProperty<Any?>)
    }
}
