package inbox.ui

/** Tells whether the list's item at a position is a header. */
fun interface HeaderPredicate {
    fun f(position: Int): Boolean
}
