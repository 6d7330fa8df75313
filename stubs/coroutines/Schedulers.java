// Stands for kotlinx.coroutines.Dispatchers (its IO dispatcher, the background one the
// repositories read on) under the name and member the decompiled code gives it.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Schedulers {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private Schedulers() {}
}
