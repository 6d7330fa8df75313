package app.detail.favorites

import app.activity.viewdata.ActivityDetailViewData
import app.activitydetail.ActivityDetailFragment
import items.Identifiable

/**
 * A detail's favourite button callback of the given [kind]: 1 takes the activity shown out of the
 * user's activities.
 */
class FavoriteCallback(private val fragment: ActivityDetailFragment, private val data: ActivityDetailViewData, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> fragment.getDetailViewModel().favorites.remove(object : Identifiable {
            override val itemId: Any = data.details.id
        })
        else -> throw IllegalArgumentException("No favourite callback of kind $kind")
    }
}
