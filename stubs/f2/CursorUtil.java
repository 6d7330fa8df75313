// Stands for androidx.room.util.CursorUtil under the name and members the decompiled code gives it.
package f2;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {}

    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
