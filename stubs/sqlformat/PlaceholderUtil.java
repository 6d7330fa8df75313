// Stands for androidx.room.util.StringUtil (its appendPlaceholders) under the name the decompiled
// code gives it.
package sqlformat;

import androidx.room.util.StringUtil;

public final class PlaceholderUtil {
    private PlaceholderUtil() {}

    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
