/*
 * Keeps a countdown widget current by binding the layout, waiting one second, and recomputing the
 * state from the end time until it reports finished. It then binds once more so the finished state
 * is shown. The state sits in a shared Ref, so whoever holds it sees each update.
 */
package app.widget.countdown

import com.allevan.interfacekit.widgets.initializer.CountdownWidgetParameters
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CountdownTickJob(
    private val stateRef: Ref.ObjectRef<CountdownWidgetLayout.CountdownState>,
    private val layout: CountdownWidgetLayout,
    private val parameters: CountdownWidgetParameters,
) {
    suspend fun tick() {
        // Re-render once per second until the countdown is finished.
        while (!stateRef.element.isFinished) {
            layout.bindState(parameters, stateRef.element)
            delay(1000L)
            stateRef.element = CountdownWidgetLayout.remainingUntil(parameters.endDateTime)
        }
        layout.bindState(parameters, stateRef.element)
    }
}
