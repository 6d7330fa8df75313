// Stands for kotlinx.coroutines.Dispatchers (its IO dispatcher) under the name the decompiled code
// gives it.
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private AppDispatchers() {}
}
