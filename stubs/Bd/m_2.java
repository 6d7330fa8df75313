// Stands for androidx.compose.ui.geometry.SizeKt (its Size builder, packed) under its obfuscated
// name in the decompiled code.
package Bd;

import androidx.compose.ui.geometry.SizeKt;

public final class m_2 {
    private m_2() {}

    public static long b(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
