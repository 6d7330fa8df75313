/*
 * Serializable data holder that pairs an integer index with a widget collection configuration
 * instance and compares by value.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class WidgetCollectionData(
    @JvmField val index: Int,
    @JvmField val collection: WidgetCollectionConfiguration.Instance
)
