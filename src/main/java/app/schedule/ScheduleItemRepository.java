/*
 * Declares schedule item lookups by key string, SQLite query, long time or id list, each returning
 * an ArrayList.
 */
package app.schedule;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public interface ScheduleItemRepository {
    ArrayList findByKey(String str);

    ArrayList findByRange(SupportSQLiteQuery range);

    ArrayList findByTime(long j);

    ArrayList findByIds(List list);
}
