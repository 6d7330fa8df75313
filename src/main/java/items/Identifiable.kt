package items

/**
 * An item that the user's selections (my schedule, my performers, my activities) keep by its id.
 */
interface Identifiable {
    val itemId: Any
}
