package items

/**
 * An item that lists and selections know by its id.
 */
interface Identifiable {
    fun getItemId(): Any
}
