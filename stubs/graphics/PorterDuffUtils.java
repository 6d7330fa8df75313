// Stands for com.google.android.material.internal.ViewUtils (its parseTintMode) under the name the
// decompiled code gives it.
package graphics;

import android.graphics.PorterDuff;
import com.google.android.material.internal.ViewUtils;

public final class PorterDuffUtils {
    private PorterDuffUtils() {}

    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
