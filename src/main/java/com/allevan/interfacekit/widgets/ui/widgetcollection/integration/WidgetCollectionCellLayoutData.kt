/*
 * Serializable data holder pairing an integer index with a widget collection configuration
 * instance; equality compares both fields.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class WidgetCollectionCellLayoutData(
    @JvmField val index: Int,
    @JvmField val collection: WidgetCollectionConfiguration.Instance
)
