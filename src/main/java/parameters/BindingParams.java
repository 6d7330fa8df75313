package parameters;

/**
 * The arguments handed to a binding's factory, under the name the counters' binding factory gives
 * them: the base of {@link gc.a_2} and so of {@link app.di.binding.BindingParams}, so the arguments
 * the registry hands on are this too.
 */
public class BindingParams extends app.binding.BindingParams {
    public BindingParams(Object... args) {
        super(args);
    }
}
