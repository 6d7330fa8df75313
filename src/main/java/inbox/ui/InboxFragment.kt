/*
 * Shows a list of inbox notifications grouped under date headers, or an empty state when there are
 * none. The view model drives it: it groups notifications by day, and its load state is collected
 * to toggle the progress bar and refresh the adapter. A fetch is started when the view is created.
 * Rows whose notification has tap data get a callback that tracks the tap and navigates to the
 * stored route. The time zone comes from the layout data when it is set, and from the view model's
 * provider otherwise, and the same zone is used for the adapter and for the grouping.
 */
package inbox.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment2
import base.launchRepeatingJob
import com.allevan.interfacekit.color.ColorPalette
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.databinding.FragmentInboxBinding
import com.allevan.interfacekit.empty.EmptyState
import com.allevan.interfacekit.inbox.InboxLayoutData
import com.allevan.interfacekit.inbox.InboxViewModel
import com.allevan.interfacekit.inbox.Notifications
import com.allevan.interfacekit.inbox.fetchNotifications
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.RouteNavigator
import decoding.EncodedDataDecoder
import app.ui3.StickyHeaderDecoration
import di.environment
import di.get
import di.inject
import events.ScreenViewEvent
import inboxevents.NotificationTapEvent
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import conditions.ConditionParameter as LayoutData
import app.log.logError
import notificationstore.NotificationsStorage
import redirection.HasToolbarController
import screens.AnalyticsScreen
import timezone.currentZone
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import com.allevan.interfacekit.textstyle.subsystem.inbox
import com.allevan.interfacekit.color.inbox
import theming.resolveColor
import toolbar.InfoBarController
import app.toolbar.ToolbarPresenter
import tracking.track
import util.localize
import delegates.viewBinding
import ze.g_2

class InboxFragment : BaseFragment2<InboxLayoutData>, HasToolbarController {

    /**
     * Builds the fragment with layout data that is already decoded.
     */
    constructor(data: InboxLayoutData) : super(data)

    /**
     * Passes null as the data to BaseFragment2, so the data is left for the base class to supply.
     */
    constructor() : super(null)

    val viewModel: InboxViewModel by viewModels { InboxViewModel.Factory }

    private val routeNavigator by inject<RouteNavigator>()

    // Opens the route of the tapped stored notification and tracks the tap when the displayed one has tap data
    private val onNotificationTap: (String) -> Unit = { id ->
        val storedNotification = NotificationsStorage(viewModel.settings)
            .notifications
            .get()
            .firstOrNull { it.id == id }
        val onTap = storedNotification?.onTap
        if (onTap != null) {
            // Searches the day-grouped list currently shown for the stored notification's id, only
            // to read its tap analytics. Navigation below still uses the stored entry's route.
            val displayedNotification = viewModel.groupByDay(resolveZoneId()).values
                .flatten()
                .firstOrNull { it.id == storedNotification.id }
            val displayedOnTap = displayedNotification?.onTap
            if (displayedOnTap != null) {
                val analytics = displayedOnTap.analytics
                // A missing item name is sent as an empty string, so the event is still tracked.
                environment().track(NotificationTapEvent(analytics.itemName ?: "", analytics.itemId))
            }
            // Navigation happens whenever the stored notification has tap data, even if no
            // displayed match was found and nothing was tracked.
            routeNavigator.navigate(this, onTap.routeLink)
        }
    }

    lateinit var inboxAdapter: InboxAdapter

    val binding: FragmentInboxBinding by viewBinding(FragmentInboxBinding::inflate)

    override val viewBinding: FragmentInboxBinding get() = binding

    override val redirectionHash: RedirectionHash
        get() = data.redirectionHash

