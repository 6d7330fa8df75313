// Stands for androidx.compose.runtime.SnapshotStateKt (collectAsState of a flow) under its
// obfuscated name in the decompiled code: a state flow starts from its value, another flow from
// null.
package S1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class b_2 {
    private b_2() {}

    /** collectAsState; default bit 2 leaves the context at its default. */
    public static State a(Flow flow, Composer composer) {
        Object initial = flow instanceof StateFlow ? ((StateFlow) flow).getValue() : null;
        return SnapshotStateKt.collectAsState(flow, initial, null, composer, 0, 2);
    }
}
