package binding;

/**
 * The registry handed to a module's registerBindings, under the name the modules give it; the
 * program's registry is {@link app.di.registry.BindingRegistry}, which takes the modules' bindings
 * as a {@link registration.BindingRegistrar}.
 */
public interface BindingRegistry {
}
