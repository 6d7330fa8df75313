/*
 * A serializable value carrying what the performer detail screen renders. Unlike the params in
 * PerformerDetailData, favoriteVisible here is a plain Boolean and a redirection hash is required,
 * so both must be settled before this is built.
 */
package com.allevan.event.performers

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.Serializable

/** What the performer detail shows, in the order PerformerDetailFeature builds it. */
@Serializable
data class PerformerDetailLayoutData(
    val performerId: String,
    val title: String?,
    val editingInfo: MyScheduleEditingInfo?,
    val tags: List<DisplayableTag>,
    val description: String?,
    val favoritesEditing: FavoritesEditing?,
    val favoriteVisible: Boolean,
    val analytics: ScreenNameAnalytics?,
    val redirectionHash: RedirectionHash,
) {
    /**
     * The declared companion holds the generated serializer() and lets extensions be written on
     * it.
     */
    companion object
}
