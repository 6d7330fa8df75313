/*
 * Models a serializable top bar as a list of buttons, each pairing display data and a toolbar side
 * with an onClick value of the caller's Action type.
 */
package com.allevan.interfacekit.topbar

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import kotlinx.serialization.Serializable

@Serializable
data class TopBarState<Action>(
    val buttons: List<TopBarButton<Action>>,
) {

    /**
     * Only shouldColor, accessibilityLabel and id have defaults; title, icon and iconResource must
     * be passed even when null.
     */
    @Serializable
    data class TopBarButton<Action>(
        val title: String?,
        val icon: String?,
        val iconResource: Int?,
        val side: KibaToolbar.Side,
        val shouldColor: Boolean = true,
        val accessibilityLabel: String? = null,
        val id: Int? = null,
        val onClick: Action,
    ) {
        /**
         * Builds an icon-only right-side button with no title or id, casting the ScheduleAction to
         * Action.
         */
        constructor(
            icon: String,
            iconResource: Int?,
            accessibilityLabel: String?,
            onClick: ScheduleAction
        ) : this(
            title = null,
            icon = icon,
            iconResource = iconResource,
            side = KibaToolbar.Side.RIGHT,
            shouldColor = true,
            accessibilityLabel = accessibilityLabel,
            id = null,
            onClick = onClick as Action
        )
    }
}
