package app.binding;

/**
 * The arguments handed to a binding's factory, under the name the onboarding's binding factories
 * give them: the root of {@link parameters.BindingParams} and so of
 * {@link app.di.binding.BindingParams}, so the arguments the registry hands on are this too.
 * {@link #args} are its values.
 */
public class BindingParams {
    public final Object[] args;

    public BindingParams(Object... args) {
        this.args = args;
    }
}
