// Stands for androidx.core.graphics.drawable.DrawableKt (its toBitmap with the default config) under
// the name the decompiled code gives it.
package drawables;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableKt;

public final class DrawableConverter {
    private DrawableConverter() {}

    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        return DrawableKt.toBitmap(drawable, width, height, null);
    }
}
