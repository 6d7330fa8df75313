package app.insets

/**
 * Heights of the status bar (top) and the navigation bar (bottom), in pixels.
 */
data class BarInsets(val top: Int, val bottom: Int)
