package ic;

import kotlin.reflect.KClass;

/**
 * A binding looked up only when it is asked for, under the name the service binder gives it: a
 * {@link binding.LazyBinding}.
 */
public class a_2<T> extends binding.LazyBinding<T> {
    public a_2(KClass<T> type, c_2 scope, Object qualifier) {
        super(type, scope, qualifier);
    }
}
