// Stands for com.google.android.material.resources.MaterialResources under the name and members the
// decompiled code gives it.
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.resources.MaterialResources;

public final class ThemeUtils {
    private ThemeUtils() {}

    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** isFontScaleAtLeast1_3: whether the font scale is at least 1.3. */
    public static boolean isRtl(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }
}
