/*
 * Maps one set of inputs (a content activity, its timed schedule items and a favorite-id set) to
 * the ActivityDetails shown on the detail screen. invoke makes a fresh instance for each call with
 * the captured view model, default name, detail flag and display tags. It stores the inputs in
 * fields and runs invokeSuspend at once, which returns directly without suspending. Schedule rows
 * are sorted by time slot and marked as favorites by item id. The name, subtitle and description
 * are localized, and the description is parsed as HTML.
 */
package app.activity.viewmodel;

import android.text.Html;

import core.ResultKt;
import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import localization.Translate;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.interfacekit.tags.DisplayableTag;

import rows.ActivityRowFactory;
import details.ActivityDetails;
import localization.LocalizationService2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.allevan.event.activity.content.ContentActivity;

@DebugMetadata
(
	c="com.allevan.event.activity.viewmodel.ActivityDetailViewModel$getActivity$2",
	f="ActivityDetailViewModel.kt",
	l={},
	m="invokeSuspend"
)
public final class ActivityDetailMapper extends SuspendLambda
		implements Function5<ContentActivity, List<? extends TimedScheduleItem>, Set<? extends Long>, Set<? extends Long>, Continuation<? super ActivityDetails<Long>>, Object>
{
	public ContentActivity activity;
	public List scheduleItems;
	public Set favoriteIds;
	public final ActivityDetailViewModel viewModel;
	public final String defaultName;
	public final boolean showDetails;
	public final List<DisplayableTag> displayTags;

	@Override
	public final Object invokeSuspend(Object obj)
	{
		CoroutineSingletons coroutineSingletons=CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		ContentActivity activityModel=this.activity;
		List list=(List)this.scheduleItems;
		Set set=(Set)this.favoriteIds;
		List<DisplayableTag> list2=this.displayTags;
		ActivityDetailViewModel activityDetailViewModel=this.viewModel;
		// sortedWith returns a new list and is stable, so items with equal time slots keep their
		// input order.
		Iterable iterableSortedWith=(Iterable)CollectionsKt.sortedWith((Iterable)list, new StartTimeComparator());
		ArrayList arrayList=new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableSortedWith, 10));
		Iterator it=iterableSortedWith.iterator();
		while(it.hasNext())
		{
			TimedScheduleItem next3=(TimedScheduleItem)it.next();
			ScheduleItem scheduleItem=next3.getScheduleItem();
			// Each row gets the shared default name and detail flag. Its favorite flag is true
			// only when the schedule item's id is in the set.
			arrayList.add(ActivityRowFactory.create(scheduleItem, this.defaultName, next3.getTimeSlot(), next3.getStage(), set.contains(scheduleItem.getItemId()), this.showDetails));
		}
		LocalizationService2 localizationService=activityDetailViewModel.localization;
		String strLocalize=Translate.translate(localizationService, activityModel.getName());
		String str=activityModel.getSubtitle();
		String strSubtitle;
		// The subtitle is optional. Null stays null instead of being sent to translation.
		if(str!=null)
		{
			strSubtitle=Translate.translate(localizationService, str);
		}
		else
		{
			strSubtitle=null;
		}
		String str2=activityModel.getDescription();
		CharSequence charSequenceParse=str2;
		// A null description stays null. Otherwise it is translated first and then parsed from
		// HTML with flag 0, the legacy parsing mode.
		if(str2!=null)
		{
			charSequenceParse=Html.fromHtml(Translate.translate(localizationService, str2), 0);
		}
		long j=activityModel.getId();
		// Limit -1 means no truncation, so the "..." marker never appears. For example, tags
		// [music, kids] give "music, kids".
		String strJoinToString$default=CollectionsKt.joinToString(activityModel.getTags(), ", ", "", "", -1, "...", null);
		ArrayList arrayList2=new ArrayList();
		// Keeps the display tags whose name is among the activity's tags, in displayTags order.
		// For example, displayTags [kids, food] with activity tags [music, kids] give [kids].
		Iterator it2=list2.iterator();
		while(it2.hasNext())
		{
			Object next4=it2.next();
			if(activityModel.getTags().contains(((DisplayableTag)next4).name))
			{
				arrayList2.add(next4);
			}
		}
		// The last argument is a key derived from the id: id 42 gives
		// "activity_42_detail_primary".
		return new ActivityDetails<>(Long.valueOf(j), strLocalize, strSubtitle, charSequenceParse, strJoinToString$default, arrayList, arrayList2, "activity_"+j+"_detail_primary");
	}

	public ActivityDetailMapper(ActivityDetailViewModel activityDetailViewModel, String str, boolean z, List<DisplayableTag> list, Continuation<? super ActivityDetailMapper> continuation)
	{
		// Arity 5 matches the four inputs plus the continuation.
		super(5, (Continuation)continuation);
		this.viewModel=activityDetailViewModel;
		this.defaultName=str;
		this.showDetails=z;
		this.displayTags=list;
	}

	@Override
	public final Object invoke(ContentActivity obj, List<? extends TimedScheduleItem> obj2, Set<? extends Long> obj3, Set<? extends Long> obj4, Continuation<? super ActivityDetails<Long>> obj5)
	{
		// A new instance for each call keeps the input fields of concurrent calls apart.
		ActivityDetailMapper activityDetailMapper=new ActivityDetailMapper(this.viewModel, this.defaultName, this.showDetails, this.displayTags, (Continuation)obj5);
		activityDetailMapper.activity=obj;
		activityDetailMapper.scheduleItems=obj2;
		activityDetailMapper.favoriteIds=obj3;
		return activityDetailMapper.invokeSuspend(Unit.INSTANCE);
	}
}
