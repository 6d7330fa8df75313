/*
 * Turns the tab bar layout into a stream of visible tabs. Each layout item becomes a flow of the
 * item or null, driven by its condition set. These per-item flows are combined into one list and
 * passed, together with the layout, to MappingFlow. A tab's fragment is resolved separately
 * through the feature resolver, once per call.
 */
package app.tabbar2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.conditions.ConditionSetEvaluator
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.tabBar.TabBarData
import com.allevan.interfacekit.tabBar.TabBarLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import metrics.MetricsRegistry
import tabbar2.AuthorizedFlowCollector
import tabbar2.MappingFlow
import tabbar2.TabBarItems
import widgets.index.CombinedWidgetFlow

/**
 * The tab bar's view model: the tabs whose conditions hold, updated as they change, and the
 * layouts of the tabs' features.
 */
class TabBarResolver(
    private val featureResolver: FeatureResolver,
    private val conditionSetEvaluator: ConditionSetEvaluator,
    private val metricsRegistry: MetricsRegistry,
) : ViewModel() {
    /**
     * The combined flow's element type is known only through the cast below, so the unchecked
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun items(layoutData: TabBarLayoutData): Flow<TabBarItems> {
        val shown = layoutData.items.map { item -> shownWhileAllowed(item) }
        // An empty layout gives a single empty list instead of combining zero flows.
        val tabs: Flow<List<TabBarData.Item>> =
            if (shown.isEmpty()) flowOf(emptyList())
            else CombinedWidgetFlow(shown.toTypedArray(), 1) as Flow<List<TabBarData.Item>>
        return MappingFlow(tabs, layoutData)
    }

    /**
     * Each call asks the feature resolver again; nothing is cached here.
     */
    fun layoutFor(item: TabBarData.Item): Fragment = featureResolver.resolve(item.feature)

    /** The item while its conditions hold, null while they don't. */
    private fun shownWhileAllowed(item: TabBarData.Item): Flow<TabBarData.Item?> {
        // An item without a condition set is emitted once and is never hidden.
        val conditions = item.conditionSet ?: return flowOf(item)
        // Collecting starts only when the combined flow collects this flow, so conditions are
        // observed only while the tabs are watched.
        return flow { conditionSetEvaluator.observeSatisfied(conditions).collect(AuthorizedFlowCollector<TabBarData.Item>(this, item)) }
    }
}
