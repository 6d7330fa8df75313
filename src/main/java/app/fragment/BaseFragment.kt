/*
 * Base dialog fragment that takes its view from a subclass's view binding, lays it out in the
 * current locale's direction, paints the default background and swallows touches. Once the view
 * exists, it picks the status bar icon appearance from the color scheme, any matching
 * StatusBarOverrides and day mode, and on tablets it also styles the hosting window's status bar.
 * It sets an insets listener on the main activity's fragment container and records itself in a
 * shared weak map. On destroy, only the fragment that set that listener last resets it.
 */
package app.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.base2.MainActivityBase
import app.util.unwrap
import app.di.Parameters
import app.di.locator.ServiceLocator
import app.log.logDebug as debug
import app.statusbar.StatusBarOverrides
import app.theme.isDayMode
import app.toolbar.NavigationBinding
import app.util.isOnTablet
import app.util.setStatusBarStyle
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.DefaultColors

abstract class BaseFragment(layoutId: Int) : DialogFragment(0) {
  constructor() : this(0)

  /**
   * A null scheme skips the override lookup and uses the default status bar colors.
   */
  abstract val colorScheme: ColorScheme?

  open val viewBinding: ViewBinding?
    get() = null
  open val toolbarController: NavigationBinding?
    get() = null

  private val statusBarStyle by lazy {
    Color.TRANSPARENT
  }

  private var insetsContainer: View? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ServiceLocator.container.logger.debug("Fragment created: ${describeFragment()}")
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The layout id passed to the superclass is 0, so the superclass inflates nothing and the
    // binding root is used; with no binding either, the fragment has no view.
    return (super.onCreateView(inflater, container, savedInstanceState) ?: viewBinding?.root)
      ?.also { view ->
        view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(ServiceLocator.container.currentLocale)
      }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Another fragment may have taken over the same container after this one, and resetting then
    // would remove that fragment's listener.
    insetsContainer?.let { container ->
      if (insetsOwners[container]?.get() === this) {
        // A fragment container takes no null listener: this one applies the insets as the default does.
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets -> ViewCompat.onApplyWindowInsets(view, insets) }
        insetsOwners.remove(container)
      }
    }
    insetsContainer = null
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.setBackgroundColor(Colors.defaults().background.primary.toArgb())
    // Consumes touches so they don't reach the views behind this fragment.
    view.setOnTouchListener { _, _ -> true }

    // Inside a bottom sheet host, the sheet's own dialog window is styled; otherwise the activity
    // window is.
    if (this.isOnTablet()) {
      val dialog = (parentFragment as? BottomSheetContainerFragment)?.dialog
      if (dialog != null) {
        dialog.window.setStatusBarStyle(getStatusBarColor())
      } else {
        activity?.window.setStatusBarStyle(getStatusBarColor())
      }
    }
    toolbarController?.bind()

    val scheme = colorScheme
    val statusBar = if (scheme != null) {
      val environment = ServiceLocator.container
      val keys = scheme.filterValues("statusBar")
      val defaultStatusBarColor = Colors.defaults().statusBar
      // Each style falls back to the default on its own: an override with only nightStyle set
      // keeps the default dayStyle.
      val override = (unwrap(
        environment.get(StatusBarOverrides::class, Unit, Parameters()),
      ) as StatusBarOverrides).find(keys)
      if (override != null) {
        DefaultColors.StatusBar(
          override.nightStyle ?: defaultStatusBarColor.nightStyle,
          override.dayStyle ?: defaultStatusBarColor.dayStyle,
        )
      } else {
        defaultStatusBarColor
      }
    } else {
      Colors.defaults().statusBar
    }

    activity?.window?.let { window ->
      val style = if (isDayMode()) statusBar.dayStyle else statusBar.nightStyle
      // Light status bar appearance is on only when the chosen style is LIGHT; any other style
      // turns it off.
      WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        style == DefaultColors.StatusBar.Style.LIGHT
    }

    (activity as? MainActivityBase)?.let { activity ->
      val container = activity.requireViewById<View>(activity.fragmentContainerId())

      ViewCompat.setOnApplyWindowInsetsListener(container, ThemedInsetsListener(activity, this, container))
      // Recording the owner lets onDestroy tell whether this fragment still holds the container's
      // listener.
      insetsOwners[container] = WeakReference(this)
      insetsContainer = container
    }
  }

  /**
   * Defaults to transparent and is read only on tablets in onViewCreated.
   */
  open fun getStatusBarColor(): Int {
    return statusBarStyle
  }

  private companion object {
    // The fragment whose insets listener is currently set on each container.
    private val insetsOwners = WeakHashMap<View, WeakReference<BaseFragment>>()
  }
}
