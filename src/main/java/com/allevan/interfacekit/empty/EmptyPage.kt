package com.allevan.interfacekit.empty

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/** What a list shows when it has nothing to list: a title, a subtitle (localization keys) and an image, with
 * the widget collection shown above them. */
@Serializable
data class EmptyPage(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val image: String,
    @JvmField val topWidgetCollection: WidgetCollectionConfiguration.Instance? = null,
)
