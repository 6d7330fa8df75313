/*
 * Binds a ContentActivityEntity to a seven-column INSERT OR ABORT statement for Room's
 * EntityInsertionAdapter, which ContentActivityDaoImpl.insertAll drives inside its transaction.
 * Placeholders are numbered from 1 in column order, from id through activityOrder. Null subtitle,
 * description and order bind SQL NULL, and photos and tags are written as JSON strings.
 */
package app.content.activity;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentActivityInsertAdapter extends EntityInsertionAdapter {
    public ContentActivityInsertAdapter(final ContentActivityDaoImpl owner, final EventDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a duplicate id makes the statement fail, and insertAll then rolls back
        // the batch.
        return "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`,`tags`,`activityOrder`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // Any object other than a ContentActivityEntity throws ClassCastException here.
        final ContentActivityEntity entity = (ContentActivityEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        String text = entity.subtitle;
        if (text == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, text);
        }

        text = entity.description;
        if (text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, text);
        }

        // The owner's converter is read, but the list conversions are static
        StringListConverter converters = this.owner.converters;
        statement.bindString(5, StringListConverter.toJson(entity.photos));
        statement.bindString(6, StringListConverter.toJson(entity.tags));
        Integer activityOrder = entity.activityOrder;
        if (activityOrder == null) {
            statement.bindNull(7);
        } else {
            // The Integer widens to long for binding, so an order of 3 binds 3L.
            statement.bindLong(7, activityOrder.intValue());
        }

    }

    /**
     * Back-reference to the DAO, read only in bind to get its converters field.
     */
    public final ContentActivityDaoImpl owner;
}
