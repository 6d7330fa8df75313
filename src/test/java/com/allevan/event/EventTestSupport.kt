package com.allevan.event

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.log.CompositeLogger
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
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
        val entries = ArrayList<RemoteStateEntry>()
        override fun getStateFlow() = kotlinx.serialization.json.Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            entries += value
        }
    }

    /** The routes the app opens. */
    class Navigation : RouteNavigator {
        val routes = ArrayList<Route>()
        override fun navigate(route: Route, origin: Fragment?) {
            routes += route
        }
        override fun navigate(origin: Fragment?, routeLink: String) = Unit
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    val sent = SentState()
    val navigation = Navigation()

    init {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray(), *extra)
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { sent }
        registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { navigation }
        registry.bind()
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        unwrap(ServiceLocator.container.resolve(type, qualifier, BindingParams())) as T
}
