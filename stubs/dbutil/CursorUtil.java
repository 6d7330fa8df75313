// Stands for androidx.room.util.CursorUtil under the name the decompiled code gives it.
package dbutil;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
