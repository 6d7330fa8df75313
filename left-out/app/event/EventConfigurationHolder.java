package app.event;

import flow.SourceFlow;
import flow.StateFlowFactory;

public final class EventConfigurationHolder {
   /**
    * The flow starts at null, so readers must accept null before a configuration is set.
    */
   public final SourceFlow configuration = StateFlowFactory.create(null);
}
