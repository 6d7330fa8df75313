package app.itemdetail

import com.allevan.interfacekit.tags.DisplayableTag

/**
 * What a detail screen shows of the item [id]: its localized [title], [subtitle] and
 * [description], its image, its detail [items], the screen's [tags] that it has, the [key] that
 * names its detail and a [label] shown under the header when there is one.
 */
data class ItemDetailState<T>(
    val id: T,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val items: List<Any>,
    val tags: List<DisplayableTag>,
    val key: String,
    val label: String? = null,
)
