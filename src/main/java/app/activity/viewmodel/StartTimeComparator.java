/*
 * Orders TimedScheduleItem values by passing their time slots to j0_2.o. ActivityDetailMapper uses
 * it to sort the schedule rows.
 */
package app.activity.viewmodel;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.event.data.TimedScheduleItem;

import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator
{
	@Override
	public final int compare(Object obj, Object obj2)
	{
		TimedScheduleItem timedScheduleItem=(TimedScheduleItem)obj;
		TimedScheduleItem timedScheduleItem2=(TimedScheduleItem)obj2;
		return j0_2.o(timedScheduleItem.getTimeSlot(), timedScheduleItem2.getTimeSlot());
	}
}
