/*
 * Declares a bulk insert and reads for stored content activities: by id, all rows, or by a
 * caller-built SQLite query.
 */
package app.content.activity;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;

public interface ContentActivityDao {

    public void insertAll(final ArrayList<ContentActivityEntity> activities);

    public ContentActivityEntity getById(final long activityId);

    public ArrayList<ContentActivityEntity> getAll();

    public ArrayList<ContentActivityEntity> queryActivities(final SupportSQLiteQuery query);
}
