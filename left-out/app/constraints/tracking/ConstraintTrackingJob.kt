/*
 * Turns a controller's change callbacks into a coroutine producer that emits a ConstraintState for
 * each reported value. track registers a listener on the base controller under its lock. The first
 * listener reads the initial state and starts tracking, and every newly added listener is sent the
 * current state at once. When the producer closes, the listener is removed and tracking stops once
 * no listeners remain.
 */
package app.constraints.tracking

import constraints.ConstraintObserver
import constraints.ConstraintState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.WorkLogger
import trackers.ConstraintLogTags

internal class ConstraintTrackingJob(
    private val controller: ConstraintController<Any>,
) {

    suspend fun track(producer: ProducerScope<ConstraintState>) {
        val listener = ConstraintListener(controller, producer)
        controller.baseController.apply {
            synchronized(lock) {
                if (listeners.add(listener)) {
                    if (listeners.size == 1) {
                        currentState = readState()
                        WorkLogger.get().debug(ConstraintLogTags.TAG, "${javaClass.simpleName}: initial state = $currentState")
                        startTracking()
                    }
                    // Hand the current state to the newly added listener right away.
                    listener.onChanged(currentState)
                }
            }
        }

        // awaitClose suspends until the producer's channel is closed or cancelled, then removes
        // the listener under the same lock used for adding, so registration and removal never
        // interleave.
        producer.awaitClose {
            controller.baseController.apply {
                synchronized(lock) {
                    if (listeners.remove(listener) && listeners.isEmpty()) {
                        stopTracking()
                    }
                }
            }
        }
    }

    private class ConstraintListener(
        private val controller: ConstraintController<Any>,
        private val producer: ProducerScope<ConstraintState>,
    ) : ConstraintObserver<Any> {

        override fun onChanged(value: Any) {
            // Constrained carries controller.currentValue(), not the value passed to onChanged.
            val newState = if (controller.isConstrained(value)) {
                ConstraintState.Constrained(controller.currentValue())
            } else {
                ConstraintState.Unconstrained
            }

            // trySend never suspends; if the channel cannot take the state, the failed result is
            // ignored and that state is not delivered.
            producer.channel.trySend(newState)
        }
    }
}
