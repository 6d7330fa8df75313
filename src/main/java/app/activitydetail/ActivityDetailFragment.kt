/*
 * Shows the detail screen for one activity described by ActivityDetailLayoutData, using a view
 * model built by a factory taken from the shared service container. Once the view exists, it sets
 * up the list and collects the view model's detail flow for the activity. Each emission clears the
 * screen and draws the header, the optional favorite button and the content again. Each resume
 * sends an analytics event keyed by the activity title, and layout data can also be rebuilt from
 * an encoded string through a decoder from the same container.
 */
package app.activitydetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.theme.ActivityTheme
import app.activity.viewdata.ActivityDetailViewData
import app.activity.viewmodel.ActivityDetailViewModel
import app.analytics.EventParameter
import app.analytics.contentId
import app.analytics.contentName
import app.analytics.events.AnalyticsEvent
import app.analytics.tracking.trackEvent
import app.color.resolveColor
import app.conditions.ConditionParameter
import app.core.CoreServices
import app.detail.favorites.FavoriteCallback
import app.di.DiContainerImpl
import app.di.parameters.BindingParams
import app.injection.ScreenKey
import app.serialization.StringDecoder
import app.ui.detail.BaseDetailFragment
import app.util.DateParser
import app.viewmodel.AppViewModelFactory
import com.allevan.event.activity.ActivityDetailLayoutData
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.color.ColorSet
import com.allevan.interfacekit.favorites.addKindName
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import oe.Q_2

class ActivityDetailFragment : BaseDetailFragment<ActivityDetailViewModel, ActivityDetailLayoutData> {

    // The factory is resolved from the service container
    private val viewModel: ActivityDetailViewModel by viewModels {
        // viewModels runs this factory lambda lazily, so the container is queried only when the
        // view model is first accessed, not when the fragment is constructed.
        DateParser.requireValue(
            (CoreServices.container() as DiContainerImpl).resolve(AppViewModelFactory::class, Unit, BindingParams())
        ) as ViewModelProvider.Factory
    }

    constructor(data: ActivityDetailLayoutData?) : super(data)

    @Deprecated("Only for fragment re-creation by the system")
    constructor() : super(null)

    override fun getDetailViewModel(): ActivityDetailViewModel = viewModel

    override fun onResume() {
        super.onResume()
        // A coroutine is needed because loadTrackingParams suspends while it looks up the item
        // name; one event is sent per resume.
        lifecycleScope.launch {
            trackEvent(
                CoreServices.container(), ScreenKey(
                    getActivityTitle(), "activity_detail"
                ).let { screenKey: ScreenKey ->
                    AnalyticsEvent(
                        screenKey, loadTrackingParams()
                    )
                }
            )
        }
    }

    override fun getRedirectionHash(): RedirectionHash = getLayoutData().redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The route is checked once, when the view is created, so the list gets a tap handler only
        // if a schedule item route was present at that moment.
        val onItemTapCallback = if (getLayoutData().scheduleItemRoute != null) ::onScheduleItemTap else null

        configureList(
            getLayoutData().imageProtection,
            getLayoutData().imageContentDescription,
            onItemTapCallback,
        )

        initializeViews()

        // Tying collection to the view lifecycle ends it when the view is destroyed, so an old
        // view is never drawn into.
        viewLifecycleOwner.lifecycleScope.launch {
            val flow: Flow<ActivityDetailViewData> = getDetailViewModel().observeDetail(
                getActivityTitle(),
                getLayoutData().contentIdentifier,
                getLayoutData().statusActivity,
                getLayoutData().activityId,
            )

            // collectLatest cancels the drawing of an older emission when a newer one arrives, and
            // resetContent runs first, so each pass draws only the latest view data.
            flow.flowOn(Q_2.b).collectLatest {

                resetContent()

                it.headerTitle?.let { headerTitle -> setHeaderTitle(headerTitle) }

                displayHeader(it, false)

                // The favorite button is set up only when the layout data carries
                // favoritesEditing, and both callbacks get the current emission, so they act on
                // the data that was just drawn.
                getLayoutData().favoritesEditing?.also { favoritesEditing ->
                    val favoriteDetail = favoritesEditing
                        .addKindName(getTextProvider())

                    val iconColors = ActivityTheme.colors

                    setupFavoriteButton(
                        favoriteDetail,
                        resolveColor(
                            CoreServices.container(),
                            iconColors.colorsFor("myActivityIcon"),
                            ColorSet.defaultColors().palette.primary
                        ),
                        getDetailViewModel().favorites.isFavorite(getLayoutData().contentIdentifier),
                        ActivityFavoriteAction(this@ActivityDetailFragment, it),
                        FavoriteCallback(this@ActivityDetailFragment, it, 1)
                    )
                }

                displayContent(
                    it,
                    getLayoutData().imageProtection,
                    getLayoutData().imageContentDescription,
                    false,
                    false,
                )
            }
        }
    }

    private fun onScheduleItemTap(
        item: ScheduleItemViewData
    ) {
        // The route name is read again here; if resolve returns null, nothing is navigated. For
        // example, item id 42 becomes the parameter scheduleItemId = "42".
        getLayoutData().scheduleItemRoute?.let { routeName ->
            routeResolver.resolve(
                routeName,
                mapOf("scheduleItemId" to item.id.toString())
            )?.also { router.navigate(it, this) }
        }
    }

    /**
     * contentId is always set, but contentName is added only when the view model returns a name,
     * so id 7 with no name gives just {contentId=7}.
     */
    private suspend fun loadTrackingParams(): MutableMap<EventParameter, String> {
        val params = mutableMapOf(EventParameter.contentId to getLayoutData().contentIdentifier.toString())
        getDetailViewModel().getItemName(getLayoutData().contentIdentifier)
            ?.also { params[EventParameter.contentName] = it }
        return params
    }

    override fun getActivityTitle(): String = getLayoutData().activityName.value

    /**
     * Decoding errors are logged through the container's logger and then rethrown, so callers
     * still receive the SerializationException.
     */
    override fun decodeLayoutData(encodedData: String) = try {
        (DateParser.requireValue(
            (CoreServices.container() as DiContainerImpl).resolve(StringDecoder::class, Unit, BindingParams())
        ) as StringDecoder).decode(
            encodedData,
            ActivityDetailLayoutData.serializer()
        )
    } catch (g: SerializationException) {
        (CoreServices.container() as DiContainerImpl).logger.error(
            "String decoding of ${ConditionParameter.javaClass} went wrong: ${g.message}"
        )
        throw g
    }

}
