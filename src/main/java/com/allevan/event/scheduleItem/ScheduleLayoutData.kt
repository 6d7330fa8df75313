/*
 * Holds the schedule screen's layout params as decoded by kotlinx.serialization. Several fields
 * stay raw JsonElement: ScheduleReducer decodes favoriteConfig and integratedInterests lazily,
 * ignoring unknown keys; it reads editMyInterests as a route link only when it is a JSON
 * primitive; and it offers the reminders button whenever reminders is non-null. Only showDetails,
 * displayMode, analytics and redirectionHash are non-nullable; the other fields may be null.
 */
package com.allevan.event.scheduleItem

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.viewmodel.DisplayMode
import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** What the schedule list shows, in the order ScheduleFeature builds it. */
@Serializable
data class ScheduleLayoutData(
    val title: String?,
    val showHeader: Boolean?,
    val subtitle: String?,
    val imageName: String?,
    val filtering: FilteringInfo?,
    val reminders: JsonElement?,
    val selectedView: SelectedView?,
    val timelineData: JsonElement?,
    val search: Search?,
    val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    val favoritesEditing: FavoritesEditing?,
    val favoriteConfig: JsonElement?,
    val integratedInterests: JsonElement?,
    val showDetails: Boolean,
    val displayMode: DisplayMode,
    val editMyInterests: JsonElement?,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<ScheduleLayoutData> {
    override fun serializer(): KSerializer<ScheduleLayoutData> = Companion.serializer()
}
