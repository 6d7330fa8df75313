package features

import androidx.collection.LongSparseArray
import androidx.room.util.recursiveFetchLongSparseArray
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import feature.FeatureBase

/**
 * Binds features under their keys, where the feature resolver looks them up.
 */
object FeatureRegistry {
    @JvmStatic
    fun register(registry: BindingRegistry, key: FeatureKey, factory: Function2<*, *, *>) =
        registry.register(FeatureBase::class, BindingScope.PROVIDER, key, factory)

    /** [register], for a module that names the registry bindings.BindingRegistry. */
    @JvmStatic
    fun register(registry: bindings.BindingRegistry, key: FeatureKey, factory: Function2<*, *, *>) =
        register(registry as BindingRegistry, key, factory)

    /** [register], under the name the editorial page module calls it by. */
    @JvmStatic
    fun registerFeatureResolver(registry: bindings.BindingRegistry, key: FeatureKey, factory: Function2<*, *, *>) =
        register(registry as BindingRegistry, key, factory)

    /** Loads the related rows of [map]'s keys through [fetch], in batches that SQLite takes at once. */
    @JvmStatic
    fun <V> fetchInBatches(map: LongSparseArray<V>, fetch: (LongSparseArray<V>) -> Unit) =
        recursiveFetchLongSparseArray(map, false, fetch)
}
