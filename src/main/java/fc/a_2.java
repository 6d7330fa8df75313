package fc;

import app.di.registry.BindingRegistry;
import app.di.resolver.BindingResolver;

/**
 * A module under the name the inbox's module gives it: it registers into the registry ({@link
 * gc.b_2}) and is told once every module has registered ({@link ic.c_2}).
 */
public interface a_2 extends app.di.assembly.BindingsModule {
    void registerBindings(gc.b_2 registry);

    void onBindingsRegistered(ic.c_2 scope);

    @Override
    default void registerBindings(BindingRegistry registry) {
        registerBindings((gc.b_2) registry);
    }

    @Override
    default void onBindingsRegistered(BindingResolver resolver) {
        onBindingsRegistered((ic.c_2) resolver);
    }
}
