/*
 * Compares two ActivityRow items by their order fields through a NullableIntComparator, so rows
 * whose order may be null can still be ranked. ItemNameComparator uses it as its primary key.
 */
package app.activity.viewmodel;

import comparisons.NullableIntComparator;

import app.activities.ActivityListItem;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator
{
	public final NullableIntComparator orderComparator;

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2)
	{
		ActivityListItem.ActivityRow activityRow=(ActivityListItem.ActivityRow)obj;
		ActivityListItem.ActivityRow activityRow2=(ActivityListItem.ActivityRow)obj2;
		return this.orderComparator.compare(activityRow.order, activityRow2.order);
	}

	public ItemOrderComparator(NullableIntComparator comparator)
	{
		this.orderComparator=comparator;
	}
}
