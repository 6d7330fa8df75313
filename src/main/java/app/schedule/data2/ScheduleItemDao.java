/*
 * Data access contract for schedule item entities. It covers bulk insert, lookup by id, lookup by
 * stage or activity, and a filter that returns whatever rows the given SupportSQLiteQuery selects.
 */
package app.schedule.data2;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;

public interface ScheduleItemDao {
    void insertItems(ArrayList<ScheduleItemEntity> items);

    ScheduleItemEntity getItemById(long id);

    ArrayList<ScheduleItemEntity> getItemsByStage(long stageId);

    ArrayList<ScheduleItemEntity> getItemsByActivity(long activityId);

    ArrayList<ScheduleItemEntity> getItemsByFilter(SupportSQLiteQuery query);
}
