package app.schedule2

import app.event.EventConfigurationHolder
import automation.AutomationRunner

/**
 * Sets up the automations that the event configuration's features list, anew for each
 * configuration that lists them.
 */
class MyScheduleAutomationRunner(
    val eventConfigurationProvider: EventConfigurationHolder,
    val automationRunner: AutomationRunner,
) {
    suspend fun run() = ScheduleAutomationRunnerCollector(this).collect()
}
