package di;

import app.di.resolver.BindingResolver;

import binding.LazyBinding;

import kotlin.reflect.KClass;

/**
 * A binding looked up only when it is asked for ({@link LazyBinding}), under the name the
 * performers' binding factory gives it.
 */
public class BindingProvider<T> extends LazyBinding<T> {
    public BindingProvider(KClass<T> type, BindingResolver scope, Object qualifier) {
        super(type, scope, qualifier);
    }
}
