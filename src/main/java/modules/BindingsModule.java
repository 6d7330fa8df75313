package modules;

import app.di.resolver.BindingResolver;

/**
 * A module as the modules name it: it registers into the registry and is told once every module
 * has registered, through whichever names its methods give the registry and the resolver. The
 * program's registry is all of them, so each of these is called with it and a module answers the
 * one it overrides.
 */
public interface BindingsModule extends app.di.assembly.BindingsModule {
    default void registerBindings(bindings.BindingRegistry registry) {}

    default void registerBindings(binding.BindingRegistry registry) {}

    default void registerBindings(registry.BindingRegistry bindingRegistry) {}

    default void onBindingsRegistered(scopes.BindingScope scope) {}

    default void onBindingsRegistered(resolution.DependencyResolver resolver) {}

    default void onBindingsRegistered(scope.BindingScope scope) {}

    @Override
    default void registerBindings(app.di.registry.BindingRegistry programRegistry) {
        registerBindings((bindings.BindingRegistry) programRegistry);
        registerBindings((binding.BindingRegistry) programRegistry);
        registerBindings((registry.BindingRegistry) programRegistry);
    }

    @Override
    default void onBindingsRegistered(BindingResolver resolver) {
        onBindingsRegistered((scopes.BindingScope) resolver);
        onBindingsRegistered((resolution.DependencyResolver) resolver);
        onBindingsRegistered((scope.BindingScope) resolver);
    }
}
