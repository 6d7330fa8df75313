package bindings;

/**
 * The arguments handed to a binding's factory, under the name the modules give them; the same as
 * {@link app.di.binding.BindingParams}.
 */
public class BindingParams extends app.di.binding.BindingParams {
    public BindingParams(Object... values) {
        super(values);
    }
}
