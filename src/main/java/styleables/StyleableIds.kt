package styleables

/** The attributes the event's views read from their XML: a checkable view's `enabled` flag. */
object StyleableIds {
    val Checkable: IntArray = intArrayOf(android.R.attr.enabled)
}
