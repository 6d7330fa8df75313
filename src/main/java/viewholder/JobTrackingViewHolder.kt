package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job

/**
 * A view holder that keeps the jobs its binding launched, to cancel them when it is bound anew.
 */
open class JobTrackingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val jobs = ArrayList<Job>()

    fun cancelJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
