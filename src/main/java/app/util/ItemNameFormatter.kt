package app.util

/** Names an item in an analytics event's text (e.g. the interests picked when the picker closes). */
fun interface ItemNameFormatter {
    fun format(item: Any?): String
}
