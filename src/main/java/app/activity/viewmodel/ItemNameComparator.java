/*
 * Gives the final order of activity rows. The order value decides first. On a tie, both rows'
 * names are lower-cased in the view model's locale and passed to j0_2.o, whose result decides.
 * Both arguments must be ActivityRow.
 */
package app.activity.viewmodel;

import collect.Intrinsics;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.lists.ListViewModel;

import app.activities.ActivityListItem;

import java.util.Comparator;

public final class ItemNameComparator<T> implements Comparator
{
	public final ItemOrderComparator orderComparator;
	public final ActivitiesListViewModel viewModel;

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2)
	{
		int iCompare=this.orderComparator.compare(obj, obj2);
		if(iCompare==0)
		{
			ActivityListItem.ActivityRow activityRow=(ActivityListItem.ActivityRow)obj;
			ListViewModel listViewModel=this.viewModel;
			// Lower-casing uses the screen's locale rather than the device default, so case
			// folding follows that locale's rules.
			String lowerCase=activityRow.name.toLowerCase(listViewModel.locale);
			Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
			ActivityListItem.ActivityRow activityRow2=(ActivityListItem.ActivityRow)obj2;
			String lowerCase2=activityRow2.name.toLowerCase(listViewModel.locale);
			Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
			iCompare=j0_2.o(lowerCase, lowerCase2);
		}
		return iCompare;
	}

	public ItemNameComparator(ItemOrderComparator comparator, ActivitiesListViewModel activitiesListViewModel)
	{
		this.orderComparator=comparator;
		this.viewModel=activitiesListViewModel;
	}
}
