package app.badges2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.badges.BadgeLocalStore
import app.badges.BadgesRepository
import app.badges.ConcreteBadgesApiService
import app.badges.ConcreteBadgesRepository
import app.badges.FileBadgeStore
import app.badges3.BadgesViewModel
import app.common.ProjectUrlResolver
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import features.FeatureRegistry
import geofence.GeofenceLogger
import kotlinx.coroutines.Dispatchers
import pelvalia.api.PelvaliaApi
import java.io.File
import kotlin.reflect.KClass

/**
 * Binds the badges feature (Pelvalia.Badges), the badge collection's view model, the badges
 * repository over the account API and the store that keeps the list in local storage, and the
 * folder ("badges") their images are cached in. The R8-merged CoreBindings and FeatureBindings
 * build the Java copies of the repository and the store; until they compile, this module binds
 * the badges.
 */
class BadgesBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, BadgesFeature.DEFAULT_FEATURE_KEY) { _: BindingResolver, _: BindingParams -> BadgesFeature() }
        registry.bind(String::class, BindingScope.SINGLETON, "badges") { File(get(Context::class).filesDir, "badges").path }
        registry.bind(BadgeLocalStore::class, BindingScope.PROVIDER, Unit) {
            FileBadgeStore(get(ProjectUrlResolver::class), unwrap(resolve(String::class, "badges", BindingParams())) as String)
        }
        registry.bind(BadgesRepository::class, BindingScope.PROVIDER, Unit) {
            val cacheDir = unwrap(resolve(String::class, "badges", BindingParams())) as String
            ConcreteBadgesRepository(
                ConcreteBadgesApiService(get(PelvaliaApi::class), get(ProjectUrlResolver::class), cacheDir, Dispatchers.IO),
                get(BadgeLocalStore::class),
            )
        }
        registry.bind(ViewModel::class, BindingScope.PROVIDER, BadgesViewModel::class.java) {
            BadgesViewModel(get(BadgesRepository::class), get(GeofenceLogger::class))
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> BindingResolver.get(type: KClass<T>): T = unwrap(resolve(type, Unit, BindingParams())) as T
    }
}
