package app.tasks;

import re.h_2;

public interface DelayedTaskFactory {
    /**
     * TimedTaskFactory implements this by building a new TimedTaskFlow on every call.
     */
    h_2 create(long j);
}
