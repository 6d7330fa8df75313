package app.jobs

import kotlinx.coroutines.Job

/**
 * Keeps the job that is running now, so that a new run can see whether one is still going; the job's
 * completion handler clears it.
 */
class JobTracker {
    @JvmField
    var currentJob: Job? = null
}
