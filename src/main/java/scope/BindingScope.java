package scope;

/**
 * The resolver handed to the bindings' factories, under the name the modules give it: the lookup
 * of {@link scopes.BindingScope}, given its arguments under their name there.
 */
public interface BindingScope extends scopes.BindingScope {
}
