package app.activities

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A row of the activities list: an activity, or a group of widgets inserted among the activities.
 */
@Serializable
sealed class ActivityListItem : ConditionParameter<ActivityListItem> {
    override fun serializer(): KSerializer<ActivityListItem> = ActivityListItem.serializer()

    /** An activity, with its tags joined into one text and whether the user keeps it. */
    @Serializable
    data class ActivityRow(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val subtitle: String?,
        @JvmField val tags: String,
        @JvmField val order: Int?,
        @JvmField val isFavorite: Boolean,
    ) : ActivityListItem()

    /** The widgets a widget collection puts at [index] among the rows. */
    @Serializable
    data class WidgetGroup(
        @JvmField val index: Int,
        @JvmField val widgets: List<WidgetCollectionView.WidgetItem>,
    ) : ActivityListItem()
}
