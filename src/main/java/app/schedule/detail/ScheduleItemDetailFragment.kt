/*
 * Shows a schedule item's detail screen from ScheduleItemDetailLayoutData, which the base
 * DetailFragment holds as currentData. When the view is created it shows a loader, then collects
 * detail states from the schedule view model, rendering each state and binding its first item into
 * the detail view. On resume it sends an analytics screen event carrying the item id and, when the
 * view model supplies one, a content name. Layout data can also be decoded from a string through a
 * parser resolved from the service container.
 */
package app.schedule.detail

import Ee.b_2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.analytics.EventParameter
import app.analytics.contentId
import app.analytics.contentName
import conditions.ConditionParameter
import app.core.coreServices
import app.detailitem.DetailItem
import app.detailitem.bindDetailItem
import app.di.params.Parameters
import app.injection.ScreenKey
import app.logging.Logger2
import app.presentation.ViewModelFactory
import app.schedule2.ScheduleDetailSource
import app.tracking.track
import app.ui.detail.DetailFragment
import app.ui.viewmodel.DetailViewModel
import app.util.DateParser
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.coroutines.launch
import ze.g_2

internal class ScheduleItemDetailFragment : DetailFragment<ScheduleItemDetailLayoutData> {
    companion object {
        /**
         * Each collected state must hold at least one item, or indexing with this value throws.
         */
        private const val DEFAULT_INDEX = 0
    }

    // The view model factory is resolved from the service container
    private val scheduleViewModel: ScheduleDetailSource by viewModels {
        DateParser.unwrap(
            coreServices().resolve(ViewModelFactory::class, Unit, Parameters())
        ) as ViewModelProvider.Factory
    }

    constructor() : super(null)

    constructor(data: ScheduleItemDetailLayoutData): super(data)

    override fun getRedirectionHash(): RedirectionHash {
        return currentData.redirectionHash
    }

    override val viewModel: DetailViewModel
        get() = scheduleViewModel

    override val title: String
        get() = currentData.header.text

    override fun decodeLayoutData(encodedData: String): ScheduleItemDetailLayoutData {
        val jsonParser = DateParser.unwrap(
            coreServices().resolve(b_2::class, Unit, Parameters())
        ) as b_2

        // Only g_2 failures are logged here, and they are rethrown so the caller still sees them;
        // other exceptions pass through unlogged.
        return try {
            jsonParser.decodeFromString(
                ScheduleItemDetailLayoutData.serializer(),
                encodedData
            )
        } catch (e: g_2) {
            Logger2.error(
                coreServices().logger,
                "String decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}",
                null
            )

            throw e
        }
    }

    override fun onResume() {
        super.onResume()

        // A coroutine is needed because buildTrackingParams suspends while querying the view
        // model; it runs in the fragment's scope, not the view's.
        lifecycleScope.launch {
            coreServices().track(
                AnalyticsEvent(
                    ScreenKey(title, "schedule_detail"),
                    buildTrackingParams()
                )
            )
        }
    }

    private suspend fun buildTrackingParams(): Map<EventParameter, String> {
        // itemId holds the result of getItemTitle, so the map has two entries when it is non-null
        // and only the content id otherwise.
        val itemId = scheduleViewModel.getItemTitle(currentData.id)

        return mutableMapOf<EventParameter, String>().apply {
            put(EventParameter.contentId, currentData.id.toString())

            if (itemId != null) {
                put(EventParameter.contentName, itemId)
            }
        }
    }

        override fun onViewCreated(view: View, bundle: Bundle?) {
                super.onViewCreated(view, bundle)

                // The loader stays visible until the flow emits its first state.
                showLoading()
                // Collection uses the view lifecycle's scope, so it stops when the view is
                // destroyed, while bindDetailItem receives the fragment's own lifecycleScope.
                viewLifecycleOwner.lifecycleScope.launch {
                        scheduleViewModel
                                .observeScheduleDetail(title, currentData.id, currentData.category, currentData.origin)
                                .collect { dataState ->
                                        hideLoading()
                                        // Every emission renders the whole state and then binds
                                        // item zero again.
                                        render(dataState, false)

                                        binding.detailView.bindDetailItem(
                                                dataState.items[DEFAULT_INDEX] as DetailItem,
                                                this@ScheduleItemDetailFragment,
                                                lifecycleScope,
                                                currentData.displayMode,
                                                currentData.layout,
                                        )

                                        // A null label leaves whatever label is already shown.
                                        dataState.label?.let { showLabel(it) }
                                }
                }
        }
}
