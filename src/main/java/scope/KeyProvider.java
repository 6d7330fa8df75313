package scope;

import app.di.resolver.BindingResolver;

import kotlin.reflect.KClass;

/**
 * A lazy lookup under the name the module bindings give it: {@link binding.LazyBinding}.
 */
public class KeyProvider<T> extends binding.LazyBinding<T> {
    public KeyProvider(KClass<T> type, BindingResolver scope, Object qualifier) {
        super(type, scope, qualifier);
    }
}
