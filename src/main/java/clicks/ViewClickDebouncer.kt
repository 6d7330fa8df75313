@file:JvmName("ViewClickDebouncer")

package clicks

import android.os.SystemClock
import android.view.View

/**
 * Runs [onClick] for a click on the view, but not again for clicks that follow within
 * [intervalMs] of the last one it ran for, so a double tap opens one screen.
 */
fun View.debounceClick(intervalMs: Long, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            onClick(view)
        }
    }
}
