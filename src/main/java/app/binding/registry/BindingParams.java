package app.binding.registry;

/**
 * The arguments handed to a binding's factory, under the name the binding definitions give them:
 * the root of {@link app.binding.BindingParams} and so of {@link app.di.binding.BindingParams}, so
 * the arguments the registry hands on are this too. {@link #a} are its values.
 */
public class BindingParams {
    public final Object[] a;

    public BindingParams(Object... a) {
        this.a = a;
    }
}
