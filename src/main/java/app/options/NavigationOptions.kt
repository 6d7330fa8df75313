package app.options

/**
 * How a pushed feature is shown: [addToBackStack] false replaces the current screen instead of
 * stacking on it.
 */
data class NavigationOptions(val addToBackStack: Boolean = true)
