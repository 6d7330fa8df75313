package app.analytics

/** The id of the item a screen shows, as [EventParameters.itemId] gives it. */
val EventParameter.Companion.contentId: EventParameter get() = EventParameters.itemId(this)

/** The name of the item a screen shows, as [EventParameters.itemName] gives it. */
val EventParameter.Companion.contentName: EventParameter get() = EventParameters.itemName(this)

/** The tapped or shown item's id, as [EventParameters.itemId] gives it. */
val EventParameter.Companion.itemId: EventParameter get() = EventParameters.itemId(this)

/** The tapped or shown item's name, as [EventParameters.itemName] gives it. */
val EventParameter.Companion.itemName: EventParameter get() = EventParameters.itemName(this)

/** The item's category, as [EventParameters.data] gives it. */
val EventParameter.Companion.data: EventParameter get() = EventParameters.data(this)
