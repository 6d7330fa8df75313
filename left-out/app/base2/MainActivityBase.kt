package app.base2

import analytics.trackEvent
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import assembly.AppStateStore
import assembly.NavigationState
import app.ui.binding.ConstraintImageBinding
import cache.StateCache
import com.allevan.interfacekit.navigation.route.Route
import composition.ComposeViewBinder
import consent.ConsentManager
import core.CoreServices
import app.device.DeviceInfo
import events.NotificationTapEvent
import initialization.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.logError
import navigation.NavigationController
import navigator.RouteNavigator
import parameters.Parameters
import parsing.JsonParser
import app.permissions.PermissionReader
import presenter.FragmentPresenter
import remotestate.AppLifecycleObserver
import resolution.Resolver
import routing.RouteResolver
import session.SessionController
import tracking.ActivityTracker

/**
 * Base of the main activity: hosts the root layout and the Compose content and routes
 * incoming intents.
 */
public abstract class MainActivityBase : BaseActivity(0) {

  private val rootBinding by lazy {
    ConstraintImageBinding.inflate(layoutInflater)
  }

  internal val sessionController by inject<SessionController>()
  private val appStateStore by inject<AppStateStore>()
  internal val viewModel: LayoutStateViewModel by viewModels()
  private val lifecycleObserver by inject<AppLifecycleObserver>()
  private val fragmentPresenter by inject<FragmentPresenter>()
  private val consentManager by inject<ConsentManager>()
  private val scope = resolve<CoroutineScope>("singleThreadScope")
  private val lifecycleTracker by inject<ActivityTracker>()
  private val routeResolver by inject<RouteResolver>()
  private val navigationState by inject<NavigationState>()

  abstract val composeView: ComposeView

  /**
   * Looks the instance up lazily in the injector that is current when the property is created.
   */
  private inline fun <reified T : Any> inject(qualifier: Any = Unit): Lazy<T> {
    // The injector is captured when the property is created, and the lookup runs only on first
    // access.
    val injector = CoreServices.injector()
    val parameters = arrayOf<Any?>()
    return lazy {
      Resolver.unwrap(injector.get(T::class, qualifier, Parameters(parameters.copyOf()))) as T
    }
  }

  private inline fun <reified T : Any> resolve(qualifier: Any = Unit): T {
    val parameters = arrayOf<Any?>()
    return Resolver.unwrap(
      CoreServices.injector().get(T::class, qualifier, Parameters(parameters.copyOf()))
    ) as T
  }

  fun handleIntent(intent: Intent) {
    // An intent relaunched from recents is ignored so that its route is not opened a second time.
    if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) return
    if (intent.extras?.containsKey("notification_id") == true) {
      CoreServices.injector().trackEvent(
        NotificationTapEvent(intent.extras?.getString("notification_id") ?: "")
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
          CoreServices.injector().logger.logError("Couldn't resolve route", it)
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
    if (backCallback?.g == true) {
      backCallback.c()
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
    if (deviceInfo.apiLevel() > 29) {
      enableEdgeToEdge()
    }
    val didRestore = savedInstanceState != null
    if (!didRestore) {
      // A fresh start drops the cached state and the shared navigation state
      resolve<StateCache>().clear()
      navigationState.let { NavigationState.current.value = null }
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
      viewModel.state.filterNotNull().collect { redirectRoute(it) }
    }
    lifecycle.addObserver(lifecycleObserver)
    lifecycle.addObserver(consentManager)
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
    rootBinding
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

    rootBinding
      .image
      .isVisible = false

    resolve<ComposeViewBinder>()
      .bind(composeView, lifecycleScope)
  }

  final override fun onResume() {
    super.onResume()
    scope.launch {
      sessionController.resume()
    }
    // Permissions are read again on every resume, so changes made while paused reach the consent
    // manager.
    consentManager
      .update(PermissionReader.read(this))
    fragmentPresenter.attach(supportFragmentManager, getNavHostId())
  }

  final override fun onStart() {
    super.onStart()
    lifecycleTracker.onActivityStarted(this)
  }

  final override fun onStop() {
    lifecycleTracker.onActivityStopped(this)
    super.onStop()
  }

  abstract fun onRouteChanged(
    navController: RouteNavigator,
    oldBackStackEntry: Int?,
    newBackStackEntry: Int,
    isTopEntry: Boolean,
  )

  abstract fun getContainerId(): Int

  abstract fun getNavHostId(): Int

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
