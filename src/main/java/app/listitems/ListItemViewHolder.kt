package app.listitems

/** The built [viewholders.ItemViewHolder], under the name that ActivitiesListFragment gives it. */
typealias ListItemViewHolder = viewholders.ItemViewHolder