    /**
     * Runs on every start, so coming back to this screen from a route opened by a tap records
     * another screen view.
     */
    override fun onStart() {
        super.onStart()

        environment().track(ScreenViewEvent(AnalyticsScreen(data.analytics.screenName, "inbox"), emptyMap()))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        binding.root.setBackgroundColor(Colors.inbox.backgroundColor())

        val zoneId = resolveZoneId()

        // The adapter gets the same zone that is used for grouping, so its dates and the headers
        // line up.
        inboxAdapter = InboxAdapter(zoneId).also(InboxAdapter::load)

        binding.inboxRecyclerView.apply {
            adapter = inboxAdapter
            // Marks as sticky headers exactly the positions whose current item is a DateHeader.
            addItemDecoration(
                StickyHeaderDecoration(
                    this
                ) { position ->
                    inboxAdapter.currentList[position] is InboxAdapter.DateHeader
                }
            )
        }

        // Renders whatever the view model already holds before any fetch, so a recreated view
        // shows cached notifications at once instead of an empty list.
        val groupedNotifications = viewModel.groupByDay(resolveZoneId())

        if (groupedNotifications.isNotEmpty()) {
            inboxAdapter.submitList(groupNotifications(groupedNotifications))

            showRecyclerView()
        } else {
            showEmptyView()
        }

        // Tints the spinner with the inbox "loader" colour, passing the palette's default loader
        // colour alongside it to resolveColor.
        binding.inboxProgressBar.indeterminateTintList = ColorStateList.valueOf(
            environment().resolveColor(
                Colors.inbox.colors("loader"),
                ColorPalette.current().defaults.loader
            )
        )

        binding.inboxEmptyView.applyStyle(Colors.inbox.emptyState, TextStyles.inbox.emptyState)

        // The title and message are localization keys, not display text.
        binding.inboxEmptyView.bind(
            EmptyState(
                "interfaceKit.inbox.empty.title",
                "interfaceKit.inbox.empty.message",
                data.emptyStateImage,
                null,
                data.analytics.screenName
            ),
            this,
            viewModel.featureFlags
        )

        launchRepeatingJob(viewLifecycleOwner) {
            // collectLatest cancels the handling of the previous state when a newer one arrives,
            // so only the latest state is bound.
            viewModel.state.collectLatest { state ->
                fun bindSuccessState() {
                    binding.inboxProgressBar.visibility = View.GONE
                    val notifications = viewModel.groupByDay(resolveZoneId())
                    // The grouping is recomputed from the view model on success, not taken from
                    // the state object. An empty result hides the list.
                    if (notifications.isEmpty()) {
                        showEmptyView()
                        binding.inboxRecyclerView.visibility = View.GONE
                    } else {
                        showRecyclerView()
                        binding.inboxRecyclerView.visibility = View.VISIBLE
                        inboxAdapter.submitList(
                            groupNotifications(
                                notifications
                            )
                        )
                    }
                }

                // On failure the error is only logged, and the list or empty view that was already
                // shown stays as it is.
                fun bindErrorState(exception: Throwable?) {
                    binding.inboxProgressBar.visibility = View.GONE
                    environment().logger.logError(
                        "An error occured when fetching notifications",
                        exception
                    )
                }

                // Loading only shows the spinner above the current content. It does not clear the
                // list.
                fun bindLoadingState() {
                    binding.inboxProgressBar.visibility = View.VISIBLE
                }

                when (state) {
                    is InboxViewModel.LoadState.Loading -> bindLoadingState()
                    is InboxViewModel.LoadState.Success -> bindSuccessState()
                    is InboxViewModel.LoadState.Error -> bindErrorState(state.throwable)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The locale's BCP 47 tag is appended directly to the URL. For example, a base ending
            // in "/inbox/" becomes "/inbox/en-US" for US English.
            viewModel.fetchNotifications(
                inboxUrl = data.notificationsUrl + environment().currentLocale.toLanguageTag()
            )
        }
    }

    /**
     * Decodes the encoded string into InboxLayoutData. A g_2 thrown during decoding is logged and
     * then rethrown to the caller.
     */
    override fun loadData(encodedData: String): InboxLayoutData {
        return try {
            environment().get<EncodedDataDecoder>().decode(
                encodedData,
                InboxLayoutData.serializer()
            )
        } catch (e: g_2) {
            environment().logger.logError("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override val colorScheme: ColorScheme get() = Colors.inbox

    /**
     * The getter builds a new ToolbarPresenter on each access, using the current binding and the
     * localized top-bar title.
     */
    override val toolbarController: InfoBarController get() = ToolbarPresenter(
        this,
        binding.inboxToolbar,
        Colors.inbox.topBarColors,
        TextStyles.inbox.topBarTextStyle,
        viewModel.translator.localize(data.topBar?.title)
    )

    /**
     * Flattens the day map into the adapter's list: a header for each date, followed by that day's
     * items, in the map's order. Only items whose notification has tap data get the tap callback;
     * the others get null.
     */
    fun groupNotifications(notifications: LinkedHashMap<ZonedDateTime, List<Notifications.Notification>>): List<Any> {
        // mutableSetOf keeps insertion order, and it drops any entry equal to one that was already
        // added.
        val consolidatedList = mutableSetOf<Any>()

        notifications.entries.forEach { (date, items) ->
            consolidatedList += InboxAdapter.DateHeader(date)
            consolidatedList.addAll(items.map { notification ->
                InboxAdapter.NotificationItem(
                    id = notification.id,
                    date = notification.date,
                    title = notification.title,
                    message = notification.message,
                    redirectionCallback = onNotificationTap.takeIf { notification.onTap != null }
                )
            })
        }

        return consolidatedList.toList()
    }

    /**
     * Exactly one of the list and the empty view is visible after this call or after
     * showEmptyView.
     */
    fun showRecyclerView() {
        binding.inboxRecyclerView.isVisible = true
        binding.inboxEmptyView.isVisible = false
    }

    fun showEmptyView() {
        binding.inboxEmptyView.isVisible = true
        binding.inboxRecyclerView.isVisible = false
    }

    /**
     * A set timeZone such as "Europe/Paris" is parsed with ZoneId.of, which throws for an unknown
     * ID. A null timeZone falls back to the provider's current zone.
     */
    fun resolveZoneId(): ZoneId {
        return data.timeZone?.let {
            ZoneId.of(it)
        } ?: viewModel.timeZoneProvider.currentZone()
    }

    /**
     * Gives code outside the instance access to the private tap handler. The Unit result is
     * returned typed as Any.
     */
    companion object {
        /** Opens the notification [id] that was tapped in [fragment]'s list, as its tap callback does. */
        @JvmStatic
        fun openNotificationById(fragment: InboxFragment, id: String): Any = fragment.onNotificationTap(id)
    }
}
