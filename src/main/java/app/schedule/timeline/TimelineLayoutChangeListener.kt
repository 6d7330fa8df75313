package app.schedule.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter

/**
 * Once the timeline is laid out with its items, scrolls it so that the current time shows near its
 * start (when the day's hours hold it), then stops listening.
 */
class TimelineLayoutChangeListener(private val adapter: TimelineAdapter) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (adapter.itemCount == 0 || view.width == 0) return
        view.removeOnLayoutChangeListener(this)
        val now = adapter.now()
        if (now.isBefore(adapter.start) || now.isAfter(adapter.end)) return
        (view as? RecyclerView)?.scrollBy(adapter.position(now) - view.width / 4, 0)
    }
}
