package app.binding.registry;

/**
 * The registry handed to a module's registerBindings, under the name the commands module gives it;
 * the program's registry is {@link app.di.registry.BindingRegistry}, which takes the module's
 * bindings as an {@link app.binding.registrar.BindingRegistrar}.
 */
public interface BindingRegistry {
}
