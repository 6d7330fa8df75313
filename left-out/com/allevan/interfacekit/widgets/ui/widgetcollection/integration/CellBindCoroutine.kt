/*
 * While the fragment is at least STARTED, binds a cell's widget collection and shows or hides the
 * cell image from each Boolean the binding emits. CellBindCoroutine restarts CellLoadCoroutine
 * every time the lifecycle re-enters STARTED. CellLoadCoroutine passes the holder's previous items
 * and the margin choices to collection.bind. Each emitted flag then goes to CellImageCoroutine,
 * which updates the image view.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.conditions.ConditionSetEvaluator
import app.fragment.BaseFragment2
import kotlinx.coroutines.flow.collectLatest
import ui.ImageData
import ui.dpToPx

private class CellBindCoroutine(
    private val imageData: ImageData?,
    private val lifecycleOwner: BaseFragment2,
    private val cellHolder: WidgetCollectionViewHolder,
    private val query: String,
    private val widgetItems: List<WidgetCollectionView.WidgetItem>,
    private val dataSource: ConditionSetEvaluator,
    private val noStartPadding: Boolean,
    private val noEndPadding: Boolean,
) {
    suspend fun run() {
        // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and launches
        // it again on the next STARTED, so a fresh bind happens after each return.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CellLoadCoroutine(
                query,
                dataSource,
                widgetItems,
                lifecycleOwner,
                cellHolder,
                noStartPadding,
                noEndPadding,
                imageData,
            ).run()
        }
    }

    /**
     * Binds the collection of the cell and shows the cell image while the collection has no content.
     */
    private class CellLoadCoroutine(
        private val query: String,
        private val dataSource: ConditionSetEvaluator,
        private val widgetItems: List<WidgetCollectionView.WidgetItem>,
        private val lifecycleOwner: BaseFragment2,
        private val cellHolder: WidgetCollectionViewHolder,
        private val noStartPadding: Boolean,
        private val noEndPadding: Boolean,
        private val imageData: ImageData?,
    ) {
        suspend fun run() {
            val collection = cellHolder.binding.collection
            val previousItems = cellHolder.items
            // A true flag becomes a null margin and false becomes 0; for example, noStartPadding =
            // true passes startMargin = null.
            val startPadding = if (noStartPadding) null else 0
            val endPadding = if (noEndPadding) null else 0
            // collectLatest would cancel an unfinished handler when a newer flag arrives, but
            // CellImageCoroutine.run does not suspend, so each flag is applied in full.
            collection.bind(
                widgetItems = widgetItems,
                adapterConfig = lifecycleOwner,
                query = query,
                dataSource = dataSource,
                startMargin = startPadding,
                endMargin = endPadding,
                sources = previousItems,
            ).collectLatest { isHidden ->
                CellImageCoroutine(cellHolder, imageData, isHidden).run()
            }
        }

        private class CellImageCoroutine(
            private val cellHolder: WidgetCollectionViewHolder,
            private val imageData: ImageData?,
            private val hidden: Boolean,
        ) {
            fun run() {
                with(cellHolder.binding.image) {
                    // The image is hidden both when the flag says hidden and when there is no
                    // image data to draw.
                    if (hidden || imageData == null) {
                        visibility = View.GONE
                    } else {
                        setImageDrawable(imageData.drawable)

                        // The image's layout params must be FrameLayout.LayoutParams, or this cast
                        // throws.
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                        // The dp padding is converted to pixels and applied to the left and right
                        // only.
                        val dp = dpToPx(imageData.padding)
                        setPadding(dp, 0, dp, 0)
                        // Assigning the params back requests a relayout, so the MATCH_PARENT width
                        // takes effect.
                        layoutParams = lp

                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
