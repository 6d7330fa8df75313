package app.scope;

import binding.LazyBinding;

import kotlin.reflect.KClass;

/**
 * A binding looked up only when it is asked for, under the name the onboarding's binding factories
 * give {@link LazyBinding}.
 */
public class LazyProvider<T> extends LazyBinding<T> {
    public LazyProvider(KClass<T> type, BindingScope scope, Object qualifier) {
        super(type, scope, qualifier);
    }
}
