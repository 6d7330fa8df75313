// Stands for androidx.room.util.DBUtil under the name the decompiled code gives it.
package f2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DBUtil {
    private DBUtil() {}

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy, null);
    }
}
