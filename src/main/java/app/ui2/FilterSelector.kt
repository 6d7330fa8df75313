/*
 * Builds its view once in onCreate, then streams data only while started. onStart opens a fresh
 * main-thread scope that collects the handler's selector data for ids and launches a
 * FilterSelectionLoader child per emission. onStop cancels that scope. The adapter draws the rows
 * and sends each tap to the tapped item's own onTap, so ids must be set before the sheet is shown.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClearFiltersAction
import app.ui.binding.MotionBinding
import com.allevan.app.R
import com.allevan.interfacekit.filtering.FilteringHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The bottom sheet that lists the options of the filters under [ids]: tapping an option switches
 * it on or off, the clear button switches off every option it lists. The sheet opens as tall as
 * what it lists.
 */
class FilterSelector(context: Context, private val handler: FilteringHandler) : BottomSheetDialog(context) {
    /**
     * Must be assigned before the dialog starts, since onStart reads it and an unset lateinit
     * throws there.
     */
    lateinit var ids: List<String>

    @JvmField
    val adapter = FilterOptionsAdapter()

    @JvmField
    var onClearTap: ClearFiltersAction? = null

    lateinit var binding: MotionBinding

    /**
     * Non-null only between onStart and onStop; each start makes a new scope because a cancelled
     * scope's job cannot run new coroutines.
     */
    private var scope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.filter_selector, null)
        // The inflated root is both the MotionLayout and the source of the five child views;
        // requireViewById throws at once if the layout lacks any of the ids.
        binding = MotionBinding(
            view as MotionLayout, view.requireViewById(R.id.filter_container), view.requireViewById(R.id.filter_title),
            view.requireViewById(R.id.filter_clear_bar), view.requireViewById(R.id.filter_clear), view.requireViewById(R.id.filter_options),
        )
        // Each time the content's bottom edge moves, the sheet's collapsed height follows it.
        binding.container.addOnLayoutChangeListener { container, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) container.post(BottomSheetExpander(this, 0))
        }
        // The same RecyclerView the binding holds as its options view, given a vertical list
        // layout and the one adapter this dialog keeps across starts.
        view.requireViewById<RecyclerView>(R.id.filter_options).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // onClearTap is read at click time, so it may be set after onCreate; while it is null the
        // click does nothing.
        view.requireViewById<android.view.View>(R.id.filter_clear).setOnClickListener { onClearTap?.onTap() }
        setContentView(view)
    }

    override fun onStart() {
        super.onStart()
        val scope = MainScope().also { scope = it }
        scope.launch {
            // Each emission launches its own child coroutine without waiting, and earlier ones
            // keep running when new data arrives until the scope itself is cancelled.
            handler.selectorData(ids).collect { data ->
                @Suppress("UNCHECKED_CAST")
                launch(block = FilterSelectionLoader(this@FilterSelector, data, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    override fun onStop() {
        // Cancelling ends the collection and every loader launched under it before the dialog
        // finishes stopping.
        scope?.cancel()
        scope = null
        super.onStop()
    }

    /** Filter titles as headers, options as check box rows. */
    @Suppress("UNCHECKED_CAST")
    class FilterOptionsAdapter : ListAdapter<FilterListItem, RecyclerView.ViewHolder>(
        FilterItemDiffCallback() as DiffUtil.ItemCallback<FilterListItem>,
    ) {
        /**
         * View type 0 is a filter title and 1 an option row; onCreateViewHolder picks the view by
         * the same numbers.
         */
        override fun getItemViewType(position: Int): Int = if (getItem(position) is FilterListItem.HeaderItem) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                if (viewType == 0) MaterialTextView(parent.context) else CheckableOptionView(parent.context),
            ) {}

        /**
         * Holders are recycled, so the title, checked state and click listener are all reset on
         * every bind from the current item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is FilterListItem.HeaderItem -> (holder.itemView as MaterialTextView).text = item.title
                is FilterListItem.OptionItem -> (holder.itemView as CheckableOptionView).apply {
                    setTitle(item.title)
                    isChecked = item.checked
                    setOnClickListener { item.onTap.onTap() }
                }
            }
        }
    }
}
