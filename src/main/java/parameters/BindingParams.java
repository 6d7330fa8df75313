package parameters;

/**
 * The arguments handed to a binding's factory, under the name the counters' binding factory gives
 * them: the root of {@link gc.a_2} and so of {@link app.di.binding.BindingParams}, so the arguments
 * the registry hands on are this too. {@link #args} are its values.
 */
public class BindingParams {
    public final Object[] args;

    public BindingParams(Object... args) {
        this.args = args;
    }
}
