// Stands for androidx.compose.ui.graphics.AndroidCanvas_androidKt (its nativeCanvas) under its
// obfuscated name in the decompiled code.
package g0;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public final class r_2 {
    private r_2() {}

    public static android.graphics.Canvas a(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
