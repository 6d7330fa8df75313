// Stands for kotlinx.coroutines.Dispatchers under its obfuscated name in the decompiled code: its
// Default and IO dispatchers.
package oe;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Q_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private Q_2() {}
}
