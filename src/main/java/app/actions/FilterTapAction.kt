package app.actions

import app.di.locator.ServiceLocator
import app.taps.OptionTap
import app.ui2.FilterOptionTapAnalytics
import com.allevan.interfacekit.filtering.FilteringHandler
import tracking.track

/**
 * Tapping an option of a filter switches it on or off and is tracked as filter_select.
 */
data class FilterTapAction(
    val handler: FilteringHandler,
    val filterId: String,
    val index: Int,
    val optionLabel: String,
    val filterLabel: String,
) : OptionTap {
    override fun onTap() {
        handler.toggle(filterId, index)
        ServiceLocator.container.track(FilterOptionTapAnalytics(optionLabel, filterLabel, filterId))
    }
}
