package app.taps

/**
 * What tapping an option of a list does.
 */
interface OptionTap {
    fun onTap()
}
