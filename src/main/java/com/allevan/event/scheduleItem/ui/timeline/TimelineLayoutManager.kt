/*
 * Lays out timeline views on two axes. Each adapter item sits at its precomputed content rect,
 * shifted by padding and by the scroll offset on the axes it follows: isStart items move
 * horizontally and isEnd items vertically. Stage items act as sticky headers under the header area
 * until the next stage pushes them up. The shared scrollOffset point is changed by the scroll
 * methods and clamped in layoutItems, which scraps all children and re-adds those whose rect meets
 * the screen. Offsets are saved in SavedState and held in pendingState until the first layout.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import callbacks.LayoutListener
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter.ItemType
import core.services
import app.log.logError
import app.locale.LocaleManager
import kotlin.math.max
import kotlin.math.min

internal class TimelineLayoutManager(
    private val adapter: TimelineAdapter,
    private val layoutListener : LayoutListener
) : RecyclerView.LayoutManager() {

    /**
     * Copies of the adapter's content size, refreshed on each onLayoutChildren.
     */
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0

    /**
     * Scroll position in content pixels; the point is mutated in place, so every method reading it
     * sees the same values.
     */
    internal val scrollOffset: Point = Point(0, 0)

    private var canScrollVertical: Boolean = true
    private var canScrollHorizontal: Boolean = true

    /**
     * Both scroll methods return 0 while this is false, that is before the first layout pass and
     * after detaching.
     */
    var laidOut: Boolean = false
    /**
     * Kept so saved offsets can be restored outside a layout pass.
     */
    var recycler: Recycler? = null
    var pendingState: SavedState? = null

    /**
     * Offsets the rect by the padding and, for the axes the item follows, by the current scroll offset.
     */
    private fun applyScrollOffset(rect: Rect, isStart: Boolean, isEnd: Boolean) {
        val areaScrollOffset = scrollOffset
        // Example: paddingLeft 16 and scroll x 200 put an isStart item with left 300 at 116; an
        // item without isStart lands at 316.
        val x = (if (isStart) paddingLeft - areaScrollOffset.x else paddingLeft)
        val y = (if (isEnd) paddingTop - areaScrollOffset.y else paddingTop)
        rect.offset(x, y)
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertical
    }
    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        if (!laidOut) {
            return 0
        }

        val areaScrollOffset = scrollOffset

        // Example: contentHeight 2000, no padding, height 800 and scroll y 1100 leave maxScroll
        // 100, so dy 150 scrolls 100. Upward, scroll y 30 with dy -50 scrolls -30, stopping at the
        // top.
        val scroll = if (dy > 0) {
            val maxScroll = contentHeight + paddingTop + paddingBottom - height - areaScrollOffset.y
            min(dy, maxScroll)
        } else {
            val scrollOffsetY = areaScrollOffset.y
            -min(-dy, scrollOffsetY)
        }

        areaScrollOffset.offset(0, scroll)

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            val position = getPosition(child)
            // Content y of the header area's bottom edge; each stage is compared against this
            // line.
            val areaScrollOffsetY = areaScrollOffset.y + adapter.headerHeight

            val item = adapter.items[position]

            if (item != null && item.type == ItemType.STAGE) {
                val rects = adapter.stages

                // Stages are stored by position, so the next stage is the one at the following
                // index; the last stage uses contentHeight as the next top.
                val nextItemPosition: Int? = (rects.indexOfKey(position) + 1).takeIf { it < rects.size() }
                val nextItemYTop : Int = nextItemPosition?.let { rects[rects.keyAt(it)].rect.top } ?: contentHeight

                val currentItemTop = rects[position].rect.top

                val maxTop: Int = kotlin.math.min(nextItemYTop - adapter.stageHeight(), contentHeight)

                // By default the stage sticks just below the header area; this holds while the
                // line lies between the stage's own top and maxTop.
                var newTop = adapter.headerHeight

                if (areaScrollOffsetY > maxTop || currentItemTop > areaScrollOffsetY) {
                    val childTop = nextItemYTop - adapter.stageHeight()
                    val childBottom = nextItemYTop

                    // fitWithOverlay is true when the line lies outside the band that ends at the
                    // next stage's top and starts one stage height above it.
                    val fitWithOverlay = areaScrollOffsetY > kotlin.math.min(childBottom, contentHeight) || childTop > areaScrollOffsetY

                    // Pushed case, example: headerHeight 100, stageHeight 40, next top 500 and
                    // scroll y 380 give a line of 480, inside 460..500. The result is 100 - 40 +
                    // 500 - 480 = 80, so the bottom at 120 meets the next stage's screen top, 500
                    // - 380.
                    newTop = if (fitWithOverlay) {
                        // The stage header stays at its own position.
                        rects[position].rect.top - areaScrollOffset.y
                    } else {
                        // The next stage pushes this stage header up.
                        adapter.headerHeight - adapter.stageHeight() + nextItemYTop - areaScrollOffsetY
                    }
                }
                // The child is moved directly, and its rect is written back in content coordinates
                // (screen top plus scroll y).
                child.top = newTop
                child.bottom = newTop + adapter.stageHeight()

                // Also persist the scroll offset in the item rectangle.
                item.rect.top = newTop + areaScrollOffset.y
                item.rect.bottom = item.rect.top + adapter.stageHeight()
            } else if (adapter.items[position]?.isEnd == true) child.offsetTopAndBottom(-scroll)
        }

        // Children are then rebuilt from the item rects, which also clamps the offset.
        layoutItems(recycler)

        return scroll
    }

    private fun restoreScrollPosition(x: Int, y: Int) {
        // With no recycler, that is before a layout pass or after detaching, nothing happens.
        // Otherwise each axis scrolls by the difference between the saved and the current offset.
        recycler?.let {
            val vScroll = y - scrollOffset.y
            scrollVerticallyBy(vScroll, it, State())

            val hScroll = x - scrollOffset.x
            scrollHorizontal(hScroll, it)
        }
    }

    override fun canScrollHorizontally(): Boolean = canScrollHorizontal

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        return scrollHorizontal(dx, recycler)
    }

    /**
     * Scrolls the timeline horizontally.
     */
    fun scrollHorizontal(dx: Int, recycler: Recycler): Int {
        if (!laidOut) {
            return 0
        }

        val areaScrollOffset = scrollOffset

        // calc how much we will really scroll
        val scroll = if (dx > 0) {
            //check if we can scroll right at all
            val maxScroll = max(0, contentWidth + paddingLeft + paddingRight - width - areaScrollOffset.x)
            // max(0, ...) keeps the limit from going negative when content fits, so a positive dx
            // never scrolls left.
            min(dx, maxScroll)
        } else {
            //check if we can scroll left at all
            val showingX = areaScrollOffset.x
            -min(-dx, showingX)
        }
        areaScrollOffset.offset(scroll, 0)

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            val position = getPosition(child)

            val item = adapter.items[position]
            if (item?.isStart == true) {
                // Items that follow the horizontal scroll are moved directly.
                child.offsetLeftAndRight(-scroll)
            }
        }

        layoutItems(recycler)
        return scroll
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        this.recycler = recycler

        contentWidth = adapter.contentWidth
        contentHeight = adapter.contentHeight
        // An axis scrolls only if content is larger than the view along it; contentWidth 900 in a
        // 1080-wide view disables horizontal scrolling.
        canScrollVertical = contentHeight > height
        canScrollHorizontal = contentWidth > width

        // Returning before laidOut is set means onLayoutReady waits for a pass that has items.
        if (itemCount == 0) {
            removeAllViews()
            return
        }

        layoutItems(recycler)

        // Fires once per attachment, since onDetachedFromWindow resets laidOut.
        if (laidOut == false) {
            laidOut = true
            layoutListener.onLayoutReady()
        }

        // pendingState is cleared first so the saved offsets apply once; laidOut is already true
        // here, so the scrolls take effect.
        pendingState?.let {
            pendingState = null
            restoreScrollPosition(it.xOffset, it.yOffset)
        }
    }

    /**
     * Lays out the items that are visible. All attached views are scrapped first.
     */
    private fun layoutItems(recycler: Recycler) {

        val areaScrollOffset = scrollOffset
        val offset = areaScrollOffset.y + adapter.headerHeight

        // A stage header is pushed up once the next stage reaches the header area.
        val itemsSize = adapter.stages.size() - 1
        // Walks each pair of neighbouring stages; with fewer than two stages the range is empty.
        for (i in 0 until itemsSize) {
            val currentItemPosition = adapter.stages.keyAt(adapter.stages.indexOfKey(adapter.stages.keyAt(i)))
            val nextItemPosition = adapter.stages.keyAt(adapter.stages.indexOfKey(adapter.stages.keyAt(i)) + 1)

            val nextItemYTop = adapter.stages[nextItemPosition].rect.top

            adapter.items[currentItemPosition]?.let { parent ->
                if (offset > nextItemYTop) {
                    // Once the header line has passed the next stage's top, the current stage is
                    // parked in the stage height just above it.
                    parent.rect.top = nextItemYTop - adapter.stageHeight()
                    parent.rect.bottom = nextItemYTop
                }
            }
        }
        
        val maxWidth = paddingLeft + contentWidth - width + paddingRight
        val maxHeight = paddingTop + contentHeight - height + paddingBottom

        // When content fits, the upper bound is negative and the offset becomes 0; content 500
        // wide in an 800-wide view gives maxWidth -300 and x 0.
        areaScrollOffset.x = max(0, min(maxWidth, areaScrollOffset.x))
        areaScrollOffset.y = max(0, min(maxHeight, areaScrollOffset.y))

        detachAndScrapAttachedViews(recycler)

        val visibleChildren = mutableSetOf<Int>()

        val screenRect = Rect(0, 0, width, height)

        for (i in 0 until adapter.items.size()) {
            val itemRect = adapter.items[i] ?: continue

            val layoutRect = Rect(itemRect.rect)
            applyScrollOffset(layoutRect, itemRect.isStart, itemRect.isEnd)

            // Rect.intersects is false for an empty rect, so items with a 0,0,0,0 rect are never
            // attached.
            val intersection = screenRect.intersects(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom)
            if (intersection) {
                visibleChildren.add(i)
            }
        }

        visibleChildren.forEach { index ->
            if (index>itemCount) return@forEach
            val itemRect = adapter.items[index] ?: return@forEach

            // If a view can't be obtained, the error is logged and the whole pass stops, leaving
            // the remaining visible items unattached.
            val childView = try {
                recycler.getViewForPosition(index)
            } catch (throwable: Throwable) {
                (services() as LocaleManager).logger.logError("View couldn't be retrieved from RecyclerView")
                return // Stop laying out instead of crashing.
            }

            addView(childView, index)

            val layoutRect = Rect(itemRect.rect)
            applyScrollOffset(layoutRect, itemRect.isStart, itemRect.isEnd)

            childView.right = layoutRect.right
            childView.left = layoutRect.left
            childView.top = layoutRect.top
            childView.bottom = layoutRect.bottom

            // Each child is measured to exactly its rect size and then placed at that rect.
            childView.measure(MeasureSpec.makeMeasureSpec(layoutRect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(layoutRect.height(), MeasureSpec.EXACTLY))
            // Elevation follows the ItemType ordinal, so later-declared types draw above earlier
            // ones where rects overlap.
            childView.elevation = itemRect.type.ordinal.toFloat()
            layoutDecorated(
                childView,
                childView.left,
                childView.top,
                childView.right,
                childView.bottom,
            )
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val areaScrollOffset = scrollOffset
        return SavedState(areaScrollOffset.x, areaScrollOffset.y)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            // The state is kept for onLayoutChildren only before the first layout; the direct
            // restore takes effect only once laid out, since the scroll methods return 0 until
            // then.
            pendingState = parcelable.takeIf { !laidOut }
            restoreScrollPosition(parcelable.xOffset, parcelable.yOffset)
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: Recycler?) {
        // Until the next layout, restores and scrolls do nothing, and that layout reports
        // onLayoutReady again.
        this.recycler = null
        laidOut = false
    }

    internal class SavedState(val xOffset: Int, val yOffset: Int) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false
            if (xOffset != other.xOffset) return false
            if (yOffset != other.yOffset) return false

            return true
        }

        override fun hashCode(): Int {
            var result = xOffset.hashCode()
            result = 31 * result + yOffset.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Offsets are written x then y; createFromParcel reads them in this order because Kotlin
         * evaluates arguments left to right.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(xOffset)
            dest.writeInt(yOffset)
        }

        override fun toString(): String {
            return "State(xOffset=$xOffset, yOffset=$yOffset)"
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) =
                SavedState(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
