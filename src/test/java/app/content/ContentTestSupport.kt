package app.content

import android.content.Context
import android.content.ContextWrapper
import app.content.di.ContentBindingsModule
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.event.dao.EventDatabase
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * The program's container with the application's own bindings and the given modules, as the
 * application builds it at start. The application is not started: it only lends its context.
 */
class ContentTestSupport(vararg modules: BindingsModule = arrayOf(ContentBindingsModule())) {
    val registry = BindingRegistry()

    init {
        // A new process starts without a published event database file
        EventDatabase.scope.value = null
        val application = KibaApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(application, RuntimeEnvironment.getApplication())
        registry.register(ApplicationAssembly(application))
        registry.register(*modules)
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        for (entry in registry.pendingAssemblies) entry.assembly.onBindingsRegistered(registry)
        registry.pendingAssemblies.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T = unwrap(registry.resolve(type, Unit, BindingParams())) as T
}
