package app.binding.modules;

import app.binding.registry.BindingRegistry;
import app.binding.scope.BindingScope;
import app.di.resolver.BindingResolver;

/**
 * A module under the name the commands module gives it: it registers into the registry and is told
 * once every module has registered, through the names it gives the registry and the resolver. The
 * program's registry is both.
 */
public interface BindingsModule extends app.di.assembly.BindingsModule {
    void registerBindings(BindingRegistry registry);

    void onBindingsRegistered(BindingScope scope);

    @Override
    default void registerBindings(app.di.registry.BindingRegistry programRegistry) {
        registerBindings((BindingRegistry) programRegistry);
    }

    @Override
    default void onBindingsRegistered(BindingResolver resolver) {
        onBindingsRegistered((BindingScope) resolver);
    }
}
