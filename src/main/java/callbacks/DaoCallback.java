package callbacks;

import androidx.collection.LongSparseArray;

import app.schedule.ScheduleItemDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A batch of a DAO's relation fetch: kind 1, the one the schedule item DAO builds, loads a batch
 * of time slots.
 */
public final class DaoCallback implements Function1 {
    public final Object owner;
    public final int kind;

    public DaoCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object map) {
        ((ScheduleItemDaoImpl) owner).fetchTimeSlots((LongSparseArray) map);
        return Unit.INSTANCE;
    }
}
