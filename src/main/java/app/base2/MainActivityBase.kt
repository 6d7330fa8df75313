package app.base2

import tracking.track as trackEvent
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.insets.BarInsets
import kotlin.jvm.internal.Ref
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import assembly.AppStateStore
import app.assembly.RootLayoutState
import routing.NavigationState
import app.ui.binding.ConstraintImageBinding
import cache.StateCache
import com.allevan.interfacekit.navigation.route.Route
import composition.ComposeViewBinder
import consent.ConsentManager
import app.di.locator.ServiceLocator
import app.device.DeviceInfo
import events.NotificationTapEvent
import app.init.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.log.logError
import navigation.NavigationController
import com.allevan.interfacekit.navigation.route.RouteNavigator
import parameters.Parameters
import parsing.JsonParser
import app.permissions.PermissionManager
import app.permissions.PermissionReader
import presenter.FragmentPresenter
import remotestate.AppLifecycleObserver
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteResolver
import session.SessionController
import tracking.ActivityTracker

/**
 * Base of the main activity: hosts the root layout and the Compose content and routes
 * incoming intents.
 */
public abstract class MainActivityBase : BaseActivity(0) {

  @JvmField internal val rootBinding = lazy {
    ConstraintImageBinding.inflate(layoutInflater)
  }

  internal val sessionController by inject<SessionController>()
  internal val appStateStore = inject<AppStateStore>()
  internal val viewModel: LayoutStateViewModel by viewModels()
  private val lifecycleObserver by inject<AppLifecycleObserver>()
  private val fragmentPresenter by inject<FragmentPresenter>()
  private val consentManager by inject<ConsentManager>()
  private val permissionManager by inject<PermissionManager>()
  private val scope = resolve<CoroutineScope>("singleThreadScope")
  private val lifecycleTracker by inject<ActivityTracker>()
  private val routeResolver by inject<RouteResolver>()
  @JvmField internal val navigationState = inject<NavigationState>()

  abstract fun overlayView(): ComposeView

  /**
   * Looks the instance up lazily in the injector that is current when the property is created.
   */
  private inline fun <reified T : Any> inject(qualifier: Any = Unit): Lazy<T> {
    // The injector is captured when the property is created, and the lookup runs only on first
    // access.
    val injector = ServiceLocator.container
    val parameters = arrayOf<Any?>()
    return lazy {
      unwrap(injector.get(T::class, qualifier, Parameters(*parameters.copyOf()))) as T
    }
  }

  private inline fun <reified T : Any> resolve(qualifier: Any = Unit): T {
    val parameters = arrayOf<Any?>()
    return unwrap(
      ServiceLocator.container.get(T::class, qualifier, Parameters(*parameters.copyOf()))
    ) as T
  }

  fun handleIntent(intent: Intent) {
    // An intent relaunched from recents is ignored so that its route is not opened a second time.
    if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) return
    if (intent.extras?.containsKey("notification_id") == true) {
      ServiceLocator.container.trackEvent(
        NotificationTapEvent(intent.extras?.getString("onTap") ?: "")
      )
    }
    // A plain route string in "onTap" takes priority. If it doesn't resolve, the same value is
    // parsed as a JSON Route below.
    val routeString = intent.extras?.getString("onTap")
    if (routeString != null) {
      val route = routeResolver.resolve(routeString, null)
      if (route != null) {
        viewModel.state.tryEmit(route)
        return
      }
    }
    intent.extras
      ?.let {
        // A parse failure is logged and handling falls through to the intent data.
        runCatching {
          resolve<JsonParser>()
            .parse(
              it.getString("onTap") ?: "",
              Route.serializer()
            )
        }.onFailure {
          ServiceLocator.container.logger.logError("Couldn't resolve route", it)
        }
          .getOrNull()
      }?.let { route ->
        if (viewModel.state.tryEmit(route)) return
      }

