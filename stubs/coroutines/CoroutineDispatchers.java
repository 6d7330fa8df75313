// Stands for kotlinx.coroutines.Dispatchers (its Main dispatcher) under the name the decompiled
// code gives it.
package coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private CoroutineDispatchers() {}
}
