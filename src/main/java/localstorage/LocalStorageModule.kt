package localstorage

import android.content.Context
import app.common.InstallationIdStore
import app.common.StorageContainer
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import kotlinx.serialization.json.Json

/**
 * Binds local storage: its container over the app's SharedPreferences, the storage root, and the
 * Json its values are written with ("localStorage"); readers use the program's Json.
 */
class LocalStorageModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(StorageContainer::class, BindingScope.SINGLETON, Unit) {
            val context = unwrap(resolve(Context::class, Unit, BindingParams())) as Context
            StorageContainer(context.getSharedPreferences("localStorage", Context.MODE_PRIVATE))
        }
        registry.bind(LocalStorage::class, BindingScope.SINGLETON, Unit) {
            InstallationIdStore(unwrap(resolve(StorageContainer::class, Unit, BindingParams())) as StorageContainer)
        }
        registry.bind(Json::class, BindingScope.SINGLETON, "localStorage") { Json {} }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
