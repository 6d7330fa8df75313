package app.performers;

import app.converters.StringListConverter;
import app.data.PerformerDaoImpl;

import com.allevan.event.dao.EventDatabase_Impl;

import d2.e_2;

import i2.f_2;

public final class PerformerInsertionAdapter extends e_2 {
    public final PerformerDaoImpl database;

    public PerformerInsertionAdapter(PerformerDaoImpl performerDaoImpl, EventDatabase_Impl eventDatabase_Impl) {
        super(eventDatabase_Impl);
        this.database = performerDaoImpl;
    }

    @Override
    public final String c() {
        // A constraint conflict aborts this statement; it neither replaces nor skips the row.
        return "INSERT OR ABORT INTO `PerformerEntity` (`id`,`name`,`subtitle`,`description`,`order`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        PerformerEntity performerEntity = (PerformerEntity) obj;
        // Placeholders are 1-based and must follow the column order of the statement in c().
        statement.k(1, performerEntity.id);
        statement.k(2, performerEntity.name);
        String str = performerEntity.subtitle;
        // Subtitle, description and order are nullable, so a missing value is bound as SQL NULL.
        if (str == null) {
            statement.X(3);
        } else {
            statement.k(3, str);
        }
        String str2 = performerEntity.description;
        if (str2 == null) {
            statement.X(4);
        } else {
            statement.k(4, str2);
        }
        Integer num = performerEntity.order;
        if (num == null) {
            statement.X(5);
        } else {
            statement.A(5, num.intValue());
        }
        this.database.getClass();
        // Photos and tags are each stored in one column as a string made by StringListConverter.
        statement.k(6, StringListConverter.fromList(performerEntity.photos));
        statement.k(7, StringListConverter.fromList(performerEntity.tags));
    }
}
