package app.activity.viewmodel;

import text.DateParser;

import core.ResultKt;
import core.Unit;

import collections.CollectionUtils;
import collections.CollectionsKt;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import functions.Function5;

import app.interop.Localizer;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.interfacekit.tags.DisplayableTag;

import rows.ActivityRowFactory;
import details.ActivityDetails;
import localization.LocalizationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import model.ActivityModel;

/**
 * Combines an activity, its schedule items and the favourite ids into ActivityDetails. The second
 * Set argument is never read.
 */
@DebugMetadata
(
	c="com.allevan.event.activity.viewmodel.ActivityDetailViewModel$getActivity$2",
	f="ActivityDetailViewModel.kt",
	l={},
	m="invokeSuspend"
)
public final class ActivityDetailMapper extends SuspendLambda
		implements Function5<ActivityModel, List<? extends TimedScheduleItem>, Set<? extends Long>, Set<? extends Long>, Continuation<? super ActivityDetails<Long>>, Object>
{
	public ActivityModel activity;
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
		ActivityModel activityModel=this.activity;
		List list=(List)this.scheduleItems;
		Set set=(Set)this.favoriteIds;
		List<DisplayableTag> list2=this.displayTags;
		ActivityDetailViewModel activityDetailViewModel=this.viewModel;
		// Rows are ordered by time slot before they are mapped.
		Iterable iterableSortedWith=(Iterable)CollectionsKt.sortedWith((Iterable)list, new StartTimeComparator());
		ArrayList arrayList=new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableSortedWith, 10));
		Iterator it=iterableSortedWith.iterator();
		while(it.hasNext())
		{
			TimedScheduleItem next3=(TimedScheduleItem)it.next();
			ScheduleItem scheduleItem=next3.scheduleItem;
			// A row is marked favourite when its schedule item id is in the set.
			arrayList.add(ActivityRowFactory.create(scheduleItem, this.defaultName, next3.timeSlot, next3.stage, set.contains(scheduleItem.itemId), this.showDetails));
		}
		LocalizationService localizationService=activityDetailViewModel.localization;
		String strLocalize=Localizer.localize(localizationService, activityModel.name);
		String str=activityModel.subtitle;
		String strSubtitle;
		if(str!=null)
		{
			strSubtitle=Localizer.localize(localizationService, str);
		}
		else
		{
			strSubtitle=null;
		}
		String str2=activityModel.description;
		// A missing description stays null; otherwise it is localized, then parsed.
		CharSequence charSequenceParse=str2;
		if(str2!=null)
		{
			charSequenceParse=DateParser.parse(Localizer.localize(localizationService, str2));
		}
		long j=activityModel.id;
		String strJoinToString$default=CollectionsKt.joinToString$default(activityModel.keywords);
		ArrayList arrayList2=new ArrayList();
		// Keeps the display tags, in displayTags order, whose name appears among the activity's
		// tags. Activity tags with no matching display tag are dropped.
		Iterator it2=list2.iterator();
		while(it2.hasNext())
		{
			Object next4=it2.next();
			if(activityModel.tags.contains(((DisplayableTag)next4).name))
			{
				arrayList2.add(next4);
			}
		}
		// The last argument is built from the id, for example id 42 gives
		// "activity_42_detail_primary".
		return new ActivityDetails<>(Long.valueOf(j), strLocalize, strSubtitle, charSequenceParse, strJoinToString$default, arrayList, arrayList2, "activity_"+j+"_detail_primary");
	}

	public ActivityDetailMapper(ActivityDetailViewModel activityDetailViewModel, String str, boolean z, List<DisplayableTag> list, Continuation<? super ActivityDetailMapper> continuation)
	{
		super(5, (Continuation)continuation);
		this.viewModel=activityDetailViewModel;
		this.defaultName=str;
		this.showDetails=z;
		this.displayTags=list;
	}

	@Override
	public final Object invoke(ActivityModel obj, List<? extends TimedScheduleItem> obj2, Set<? extends Long> obj3, Set<? extends Long> obj4, Continuation<? super ActivityDetails<Long>> obj5)
	{
		// A fresh instance is made per call, and obj4 is discarded.
		ActivityDetailMapper activityDetailMapper=new ActivityDetailMapper(this.viewModel, this.defaultName, this.showDetails, this.displayTags, (Continuation)obj5);
		activityDetailMapper.activity=obj;
		activityDetailMapper.scheduleItems=obj2;
		activityDetailMapper.favoriteIds=obj3;
		return activityDetailMapper.invokeSuspend(Unit.INSTANCE);
	}
}
