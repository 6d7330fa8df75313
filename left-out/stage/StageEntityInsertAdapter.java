package stage;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.Converters;

import d2.e_2;

import headers.HeaderReader;

import i2.f_2;

public final class StageEntityInsertAdapter extends e_2 {
    public final HeaderReader __converters;

    public StageEntityInsertAdapter(HeaderReader headerReader, EventDatabase_Impl eventDatabase_Impl) {
        super(eventDatabase_Impl);
        this.__converters = headerReader;
    }

    @Override
    public final String c() {
        // With OR ABORT, a row whose id already exists fails the statement instead of replacing
        // the old row.
        return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        StageEntity stageEntity = (StageEntity) obj;
        // Indices are 1-based and must match the column order in c(): id=1 through stageOrder=7.
        statement.A(1, stageEntity.id);
        statement.k(2, stageEntity.name);
        String subtitle = stageEntity.subtitle;
        // Nullable columns are bound as SQL NULL explicitly rather than being skipped.
        if (subtitle == null) {
            statement.X(3);
        } else {
            statement.k(3, subtitle);
        }
        Object converterInstance = this.__converters.value;
        // Photos and tags are each stored as JSON text in a single column.
        String list = Converters.toJson(stageEntity.photos);
        statement.k(4, list);
        String list2 = Converters.toJson(stageEntity.tags);
        statement.k(5, list2);
        String stageDetailLink = stageEntity.stageDetailLink;
        if (stageDetailLink == null) {
            statement.X(6);
        } else {
            statement.k(6, stageDetailLink);
        }
        Integer stageOrder = stageEntity.stageOrder;
        if (stageOrder == null) {
            statement.X(7);
        } else {
            statement.A(7, stageOrder.intValue());
        }
    }
}
