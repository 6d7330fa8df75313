package ui.fragment

/** A screen that gives the colours of the status bar and of the background behind it. */
interface StatusBarColorProvider {
    fun getStatusBarColor(): Int

    val backgroundColor: Int
}
