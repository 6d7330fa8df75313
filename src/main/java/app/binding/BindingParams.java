package app.binding;

/**
 * The arguments handed to a binding's factory, under the name the onboarding's binding factories
 * give them: the base of {@link parameters.BindingParams} and so of
 * {@link app.di.binding.BindingParams}, so the arguments the registry hands on are this too.
 * {@link #args} are its values.
 */
public class BindingParams extends app.binding.registry.BindingParams {
    public final Object[] args;

    public BindingParams(Object... args) {
        super(args);
        this.args = args;
    }
}
