package listitems

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A row of the locations list: a location, or a section of widgets inserted among the locations.
 */
@Serializable
sealed class LocationListItems : ConditionParameter<LocationListItems> {
    override fun serializer(): KSerializer<LocationListItems> = LocationListItems.serializer()

    /** A location, localized, with its first image and whether the user saved it. */
    @Serializable
    data class LocationItem(
        @JvmField val isFavorite: Boolean,
        @JvmField val order: Int?,
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val subtitle: String?,
        @JvmField val image: String?,
    ) : LocationListItems()

    /** The widgets a widget collection puts at [index] among the locations. */
    @Serializable
    data class LocationSection(
        @JvmField val index: Int,
        @JvmField val widgets: List<WidgetCollectionView.WidgetItem>,
    ) : LocationListItems()
}
