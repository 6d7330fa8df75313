package background;

import re.h_2;

/**
 * Creates a flow from a single long argument.
 */
public interface TimedFlowSource {
    h_2 createFlow(long j);
}
