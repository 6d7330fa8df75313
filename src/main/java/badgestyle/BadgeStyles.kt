package badgestyle

import com.allevan.interfacekit.color.ColorReference

/** The badge screens' colours: the collection's, overridden under "badges" > "collection". */
object BadgeStyles {
    @JvmField
    val collection = Collection()

    /** The collection's colours: its [background] (the tint of its background image). */
    class Collection {
        @JvmField
        val background = ColorReference("badges", "collection")
    }
}
