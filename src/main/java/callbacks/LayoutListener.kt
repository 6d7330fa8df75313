package callbacks

/** Hears that a view has laid out its content the first time. */
fun interface LayoutListener {
    fun onLayoutReady()
}
