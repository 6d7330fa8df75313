package app.ui3

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.ui4.BindingFactory
import app.util.unwrap
import binding.LazyBinding
import localization.LocalizationService2
import themeui.ThemeResources
import kotlin.reflect.KClass

/**
 * Binds the app's Compose theme and the main activity's overlay Compose content: the draft badge
 * over the screen and the alert when draft content is signed out, in that theme. The localization
 * is looked up when a text is first asked for.
 */
class OverlayBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // The interface kit's theme resources, as its root module binds them; lookups of the
        // theme provider find them.
        registry.register(ThemeResources::class, BindingScope.PROVIDER, Unit, BindingFactory())
        registry.bind(ComposeContentBinder::class, BindingScope.PROVIDER, Unit) {
            val localization = LazyBinding(LocalizationService2::class, this, Unit)
            ContentViewBinder(
                get(), get(), get(),
                object : LocalizationService2 {
                    override fun localize(key: String) = localization.get().localize(key)
                },
                get(), get(),
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    private companion object {
        inline fun <reified T : Any> BindingResolver.get(): T = get(T::class)

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> BindingResolver.get(type: KClass<T>): T = unwrap(resolve(type, Unit, BindingParams())) as T
    }
}
