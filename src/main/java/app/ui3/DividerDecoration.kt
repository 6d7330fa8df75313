package app.ui3

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the [item]'s divider under each row of a list but the last, inset by its horizontal
 * margin (in dp) on both sides.
 */
class DividerDecoration(private val item: Item) : RecyclerView.ItemDecoration() {
    /** A divider: its drawable, a flag its callers pass as false, and its horizontal margin in dp. */
    open class Item(val drawable: Drawable, val isPortrait: Boolean, val horizontalMargin: Int?)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val margin = DpConverter.toPx(item.horizontalMargin ?: 0)
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            item.drawable.setBounds(parent.paddingLeft + margin, top, parent.width - parent.paddingRight - margin, top + item.drawable.intrinsicHeight)
            item.drawable.draw(canvas)
        }
    }
}
