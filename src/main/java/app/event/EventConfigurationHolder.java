/*
 * Holds the current event configuration in a mutable state flow that starts out null until a value
 * is set.
 */
package app.event;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;

import com.allevan.event.recipe.EventConfiguration;

public final class EventConfigurationHolder {
   public final MutableStateFlow<EventConfiguration> configuration = StateFlowFactory.create(null);
}
