/*
 * Room insertion adapter that writes one PerformerEntity per row into the PerformerEntity table.
 * createQuery gives the statement, and bind fills its seven placeholders from an entity.
 */
package app.performers;

import converters.StringListConverter;

import com.allevan.event.dao.EventDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PerformerInsertionAdapter extends EntityInsertionAdapter {
    public final PerformerDao_Impl database;

    public PerformerInsertionAdapter(PerformerDao_Impl performerDaoImpl, EventDatabase_Impl eventDatabase_Impl) {
        super(eventDatabase_Impl);
        this.database = performerDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `PerformerEntity` (`id`,`name`,`subtitle`,`description`,`order`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PerformerEntity performerEntity = (PerformerEntity) obj;
        // Indexes start at 1 and follow the column list in createQuery, so reordering either side
        // means changing both.
        statement.bindString(1, performerEntity.id);
        statement.bindString(2, performerEntity.name);
        String str = performerEntity.subtitle;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = performerEntity.description;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        Integer num = performerEntity.order;
        if (num == null) {
            statement.bindNull(5);
        } else {
            // The Integer is widened to long because SQLite statements bind whole numbers as long.
            statement.bindLong(5, num.intValue());
        }
        this.database.getClass();
        // Both lists are stored as single strings built by StringListConverter.toJson.
        statement.bindString(6, StringListConverter.toJson(performerEntity.photos));
        statement.bindString(7, StringListConverter.toJson(performerEntity.tags));
    }
}
