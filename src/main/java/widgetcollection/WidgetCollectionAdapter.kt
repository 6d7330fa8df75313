/*
 * Drives a RecyclerView over a widget collection. setItems stores the full list, and while the
 * adapter is attached one coroutine combines a flow per item into the list actually shown. Items
 * without a condition set always pass, and widget items with one appear only while the evaluator
 * reports it satisfied. Each new shown list is mirrored into the optional analytics list, triggers
 * a full rebind and is passed to onDataUpdated. View types are indexes into a growing list of
 * widget keys, so each distinct key keeps one type.
 */
package widgetcollection

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.conditions.ConditionSetEvaluator
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import app.widget.core.AbstractWidgetView
import app.widget.core.WidgetSpacingDecoration
import app.ui3.DpConverter
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.header.WidgetCollectionHeaderView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView.CollectionItem
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView.HeaderItem
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem
import conditions.ConditionParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resolver.WidgetResolver

/**
 * Shows a widget collection: its header first, then the widgets whose conditions hold, in their
 * order, each in the view its widget factory creates. While the adapter is on a view it follows the
 * widgets' conditions and shows the widgets anew, telling [onDataUpdated], as they change.
 */
class WidgetCollectionAdapter(
    private val widgetResolver: WidgetResolver,
    private val origin: Fragment,
    private val analyticsScreen: String,
    private val endSpacingDp: Int? = null,
    private val startSpacingDp: Int? = null,
    private val conditionSetEvaluator: ConditionSetEvaluator? = null,
    private val analyticsWidgets: ArrayList<CollectionItem>? = null,
    private val onDataUpdated: (List<CollectionItem>) -> Unit,
) : RecyclerView.Adapter<WidgetCollectionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The full list from setItems; shown is the filtered part the RecyclerView sees.
     */
    private var items: List<CollectionItem> = emptyList()
    private var shown: List<CollectionItem> = emptyList()
    /**
     * A widget key's index here is its view type; keys are appended on first sight and never
     * removed.
     */
    private val widgetKeys = ArrayList<WidgetCollectionConfiguration.Instance.WidgetKey>()
    /**
     * Non-null only between attach and detach, and follow does nothing while it is null.
     */
    private var scope: CoroutineScope? = null
    private var following: Job? = null
    private var decoration: WidgetSpacingDecoration? = null

    fun setItems(items: List<CollectionItem>) {
        this.items = items
        // Restarts following at once when attached. Otherwise the items wait for
        // onAttachedToRecyclerView.
        follow()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A fresh scope for each attachment. SupervisorJob keeps one failed child from cancelling
        // the scope, and Main.immediate applies collected lists without an extra dispatch when
        // already on the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // Spacings are given in dp and converted to pixels; a null spacing stays null.
        decoration = WidgetSpacingDecoration(startSpacingDp?.let { DpConverter.toPx(it) }, endSpacingDp?.let { DpConverter.toPx(it) })
            .also(recyclerView::addItemDecoration)
        follow()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling the scope also stops the following job, so no updates arrive while detached;
        // shown keeps its last list.
        scope?.cancel()
        scope = null
        decoration?.let(recyclerView::removeItemDecoration)
        decoration = null
    }

    /** Shows the items whose conditions hold, again each time one of them changes. */
    private fun follow() {
        val scope = scope ?: return
        // Only one job may write shown, so the previous collection is dropped first.
        following?.cancel()
        // Without an injected evaluator, one is resolved from the service locator on each call.
        val evaluator = conditionSetEvaluator
            ?: unwrap(ServiceLocator.container.resolve(ConditionSetEvaluator::class, Unit, BindingParams())) as ConditionSetEvaluator
        val flows: List<Flow<CollectionItem?>> = items.map { item ->
            val conditions = (item as? WidgetItem)?.conditionSet
            // For example, a header and a widget whose condition is false give flows emitting the
            // header and null.
            if (conditions == null) flowOf(item) else evaluator.observeSatisfied(conditions).map { if (it) item else null }
        }
        // combine emits once every flow has a value, then on each change. Over no flows it gives
        // no list, hence the explicit empty one. For example, items [header, A, B] with B's
        // condition false show [header, A].
        val shownFlow = if (flows.isEmpty()) flowOf(emptyList()) else combine(flows) { values -> values.filterNotNull() }
        following = scope.launch {
            shownFlow.collect { list ->
                shown = list
                analyticsWidgets?.apply {
                    clear()
                    addAll(list)
                }
                // A full refresh, since filtering can add or remove items at any position.
                notifyDataSetChanged()
                onDataUpdated(list)
            }
        }
    }

    override fun getItemCount(): Int = shown.size

    /**
     * For example, the first widget with key K gets type 0 and K is appended. A later widget with
     * K also gets 0, and a new key gets 1. Every other item gets HEADER.
     */
    override fun getItemViewType(position: Int): Int = when (val item = shown[position]) {
        is WidgetItem -> widgetKeys.indexOf(item.key).takeIf { it >= 0 } ?: widgetKeys.size.also { widgetKeys.add(item.key) }
        else -> HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == HEADER) {
            ViewHolder(WidgetCollectionHeaderView(parent.context, null))
        } else {
            // viewType indexes widgetKeys, which only getItemViewType fills, and RecyclerView asks
            // for the type before creating a holder.
            ViewHolder(widgetResolver.factory(widgetKeys[viewType]).createWidget(parent.context))
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder pairing each type with its view. A non-widget item
        // that is not a HeaderItem gets a header view but stays unbound.
        when (val item = shown[position]) {
            is HeaderItem -> (holder.itemView as WidgetCollectionHeaderView).setup(item.info)
            is WidgetItem -> (holder.itemView as AbstractWidgetView<ConditionParameter<*>>)
                .bind(item.params as ConditionParameter<*>, analyticsScreen, origin, emptyList<Any>())
        }
    }

    private companion object {
        /**
         * Negative, so it cannot clash with an index into widgetKeys.
         */
        const val HEADER = -1
    }
}
