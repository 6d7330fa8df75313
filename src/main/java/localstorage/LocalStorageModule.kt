package localstorage

import android.content.Context
import app.common.ProjectUrlResolver
import app.common.StorageContainer
import app.conditions.JsonCondition
import app.di.ModuleBindings
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import binding.LazyBinding
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.localstorage.LocalStorageQueryCondition
import kotlinx.serialization.json.Json

/**
 * Binds local storage: its container over the app's SharedPreferences, the storage service (the
 * storage root that fills URL placeholders for the project of the run configuration), the Json its
 * values are written with ("localStorage", through ModuleBindings; readers use the program's Json)
 * and the local storage query condition.
 */
class LocalStorageModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(StorageContainer::class, BindingScope.SINGLETON, Unit) {
            val context = unwrap(resolve(Context::class, Unit, BindingParams())) as Context
            StorageContainer(context.getSharedPreferences("localStorage", Context.MODE_PRIVATE))
        }
        registry.bind(ProjectUrlResolver::class, BindingScope.PROVIDER, Unit) {
            val configuration = unwrap(resolve(RunConfiguration::class, Unit, BindingParams())) as RunConfiguration
            ProjectUrlResolver(configuration.content.project, unwrap(resolve(StorageContainer::class, Unit, BindingParams())) as StorageContainer)
        }
        registry.bind(LocalStorage::class, BindingScope.PROVIDER, Unit) {
            unwrap(resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        }
        registry.register(Json::class, BindingScope.SINGLETON, "localStorage", ModuleBindings(1))
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, LocalStorageQueryCondition.conditionKey) {
            LocalStorageQueryCondition(LazyBinding(ProjectUrlResolver::class, this, Unit))
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
