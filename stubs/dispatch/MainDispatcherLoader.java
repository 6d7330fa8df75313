// Stands for kotlinx.coroutines.internal.MainDispatcherLoader under the name the decompiled code
// gives it: the Main dispatcher it loads.
package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;

    private MainDispatcherLoader() {}
}
