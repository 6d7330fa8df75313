// Stands for androidx.compose.runtime.StructuralEqualityPolicy under its obfuscated name in the
// decompiled code: the policy instance.
package N;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class x1_2 {
    public static final SnapshotMutationPolicy a = SnapshotStateKt.structuralEqualityPolicy();

    private x1_2() {}
}
