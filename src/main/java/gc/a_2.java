package gc;

/**
 * The arguments handed to a binding's factory, under the name the modules' factories give them:
 * the base of {@link app.di.binding.BindingParams}, so the arguments the registry hands on are
 * this too. A lookup given one ({@link ic.c_2#c}) hands them on as the program's own.
 */
public class a_2 extends bindings.BindingParams {
    public final Object[] values;

    public a_2(Object... values) {
        super(values);
        this.values = values;
    }
}
