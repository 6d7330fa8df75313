package badgedata

import android.graphics.drawable.Drawable

/**
 * A badge as the collection shows it on a card: its id, name, what it is about (what earned it,
 * or what earns it), whether the attendee earned it and its cached icon.
 */
data class Badge(
    val id: String,
    val name: String,
    val description: String,
    val earned: Boolean,
    val icon: Drawable?,
)
