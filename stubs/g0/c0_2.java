// Stands for androidx.compose.ui.graphics.RectangleShapeKt under its obfuscated name in the
// decompiled code: the rectangle shape.
package g0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class c0_2 {
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private c0_2() {}
}
