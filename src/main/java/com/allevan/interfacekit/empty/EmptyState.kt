package com.allevan.interfacekit.empty

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration

/**
 * What a screen shows when it has nothing to list: a title and a message (localization keys), an
 * image of the content and the screen's name for analytics; [topWidgetCollection] is an optional
 * widget collection shown with it. Lists' and schedules' empty contents extend it.
 */
open class EmptyState(
    val titleKey: String,
    val messageKey: String,
    val image: String?,
    val topWidgetCollection: WidgetCollectionConfiguration.Instance?,
    val screenName: String,
)
