/*
 * Contract for building a Flow from one long value.
 */
package background;

import kotlinx.coroutines.flow.Flow;

public interface TimedFlowSource {
    Flow createFlow(long j);
}
