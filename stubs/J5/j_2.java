// Stands for Compose helpers that R8 merged under this obfuscated name in the decompiled code:
// SnapshotIntStateKt's mutableIntStateOf and ClipKt's clip.
package J5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class j_2 {
    private j_2() {}

    public static MutableIntState p(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static Modifier g(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
