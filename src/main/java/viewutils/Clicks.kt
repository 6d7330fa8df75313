package viewutils

import android.view.View
import clicks.debounceClick

/** Sets [action] as the view's click listener, taking one click per [interval] milliseconds (clicks.ViewClickDebouncer). */
fun View.setOnClickListenerWithDebounce(interval: Long, action: (View) -> Any?) = debounceClick(interval) { action(it) }
