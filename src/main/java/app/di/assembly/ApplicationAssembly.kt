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

/**
 * Binds what the running application itself provides: its context, the device it runs on, the
 * container's locale settings and the initializer it starts.
 */
class ApplicationAssembly(private val application: KibaApplication) : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(Context::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(Application::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(KibaApplication::class, BindingScope.SINGLETON, Unit) { application }
        registry.bind(DeviceInfo::class, BindingScope.SINGLETON, Unit) { AppDeviceInfo(application) }
        registry.bind(LocaleSettings::class, BindingScope.SINGLETON, Unit) { ServiceLocator.container }
        registry.bind(AppInitializer::class, BindingScope.SINGLETON, Unit) { AppInitializer() }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
