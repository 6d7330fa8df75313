package registry;

/**
 * The registry handed to a module's registerBindings, under the name the text styles' module gives
 * it; the program's registry is {@link app.di.registry.BindingRegistry}, which takes the modules'
 * bindings as a {@link registrar.BindingRegistrar}.
 */
public interface BindingRegistry {
}
