package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import authorization.authorizationFlow
import common.RemoteStateStore
import app.conditions.ConditionSetEvaluator
import app.widget.core.WidgetSpacingDecoration
import injection.ServiceParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import locator.ServiceRegistry
import oe.k0_2
import services.serviceLocator
import util.unwrapService
import widgetcollection.WidgetCollectionAdapter

private class ViewBindCoroutine(
    private val view: WidgetCollectionView,
    private val startMargin: Int?,
    private val endMargin: Int?,
    private val adapterConfig: RemoteStateStore,
    private val query: String,
    private val sources: List<k0_2>,
    private val widgetItems: List<WidgetCollectionView.WidgetItem>,
    private val dataSource: ConditionSetEvaluator?,
    private val header: WidgetCollectionView.HeaderItem?,
) {
    /**
     * Initialises the desired widgets and starts observing their states.
     */
    suspend fun run(producerScope: ProducerScope<Boolean>) {
        // Set up the list only once.
        if (!view.autoScroll) {
            // autoScroll is set to true at the end of this block, so this setup runs once per
            // view. Without that, every re-run would add another spacing decoration and replace
            // the adapter.
            view.layoutManager = LinearLayoutManager(view.context)
            view.addItemDecoration(WidgetSpacingDecoration(startMargin, endMargin))
            // Keeps up to 10 off-screen item views before they are recycled.
            view.setItemViewCacheSize(10)

            val resolver = WidgetCollectionView.widgetResolverOf(view)
            // The adapter is built only on the first run. Later runs reuse it through
            // widgetAdapter, along with the query and sources it was built with.
            view.adapter = WidgetCollectionAdapter(
                resolver = resolver,
                widgetData = adapterConfig,
                query = query,
                sources = sources
            ).also { view.widgetAdapter = it }

            // Keep only one instance of this adapter
            view.autoScroll = true
        }

        // Falls back to the registered evaluator when none is provided.
        val finalDataSource = dataSource ?: unwrapService(
            (serviceLocator() as ServiceRegistry).resolve(
                ConditionSetEvaluator::class,
                Unit,
                ServiceParameters(*emptyArray<Any?>()),
            )
        ) as ConditionSetEvaluator

        // Generate a flow from each conditional widget output.
        val authorizedFlows = widgetItems
            .map {
                // Each item is emitted as itself while its Boolean flow is true, and as null while
                // it is false.
                val authorizedFlow = it.authorizationFlow(finalDataSource)
                AuthorizedFlow(authorizedFlow, it)
            }

        // combine over zero flows never emits, so a single empty list is emitted instead. That
        // lets the view still be hidden and a result still be sent.
        val authorizedWidgets = if (authorizedFlows.isNotEmpty()) {
            val combinedFlow = CombinedFlow(authorizedFlows.toTypedArray())
            combinedFlow
        } else {
            flowOf(emptyList<WidgetCollectionView.WidgetItem>()) // flow with one empty emission
        }

        // The authorization flows and combining run on Default. Collection, which touches views,
        // stays in the caller's context. A newer list cancels an update that is still running.
        authorizedWidgets
            .flowOn(Dispatchers.Default)
            .collectLatest {
            ViewAdapterCoroutine(view, header, producerScope).run(it)
        }
    }

    /**
     * A step in a CombinedFlow object that concatenates the result of multiple flows into one list
     * without nulls.
     *
     * @param values The latest values of the combined flows.
     */
    private class ZipTransform<T : Any>(private val values: Array<out T?>) {
        /**
         * Concatenates the flows result into one list without any null value.
         */
        fun zip(): List<T> = values.filterNotNull()
    }

    /**
     * Collects a list of flows concatenating the received values in a [ZipTransform].
     *
     * @param flows The list of flows to combine.
     */
    private class CombinedFlow(private val flows: Array<out Flow<WidgetCollectionView.WidgetItem?>>) : Flow<List<WidgetCollectionView.WidgetItem>> {
        override suspend fun collect(collector: FlowCollector<List<WidgetCollectionView.WidgetItem>>) {
            combine(flows.asList()) {
                // Item order follows widgetItems, and denied items are dropped. For example, [A,
                // null, C] becomes [A, C]. combine emits only after every flow has emitted at
                // least once.
                ZipTransform(it).zip()
            }.collect(collector)
        }
    }

    /**
     * Wraps a boolean flow to replace its true emissions by the type [T].
     *
     * @param flow The boolean derived flow to observe.
     * @param value The object to use instead of boolean true.
     */
    private class AuthorizedFlow<T>(
        private val flow: Flow<Boolean>,
        private val value: T
    ) : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) {
            flow.collect(
                AuthorizedFlowCollector(collector, value)
            )
        }
    }

    /**
     * Replaces the wrapped collector boolean true values by objects of type [T].
     *
     * @param collector The collector that wraps.
     * @param value The object to use instead of boolean true.
     */
    private class AuthorizedFlowCollector<T>(
        private val collector: FlowCollector<T?>,
        private val value: T
    ): FlowCollector<Boolean> {
        /**
         * The parameter shadows the property, so this.value is the wrapped item.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(
                if (value) this.value
                else null
            )
        }
    }

    /**
     * Updates the [view] adapter with the given widgets.
     */
    private class ViewAdapterCoroutine(
        private val view: WidgetCollectionView,
        private val header: WidgetCollectionView.HeaderItem?,
        private val producerScope: ProducerScope<Boolean>
    ){
        suspend fun run(items: List<WidgetCollectionView.WidgetItem>) {
            val widgetAdapter = view.widgetAdapter
            val adapterItems = mutableListOf<Any>()
            if (header != null) {
                adapterItems.add(header)
            }
            adapterItems.addAll(items)
            widgetAdapter.submitList(adapterItems)

            // With a header and no items, the view stays VISIBLE.
            view.visibility = if (adapterItems.isNotEmpty()) View.VISIBLE else View.GONE

            // May suspend until the channel accepts the value. It sends true if there are items or
            // a header.
            producerScope.send(items.isNotEmpty() || header != null)
        }
    }
}
