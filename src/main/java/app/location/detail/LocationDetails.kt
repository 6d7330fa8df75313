package app.location.detail

import com.allevan.interfacekit.tags.DisplayableTag
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration

/**
 * What the location detail shows of a location: its texts localized, its images, the tags it
 * carries, the widgets below it and whether the user saved it.
 */
data class LocationDetails(
    val name: String,
    val subtitle: String?,
    val address: String?,
    val images: List<String>?,
    val tags: List<DisplayableTag>,
    val descriptionTitle: String,
    val description: String?,
    val bottomWidgetCollection: WidgetCollectionConfiguration.Instance?,
    val isSaved: Boolean,
)
