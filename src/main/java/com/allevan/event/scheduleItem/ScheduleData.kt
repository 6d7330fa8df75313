package com.allevan.event.scheduleItem

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.viewmodel.DisplayMode
import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The params of the schedule feature ("Event.Schedule"), as the content or a route gives them;
 * ScheduleFeature turns them into the list's [ScheduleLayoutData]. The parts whose screens are
 * not built yet (reminders button, timeline, favourite cell, integrated interests, interests
 * editing) are kept as given.
 */
@Serializable
data class ScheduleData(
    @JvmField val title: String? = null,
    @JvmField val showHeader: Boolean? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val imageName: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val reminders: JsonElement? = null,
    @JvmField val selectedView: SelectedView? = null,
    @JvmField val timelineData: JsonElement? = null,
    @JvmField val search: Search? = null,
    @JvmField val widgetCollections: List<WidgetCollectionData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: JsonElement? = null,
    @JvmField val integratedInterests: JsonElement? = null,
    @JvmField val showDetails: Boolean? = null,
    @JvmField val displayMode: DisplayMode? = null,
    @JvmField val editMyInterests: JsonElement? = null,
    @JvmField val analytics: ScreenNameAnalytics,
) : ConditionParameter<ScheduleData> {
    override fun serializer(): KSerializer<ScheduleData> = Companion.serializer()
}
