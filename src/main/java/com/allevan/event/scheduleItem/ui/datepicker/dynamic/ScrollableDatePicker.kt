/*
 * Sets up the horizontal date list: it is reversed in right-to-left layouts, has no item
 * animations, and is padded on both sides by ddp_date_margin without clipping. scrollToPosition is
 * narrowed so it only scrolls when the target sits at or past a visible edge. decoration holds the
 * current spacing so that DynamicDatePicker can replace it.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import android.content.Context
import android.util.AttributeSet
import android.util.LayoutDirection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allevan.event.R

import app.ui3.ItemSpacingDecoration

class ScrollableDatePicker(context: Context, attr: AttributeSet?) : RecyclerView(context, attr, 0) {
    val linearLayoutManager: LinearLayoutManager
    var decoration: ItemSpacingDecoration? = null

    init {
        // Throws unless the layout manager, set from the view's attributes, is a
        // LinearLayoutManager.
        linearLayoutManager = super.getLayoutManager() as LinearLayoutManager
        if (layoutDirection == LayoutDirection.RTL){
            linearLayoutManager.reverseLayout = true
        }
        itemAnimator = null
        val padding = context.resources.getDimension(R.dimen.ddp_date_margin).toInt()
        setPadding(padding, 0 , padding, 0)
        // Items can draw into the side padding while they scroll.
        clipToPadding = false
    }

    override fun scrollToPosition(position: Int) {
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
        // Only scroll when the target is at or beyond an edge, aiming one item past it.
        if (position <= firstVisible || lastVisible <= position)
            if (position <= firstVisible)
                // Example: first visible 5 and target 5 scrolls to 4, revealing the previous date;
                // target 0 stays at 0.
                super.scrollToPosition((position - 1).coerceIn(0, position.coerceAtLeast(0)))
            else
                super.scrollToPosition(
                    (position + 1).coerceIn(
                        0,
                        adapter?.itemCount?.minus(1)?.coerceAtLeast(0) ?: position
                    )
                )
    }

}
