package app.schedule;

import range.Range;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups return raw ArrayLists, so no element type is fixed here.
 */
public interface ScheduleItemRepository {
    ArrayList findByKey(String str);

    ArrayList findByRange(Range range);

    ArrayList findByTime(long j);

    ArrayList findByKeys(List list);
}
