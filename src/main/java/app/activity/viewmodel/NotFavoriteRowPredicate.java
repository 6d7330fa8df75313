package app.activity.viewmodel;

import app.activities.ActivityListItem;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Tells whether an item of the activities list leaves the favourites mode's list.
 */
public final class NotFavoriteRowPredicate implements Function1 {
	public final Object target;

	public NotFavoriteRowPredicate(Set target)
	{
		this.target=target;
	}

	@Override
	public final Object invoke(Object p0)
	{
		Object objInvoke;
				ActivityListItem listItem=(ActivityListItem)p0;
				ActivityListItem.ActivityRow activityRow;
				if(listItem instanceof ActivityListItem.ActivityRow)
				{
					activityRow=(ActivityListItem.ActivityRow)listItem;
				}
				else
				{
					activityRow=null;
				}
				// Case 0 is the removeAll predicate for favourites mode. It returns true, meaning
				// remove, for activity rows whose id is not in the target set. Non-row items
				// return false, so they are kept.
				if(activityRow!=null)
				{
					Long id=activityRow.id;
					objInvoke=Boolean.valueOf(!((Set)this.target).contains(id));
				}
				else
				{
					objInvoke=false;
				}
				return objInvoke;
	}
}
