/*
 * Builds a dependency container for tests. A KibaApplication is attached by reflection to
 * Robolectric's application context, then registered with the application assembly, every
 * generated module and the caller's extra modules. It is also given a fixed run configuration and
 * two recording fakes, one for remote state and one for navigation. The caller's bind block runs
 * on the registry after these fixed bindings. The result is assigned to the global ServiceLocator
 * container, so each new instance replaces the one before it. Tests resolve services through get,
 * and read what the app sent through sent.entries and navigation.routes.
 */
package com.allevan.event

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.base2.MainActivityBase
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.log.CompositeLogger
import app.remotestate.RemoteStateStore
import app.tracking.AnalyticsProvider
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import metrics.MetricsListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The program's modules on a container over Robolectric's application, with the remote state and
 * the navigation kept for the test to read.
 */
class EventTestSupport(vararg extra: BindingsModule, bind: BindingRegistry.() -> Unit = {}) {
    /** Where the app's remote state goes: the entries it is given. */
    class SentState : RemoteStateStore, DefaultLifecycleObserver {
        /**
         * Kept in the order saveRemoteState is called, one entry per call with repeats included,
         * so tests can compare it with the exact sequence of sets the app sent.
         */
        val entries = ArrayList<RemoteStateEntry>()
        override fun getStateFlow() = kotlinx.serialization.json.Json
        /**
         * The map version is dropped; only the entry is recorded.
         */
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            entries += value
        }
    }

    /** The routes the app opens. */
    class Navigation : RouteNavigator {
        /**
         * Only routes given to navigate(route, origin) land here; link navigation, opened links
         * and alerts are accepted and dropped.
         */
        val routes = ArrayList<Route>()
        override fun navigate(route: Route, origin: Fragment?) {
            routes += route
        }
        override fun navigate(origin: Fragment?, routeLink: String) = Unit
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    /** The app's metrics: each event tracked goes to [logged], by its name with its parameters. */
    class Metrics(private val logged: (EventName, Map<EventParameter, String>) -> Unit) : MetricsListener {
        /** Keeps each event tracked in [events], by its name with its parameters' names and values. */
        constructor(events: MutableList<Pair<String, Map<String, String>>>) :
            this({ name, parameters -> events += name.name to parameters.mapKeys { it.key.name } })

        override fun onForeground(activity: MainActivityBase) = Unit
        override fun onBackground(activity: MainActivityBase) = Unit
        /**
         * track hands the contributor a provider whose logEvent forwards to logged, so each event
         * the contributor logs during contribute is recorded in the order it is logged; the
         * provider's foreground and background calls do nothing.
         */
        override fun track(eventProperty: EventContributor) = eventProperty.contribute(object : AnalyticsProvider {
            override fun onForeground() = Unit
            override fun onBackground() = Unit
            override fun logEvent(name: EventName, parameters: Map<EventParameter, String>) = logged(name, parameters)
        })
    }

    /** Metrics that keep nothing. */
    object NoMetrics : MetricsListener {
        override fun onForeground(activity: MainActivityBase) = Unit
        override fun onBackground(activity: MainActivityBase) = Unit
        /**
         * The contributor is never asked to contribute, so nothing is logged.
         */
        override fun track(eventProperty: EventContributor) = Unit
    }

    /** Images that are all known; each is a grey square, its id kept in [asked]. */
    class Images(private val asked: MutableList<String>) : ImageService {
        /**
         * Every id passes these checks, with a ratio of 1 for any format.
         */
        override fun isImageKnown(imageId: String) = true
        override fun isImageAvailable(imageId: String) = true
        override fun getImageRatio(imageId: String, format: Asset.Format.Type?) = 1f
        override fun getImageDrawable(imageId: String, needsScale: Boolean, keepOriginalSize: Boolean, formatType: Asset.Format.Type?): Flow<ImageState> {
            // Records each id asked for, one entry per call including repeats, then returns a
            // one-item flow holding a grey drawable.
            asked += imageId
            return flowOf(ImageState.Success(ColorDrawable(Color.GRAY)))
        }
    }

    // Created per instance and bound as singletons below, so a test reads the very objects the app
    // writes to.
    val sent = SentState()
    val navigation = Navigation()

    init {
        // The application is created directly, so its base context has to be attached by hand;
        // attachBaseContext is protected in ContextWrapper, hence the reflective call with
        // Robolectric's application as the base.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // Registration order: application assembly first, then the generated modules, then the
        // caller's extra modules.
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray(), *extra)
        // Bound as a singleton under the Unit qualifier, the same default qualifier that get uses.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
        registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { navigation }
        // Runs the caller's block on the registry after all the fixed bindings above; the default
        // block does nothing.
        registry.bind()
        // Set globally, so any code that resolves through ServiceLocator.container sees this
        // container until another instance is built.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    // Resolves type under the qualifier (Unit by default, matching the bindings above), passes the
    // result through unwrap and casts it to T. T is not reified, so the cast is unchecked and a
    // wrong type only fails where the value is used.
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        unwrap(ServiceLocator.container.resolve(type, qualifier, BindingParams())) as T
}
