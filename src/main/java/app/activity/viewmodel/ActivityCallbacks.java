/*
 * One Function1 class serves five unrelated callbacks, chosen by classId. target holds whatever
 * the chosen case casts it to: a set, a fragment, a screen state, a list view model or a brush. A
 * mismatched pair fails with a ClassCastException.
 */
package app.activity.viewmodel;

import kotlin.Unit;

import functions.Function1;

import collect.Intrinsics;

import kotlin.reflect.KProperty;

import app.activities.ActivityListItem;
import app.store.ActionStore;
import app.schedule.list.ScheduleListFragment;
import app.list.ui.ListScreenState;
import app.list.favorites.TappedListItem;
import app.list.favorites.TappedMyFavorites;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.interfacekit.list.viewmodel.ListViewModel;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.time.ZonedDateTime;
import java.util.Set;

public final class ActivityCallbacks implements Function1
{
	public final int classId;
	public final Object target;

	public ActivityCallbacks(Object target, int classId)
	{
		this.classId=classId;
		this.target=target;
	}

	@Override
	public final Object invoke(Object p0)
	{
		Object objInvoke;
		KProperty[] kPropertyArr;
		switch(this.classId)
		{
			// Removal predicate for rows. An ActivityRow whose id is not in the target set returns
			// true and is dropped. For example, with target {3}, a row with id 5 gives true. Items
			// that are not ActivityRow, such as widget groups, give false and stay.
			case 0:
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
			// Timeline tap. If the event is already selected, it dispatches a remove from My
			// Schedule, otherwise an add, passing the item id, title and start.
			case 1:
				kPropertyArr=ScheduleListFragment.$$delegatedProperties;
				Intrinsics.checkNotNullParameter((TimelineAdapter.EventInfo)p0, "selectedItem");
				ScheduleListViewModel viewModel=((ScheduleListFragment)this.target).getViewModel();
				TimelineAdapter.EventInfo eventInfo=(TimelineAdapter.EventInfo)p0;
				long j=eventInfo.getScheduleItemId();
				String str=eventInfo.getTitle();
				boolean z=eventInfo.isSelected();
				ZonedDateTime zonedDateTime=eventInfo.getStart();
				ActionStore actionStore=viewModel.getActions();
				if(z)
				{
					actionStore.dispatch(new ScheduleAction.User.TappedRemoveFromMySchedule(j, str, zonedDateTime));
				}
				else
				{
					actionStore.dispatch(new ScheduleAction.User.TappedAddToMySchedule(j, str, zonedDateTime));
				}
				return Unit.INSTANCE;
			// Wraps any tapped list item in TappedListItem and dispatches it to the screen view
			// model's action source.
			case 2:
				kPropertyArr=ListScreenState.$$delegatedProperties;
				Intrinsics.checkNotNullParameter(p0, "it");
				ListViewModel viewModel2=((ListScreenState)this.target).getViewModel();
				TappedListItem tappedListItem=new TappedListItem(p0);
				viewModel2.getSource().dispatch(tappedListItem);
				return Unit.INSTANCE;
			// Favorites toggle. The boolean state is dispatched unchanged as TappedMyFavorites.
			case 3:
				boolean zBooleanValue=((Boolean)p0).booleanValue();
				ListViewModel listViewModel=(ListViewModel)this.target;
				TappedMyFavorites tappedMyFavorites=new TappedMyFavorites(zBooleanValue);
				listViewModel.getSource().dispatch(tappedMyFavorites);
				return Unit.INSTANCE;
			// Any classId above 3 lands here and draws behind the node, filling the whole draw
			// scope with the target brush.
			default:
				DrawScope drawScope=(DrawScope)p0;
				Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
				DrawScopeFill.fill(drawScope, (Brush)this.target);
				return Unit.INSTANCE;
		}
	}
}
