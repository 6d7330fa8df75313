package app.widget.countdown

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.widget.core.AbstractWidgetView
import com.allevan.app.R
import com.allevan.interfacekit.widgets.initializer.CountdownWidgetParameters
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.jvm.internal.Ref

/**
 * The countdown widget: the days, hours, minutes and seconds left until the countdown's end,
 * shown anew each second while the screen's view lives, and zeros once it has passed.
 */
class CountdownWidgetLayout(context: Context) : AbstractWidgetView<CountdownWidgetParameters>(context, null, 0) {
    /** What is left: whole days, then hours, minutes and seconds. */
    data class CountdownState(val days: Long, val hours: Int, val minutes: Int, val seconds: Int) {
        val isFinished: Boolean get() = days == 0L && hours == 0 && minutes == 0 && seconds == 0
    }

    private val text = TextView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    private var ticking: Job? = null

    override fun bind(params: CountdownWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        ticking?.cancel()
        val state = Ref.ObjectRef<CountdownState>().apply { element = remainingUntil(params.endDateTime) }
        ticking = layout.viewLifecycleOwner.lifecycleScope.launch { CountdownTickJob(state, this@CountdownWidgetLayout, params).tick() }
    }

    fun bindState(parameters: CountdownWidgetParameters, state: CountdownState) {
        text.text = String.format("%d:%02d:%02d:%02d", state.days, state.hours, state.minutes, state.seconds)
    }

    override fun getEventName(params: CountdownWidgetParameters): String = params.endDateTime

    override fun getBinding(): ViewBinding = ViewBinding { this }

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "countdown_widget"

    companion object {
        /** The time left from now until [endDateTime]; none once it has passed. */
        @JvmStatic
        fun remainingUntil(endDateTime: String): CountdownState {
            val left = Duration.between(OffsetDateTime.now(), OffsetDateTime.parse(endDateTime)).let { if (it.isNegative) Duration.ZERO else it }
            return CountdownState(left.toDays(), left.toHoursPart(), left.toMinutesPart(), left.toSecondsPart())
        }
    }
}
