/*
 * A RecyclerView that exposes its adapter's data updates as a flow. Each collection of the flow
 * from createItemsFlow builds the item list, creates and attaches a new WidgetCollectionAdapter,
 * and passes it the list. Each reported update shows the view, reaches the collector and, with
 * autoScroll on, scrolls to the top. Ending collection clears collectionAdapter only.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import conditional.FlowItem
import app.conditions.ConditionSetEvaluator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.Serializable
import layout.Layout2
import app.di.binding.BindingParams
import app.util.unwrap
import conditions.ConditionParameter
import resolver.WidgetResolver
import app.di.locator.ServiceLocator
import widgetcollection.WidgetCollectionAdapter

class WidgetCollectionView(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet, 0) {

    /**
     * Common marker type so headers and widget entries can share one list.
     */
    interface CollectionItem

    data class HeaderItem(val info: WidgetCollectionConfiguration.Instance.HeaderInfo) : CollectionItem

    @Serializable
    data class WidgetItem(
        val key: WidgetCollectionConfiguration.Instance.WidgetKey,
        val params: ConditionParameter<*>,
        override val conditionSet: ConditionSet? = null
    ) : CollectionItem, FlowItem

    var collectionAdapter: WidgetCollectionAdapter? = null
    var autoScroll: Boolean = false
    /**
     * Resolved from the service locator on first access, which happens inside the flow's block;
     * the cast fails if the result is not a WidgetResolver.
     */
    private val widgetResolver: WidgetResolver by lazy { unwrap(ServiceLocator.container.resolve(WidgetResolver::class, Unit, BindingParams())) as WidgetResolver }

    init {
        // Children may draw past the view's bounds and into its padding, and with no item
        // animator, data changes appear without animation.
        clipChildren = false
        clipToPadding = false
        itemAnimator = null
    }

    fun createItemsFlow(
        header: HeaderItem? = null,
        widgetItems: List<CollectionItem>,
        origin: Layout2,
        screenName: String,
        conditionSetEvaluator: ConditionSetEvaluator? = null,
        endSpacingDp: Int? = null,
        startSpacingDp: Int? = null,
        analyticsWidgets: ArrayList<CollectionItem>? = null
    ): Flow<List<CollectionItem>> {
        return channelFlow {
            val items = ArrayList<CollectionItem>()
            // The header goes first: a header plus three widget items gives four entries, with the
            // header at position 0.
            if (header != null) items.add(header)
            items.addAll(widgetItems)

            val rcv = this@WidgetCollectionView
            // Every data update of the adapter is emitted into the flow
            val collectionAdapter = WidgetCollectionAdapter(
                widgetResolver = rcv.widgetResolver,
                origin = origin,
                analyticsScreen = screenName,
                endSpacingDp = endSpacingDp,
                startSpacingDp = startSpacingDp,
                conditionSetEvaluator = conditionSetEvaluator,
                analyticsWidgets = analyticsWidgets,
                onDataUpdated = { lists ->
                    if (rcv.visibility != View.VISIBLE) {
                        rcv.visibility = View.VISIBLE
                    }

                    trySend(lists)

                    if (rcv.autoScroll) {
                        rcv.scrollToPosition(0)
                    }
                }
            )
            rcv.collectionAdapter = collectionAdapter
            rcv.adapter = collectionAdapter
            collectionAdapter.setItems(items)

            // Keeps the flow open after setItems so later adapter updates can still be sent;
            // without it, the channel would close and further sends would fail.
            awaitClose { rcv.collectionAdapter = null }
        }
    }
}
