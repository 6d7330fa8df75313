// Stands for kotlinx.coroutines.Dispatchers under the name the decompiled code gives it: its IO
// dispatcher, under the same member name as in oe.Q_2.
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private DispatcherProvider() {}
}
