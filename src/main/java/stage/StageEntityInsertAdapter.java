/*
 * Room insertion adapter for StageEntity. It supplies the insert SQL and binds one entity's fields
 * to the seven placeholders in column order. The photos and tags are stored as JSON text through
 * StringListConverter, and each null field is bound as SQL NULL.
 */
package stage;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import androidx.room.EntityInsertionAdapter;

import headers.HeaderReader;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StageEntityInsertAdapter extends EntityInsertionAdapter {
    public final HeaderReader __converters;

    public StageEntityInsertAdapter(HeaderReader headerReader, EventDatabase_Impl eventDatabase_Impl) {
        super(eventDatabase_Impl);
        this.__converters = headerReader;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row fail the statement instead of replacing or skipping it.
        return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        StageEntity stageEntity = (StageEntity) obj;
        // Bind indexes start at 1 and must follow the column order in createQuery, because a
        // shifted index would store values in the wrong columns.
        statement.bindLong(1, stageEntity.id);
        statement.bindString(2, stageEntity.name);
        String subtitle = stageEntity.subtitle;
        if (subtitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, subtitle);
        }
        Object converterInstance = this.__converters.converters;
        String list = StringListConverter.toJson(stageEntity.photos);
        // The lists are bound as strings without a null check, so they depend on the constructor's
        // required photos and tags.
        statement.bindString(4, list);
        String list2 = StringListConverter.toJson(stageEntity.tags);
        statement.bindString(5, list2);
        String stageDetailLink = stageEntity.stageDetailLink;
        if (stageDetailLink == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, stageDetailLink);
        }
        Integer stageOrder = stageEntity.stageOrder;
        if (stageOrder == null) {
            statement.bindNull(7);
        } else {
            // The order is widened to a long for SQLite, for example 3 is bound as 3.
            statement.bindLong(7, stageOrder.intValue());
        }
    }
}
