package source

/** The first commit's [app.list.favorites.SwitchingFlow], under the name that RoomDatabaseHelper gives it. */
typealias Source = app.list.favorites.SwitchingFlow
