package binding;

/**
 * The arguments handed to a binding's factory, under the name the local storage's readers and
 * writers give them; the same as {@link app.di.binding.BindingParams}.
 */
public class BindingParams extends app.di.binding.BindingParams {
    public BindingParams(Object... values) {
        super(values);
    }
}
