package app.core;

import app.event.EventConfigurationHolder;
import app.schedule2.MyScheduleAutomationRunner;

import automation.AutomationRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The core services' startup job, which the binding definitions launch as they build the core
 * services (kind 1): it sets up the automations that the event configuration lists, anew for each
 * configuration, through {@link MyScheduleAutomationRunner}.
 */
public final class CoreServicesStartupJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EventConfigurationHolder eventConfigurationHolder;
    public final AutomationRunner automationRunner;

    public CoreServicesStartupJob(EventConfigurationHolder eventConfigurationHolder, AutomationRunner automationRunner, Continuation<?> completion) {
        this.eventConfigurationHolder = eventConfigurationHolder;
        this.automationRunner = automationRunner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new MyScheduleAutomationRunner(eventConfigurationHolder, automationRunner).run(continuation);
    }
}
