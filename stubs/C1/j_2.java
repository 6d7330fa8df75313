// Stands for androidx.compose.runtime.SnapshotStateKt (its mutableStateOf) under its obfuscated
// name in the decompiled code.
package C1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class j_2 {
    private j_2() {}

    public static <T> MutableState<T> s(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
