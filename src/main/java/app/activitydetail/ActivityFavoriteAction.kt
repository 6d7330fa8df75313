package app.activitydetail

import app.activity.viewdata.ActivityDetailViewData
import items.Identifiable

/** The favourite button's add: keeps the activity shown among the user's activities. */
class ActivityFavoriteAction(private val fragment: ActivityDetailFragment, private val data: ActivityDetailViewData) : () -> Unit {
    override fun invoke() = fragment.getDetailViewModel().favorites.add(object : Identifiable {
        override val itemId: Any = data.details.id
    })
}
