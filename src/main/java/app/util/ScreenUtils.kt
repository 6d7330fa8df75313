package app.util

import android.view.Window
import androidx.fragment.app.Fragment

/** Whether the fragment is shown on a tablet: a screen at least 600dp wide at its narrowest. */
fun Fragment.isOnTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** Colours the window's status bar; nothing without a window. */
fun Window?.setStatusBarStyle(color: Int) {
    this?.statusBarColor = color
}
