package gc;

/**
 * The arguments handed to a binding's lookup, under the name the service binder gives them; the
 * same as {@link app.di.binding.BindingParams}.
 */
public class a_2 extends app.di.binding.BindingParams {
    public a_2(Object... values) {
        super(values);
    }
}
