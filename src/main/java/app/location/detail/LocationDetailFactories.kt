package app.location.detail

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/**
 * Builds the location detail feature (what LocationDetailBindings registers under its key).
 */
class LocationDetailFeatureFactory : (BindingResolver, BindingParams) -> Any {
    override fun invoke(resolver: BindingResolver, params: BindingParams): Any = LocationDetailFeature()
}
