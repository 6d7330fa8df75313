package gc;

/**
 * The registry under the name the inbox's module gives it; {@link app.di.registry.BindingRegistry}
 * is it.
 */
public interface b_2 {
}
