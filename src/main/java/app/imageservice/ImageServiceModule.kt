package app.imageservice

import android.content.Context
import app.assets.AssetsManager
import app.configuration.AssetsConfigurationHolder
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.ui.widgets.CallbackAdapter
import app.util.unwrap
import geofence.GeofenceLogger

/**
 * Binds the image service over the content's assets and the image client, its lookups as
 * function values. ImageModule binds them through factories that R8 merged with other areas'
 * bindings; until those compile, this module does it.
 */
class ImageServiceModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ImageService::class, BindingScope.PROVIDER, Unit) {
            ConcreteImageService(
                unwrap(resolve(AssetsManager::class, Unit, BindingParams())) as AssetsManager,
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                unwrap(resolve(AssetsConfigurationHolder::class, Unit, BindingParams())) as AssetsConfigurationHolder,
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
            )
        }
        registry.bind(ImageClient::class, BindingScope.PROVIDER, Unit) {
            val service = unwrap(resolve(ImageService::class, Unit, BindingParams())) as ImageService
            ImageClient(ImageDrawableAdapter(service), ServiceLambda(service, 0), CallbackAdapter(service, 1), ImageRatioAdapter(service))
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
