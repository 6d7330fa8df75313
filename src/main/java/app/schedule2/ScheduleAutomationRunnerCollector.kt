/*
 * Keeps the automation runner's automations in step with the event configuration flow.
 */
package app.schedule2

import automation.AutomationRunner
import app.event.EventConfigurationHolder
import kotlinx.coroutines.flow.collectLatest

class ScheduleAutomationRunnerCollector(
    private val runner: MyScheduleAutomationRunner,
) {

    /**
     * collectLatest drops work on an older configuration when a newer one arrives, and this call
     * suspends while the flow keeps emitting; both casts throw ClassCastException if the runner
     * holds other implementations.
     */
    suspend fun collect() {
        (runner.eventConfigurationProvider as EventConfigurationHolder)
            .configuration
            .collectLatest { eventConfiguration ->
                val automations = eventConfiguration?.features?.automations

                // automations are only updated when the configuration defines them
                if (automations != null) {
                    (runner.automationRunner as AutomationRunner).setup.updateAutomations(automations)
                }
            }
    }
}