    intent
      .data
      ?.let {
        // The scheme is replaced with the string resource's value before the URI is resolved.
        it
          .buildUpon()
          .scheme(getString(2131755078))
      }
      ?.toString()
      ?.let {
        routeResolver.resolve(it, null)
      }?.let {
        viewModel.state.tryEmit(it)
      }
  }

  final override fun onBackPressed() {
    val backCallback = NavigationState.backCallback
    // When backCallback.g is true, backCallback.c() alone handles the press.
    if (backCallback?.isEnabled == true) {
      backCallback.handleOnBackPressed()
      return
    }
    // Screens of the root layout register their back handling on its dispatcher; an enabled one
    // takes the press next.
    RootLayoutState.scope?.takeIf { it.hasEnabledCallbacks() }?.let {
      it.onBackPressed()
      return
    }

    // The innermost controller with back stack entries pops first. Default handling runs only when
    // no controller has any.
    val found = collectNavigationControllers(supportFragmentManager)
      .find { it.childFragmentManager.backStackEntryCount > 0 }
    if (found != null) {
      found.childFragmentManager.popBackStack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val deviceInfo = resolve<DeviceInfo>()

    // Draws behind the system bars only above API level 29
    if (deviceInfo.sdkVersion > 29) {
      enableEdgeToEdge()
    }
    val didRestore = savedInstanceState != null
    if (!didRestore) {
      // A fresh start drops the cached state and the shared navigation state
      resolve<StateCache>().clear()
      navigationState.value.let { NavigationState.current.value = null }
    }

    lateinit var attachListener: FragmentOnAttachListener
    // Declared lateinit first so the listener can remove itself; it runs once, on the first
    // fragment attach.
    attachListener = FragmentOnAttachListener { fragmentManager, _ ->
      fragmentManager.removeFragmentOnAttachListener(attachListener)
      if (!didRestore) {
        handleIntent(intent)
      }
    }
    // Registered before super.onCreate so that an attach during super.onCreate is also caught. The
    // intent is handled only on a fresh start, never after a restore.
    supportFragmentManager.addFragmentOnAttachListener(attachListener)
    super.onCreate(savedInstanceState)

    lifecycleScope.launch {
      // Null is skipped because redirectRoute resets the state to null after taking each route.
      viewModel.state.filterNotNull().collect { redirectRoute(it as Route) }
    }
    lifecycleScope.launch {
      // The root layouts that the bound factory builds go into the fragment container.
      RootLayoutCollector(this@MainActivityBase).collect()
    }
    listenToSystemBarInsets()
    lifecycle.addObserver(lifecycleObserver)
    lifecycle.addObserver(consentManager)
    // The permission manager registers the settings screen's launcher while the activity is created.
    lifecycle.addObserver(permissionManager)
    // Resolved here so that the instance is created together with the activity
    resolve<AppInitializer>()
  }

  final override fun onPause() {
    super.onPause()
    scope.launch {
      sessionController.pause()
    }
  }

  final override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    rootBinding.value
      .rootLayout
      .let {
        addContentView(
          it,
          ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
        )
      }

    rootBinding.value
      .image
      .isVisible = false

    resolve<ComposeViewBinder>()
      .bindView(overlayView(), lifecycleScope)
  }

  final override fun onResume() {
    super.onResume()
    scope.launch {
      sessionController.resume()
    }
    // Permissions are read again on every resume, so changes made while paused reach the consent
    // manager.
    consentManager
      .update(PermissionReader.getRequestedPermissions(this))
    fragmentPresenter.attach(supportFragmentManager, fragmentContainerId())
  }

  final override fun onStart() {
    super.onStart()
    lifecycleTracker.onForeground(this)
  }

  final override fun onStop() {
    lifecycleTracker.onBackground(this)
    super.onStop()
  }

  open fun onRouteChanged(
    navController: RouteNavigator,
    oldBackStackEntry: Int?,
    newBackStackEntry: Int,
    isTopEntry: Boolean,
  ) = Unit

  abstract fun rootLayoutId(): Int

  abstract fun fragmentContainerId(): Int

  abstract fun applySystemBarInsets(
    insets: BarInsets,
    statusBarColor: Int?,
    navigationBarColor: Int,
    drawNavigationBarBackground: Boolean,
  )

  /**
   * Hands the system bar heights to [applySystemBarInsets] whenever the window's insets change.
   */
  private fun listenToSystemBarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
      val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      applySystemBarInsets(BarInsets(bars.top, bars.bottom), window.statusBarColor, window.navigationBarColor, true)
      ViewCompat.onApplyWindowInsets(view, windowInsets)
    }
  }

  /**
   * Puts the published root layout, the second of the pair [state], in the fragment container;
   * the pending route is opened by [redirectRoute].
   */
  suspend fun applyLayoutState(state: Any?) {
    setRootLayoutIfNeeded((state as Pair<*, *>).second as Fragment)
  }

  /**
   * Replaces the container's fragment with [rootFragment] unless it is already there, and hides
   * the root view once the root layout fragment attaches.
   */
  internal fun setRootLayoutIfNeeded(rootFragment: Fragment) {
    if (supportFragmentManager.findFragmentById(fragmentContainerId()) === rootFragment) return
    val holder = Ref.ObjectRef<FragmentOnAttachListener>()
    holder.element = FragmentRemovalCallback(holder, true, this)
    supportFragmentManager.addFragmentOnAttachListener(holder.element)
    SetRootLayoutIfNeededSuspend(this, rootFragment, null).invokeSuspend(Unit)
  }

  companion object {
    /**
     * Collects the chain of nested navigation controllers, innermost first, following the
     * last controller of each fragment manager.
     */
    fun collectNavigationControllers(
      fragmentManager: FragmentManager,
    ): ArrayList<NavigationController<*>> =
      try {
        // last throws NoSuchElementException when no controller is left, which ends the recursion
        // with an empty list.
        val controller = fragmentManager.fragments
          .last { it is NavigationController<*> } as NavigationController<*>
        // Adding after the recursive call puts the innermost first: activity → A → B gives [B, A].
        collectNavigationControllers(controller.childFragmentManager).apply { add(controller) }
      } catch (e: NoSuchElementException) {
        ArrayList()
      }
  }
}
