/*
 * Contract for producing a Flow from a long value, implemented by TimedTaskFactory.
 */
package app.tasks;

import kotlinx.coroutines.flow.Flow;

public interface DelayedTaskFactory {
    Flow create(long j);
}
