package app.binding.scope;

import kotlin.reflect.KClass;

/**
 * A binding looked up only when it is asked for, under the name the binding definitions give
 * {@link binding.LazyBinding}.
 */
public class LazyBinding<T> extends binding.LazyBinding<T> {
    public LazyBinding(KClass<T> type, BindingScope scope, Object qualifier) {
        super(type, scope, qualifier);
    }
}
