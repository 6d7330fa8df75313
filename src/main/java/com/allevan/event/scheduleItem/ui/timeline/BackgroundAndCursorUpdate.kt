/*
 * Once a minute, sets the rects of four timeline items around the current time and asks the list
 * to lay out again. launchIn starts run in the adapter's lifecycle scope and stores the job in
 * adapter.backgroundJob. Each run ends by calling launchIn again, which replaces the stored job
 * with the next cycle's job. The layout manager then places the views from these rects.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Rect
import com.allevan.event.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * This class is responsible for updating the position of the playhead and the background behind it, once a minute.
 * */
internal class BackgroundAndCursorUpdate (private val adapter: TimelineAdapter) {

    fun launchIn() {
        adapter.backgroundJob = adapter.lifecycleScope.launch { run() }
    }

    private suspend fun run() {
        var now = adapter.now()
        val emptyRect = Rect(0, 0, 0, 0)
        when {
            now.isBefore(adapter.start) -> {
                // Before the start, the three markers get empty rects and the background spans the
                // whole width; an empty rect never intersects the screen, so that item is left out
                // of the layout.
                adapter.items[adapter.cursorIndex].rect.set(emptyRect)
                adapter.items[adapter.endIndex].rect.set(emptyRect)
                adapter.items[adapter.startIndex].rect.set(emptyRect)
                adapter.items[adapter.backgroundIndex].rect.set(Rect(0, 0, adapter.contentWidth, adapter.itemHeight()))
            }
            now.isAfter(adapter.end) -> {
                adapter.items[adapter.backgroundIndex].rect.set(emptyRect)
                adapter.items[adapter.endIndex].rect.set(emptyRect)
                adapter.items[adapter.startIndex].rect.set(emptyRect)
                adapter.items[adapter.cursorIndex].rect.set(Rect(0, 0, adapter.contentWidth, adapter.itemHeight()))
            }
            else -> {
                // Example: contentWidth 1000 and x 300 give the cursor item 0..300 and the
                // background 300..1000. A cursor width of 4 gives an end bar from 298 to 302; a
                // width of 5 also halves to 2.
                val x = adapter.position(now)

                val height = adapter.itemHeight()
                val startCursorHeight = adapter.startCursorHeight()

                val halfCursorWidth = adapter.cursorWidth.value.toInt() / 2
                val halfStartCursorWidth = adapter.fragment.resources.getDimensionPixelSize(R.dimen.bookmark_dot_start_time) / 2
                adapter.items[adapter.cursorIndex].rect.set(Rect(0, 0, x, height))
                adapter.items[adapter.backgroundIndex].rect.set(Rect(x, 0, adapter.contentWidth, height))
                adapter.items[adapter.endIndex].rect.set(Rect(x - halfCursorWidth, 0, x + halfCursorWidth, height))
                adapter.items[adapter.startIndex].rect.set(Rect(x - halfStartCursorWidth, 0, x + halfStartCursorWidth, startCursorHeight))
            }
        }

        adapter.recyclerView?.requestLayout()

        delay(1.minutes)

        launchIn()
    }
}
