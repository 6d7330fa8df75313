package app.analytics

/** The id of the item a screen shows, as [EventParameters.itemId] gives it. */
val EventParameter.Companion.contentId: EventParameter get() = EventParameters.itemId(this)

/** The name of the item a screen shows, as [EventParameters.itemName] gives it. */
val EventParameter.Companion.contentName: EventParameter get() = EventParameters.itemName(this)
