/*
 * Registers the bindings the rest of the program builds on, all as singletons, and does nothing
 * once every module has registered. Several of them come from objects that exist outside the
 * container: the application instance itself, and the locale settings and logger that
 * ServiceLocator's container holds. The Json and the coroutine scopes are the shared ones other
 * modules take with a plain lookup.
 */
package app.di.assembly

import android.app.Application
import android.content.Context
import app.device.AppDeviceInfo
import app.device.DeviceInfo
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.init.AppInitializer
import app.locale.LocaleSettings
import com.allevan.app.KibaApplication
import geofence.GeofenceLogger
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.json.Json
import app.serialization.StringDecoder
import app.viewmodel.AppViewModelFactory
import app.util.get

/**
 * Binds what the running application itself provides: its context, the device it runs on, the
 * container's locale settings and logger, the initializer it starts, the program's Json and its
 * coroutine scopes (the default one and "singleThreadScope", which runs one task at a time).
 */
class ApplicationAssembly(private val application: KibaApplication) : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // Context, Application and KibaApplication all give the one application object, so a
        // lookup by any of the three returns the same instance.
        registry.bind(Context::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(Application::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(KibaApplication::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(DeviceInfo::class, BindingScope.SINGLETON, Unit) { AppDeviceInfo(application) }
        // Read from ServiceLocator when the binding is built, so the locator's container must be
        // set by then.
        registry.bind(LocaleSettings::class, BindingScope.SINGLETON, Unit) { ServiceLocator.container }
        registry.bind(AppInitializer::class, BindingScope.SINGLETON, Unit) { AppInitializer() }
        registry.bind(GeofenceLogger::class, BindingScope.SINGLETON, Unit) { ServiceLocator.container.logger }
        // With ignoreUnknownKeys, decoding skips JSON fields the target class does not declare
        // instead of failing. An example is the run configuration that ContentBindingsModule
        // decodes with this Json.
        registry.bind(Json::class, BindingScope.SINGLETON, Unit) { Json { ignoreUnknownKeys = true } }
        registry.bind(StringDecoder::class, BindingScope.SINGLETON, Unit) { StringDecoder(get<Json>()) }
        registry.bind(AppViewModelFactory::class, BindingScope.SINGLETON, Unit) { AppViewModelFactory(this) }
        // Under a SupervisorJob, a failing child does not cancel this scope or its other children.
        // ContentBindingsModule launches the content's startup on it.
        registry.bind(CoroutineScope::class, BindingScope.SINGLETON, Unit) {
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        // The single-thread executor runs the tasks dispatched here one at a time. The qualifier
        // keeps this scope apart from the default one bound under Unit.
        registry.bind(CoroutineScope::class, BindingScope.SINGLETON, "singleThreadScope") {
            CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
