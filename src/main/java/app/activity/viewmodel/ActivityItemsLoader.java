/*
 * Builds the activities screen rows from the favorite-id set and the activity list, with widget
 * groups spliced in. invoke creates a new instance for each combined emission, stores the set and
 * list, and runs invokeSuspend directly. Each ContentActivity becomes an ActivityRow with a
 * localized name and subtitle, comma-joined tags, its order and a favorite flag. Rows are sorted
 * by order and then by name. In My Favorites mode, rows not in the set are removed. Finally,
 * widget groups from the captured layout data are inserted at their keyed positions.
 */
package app.activity.viewmodel;

import core.ResultKt;
import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.CollectionsKt2;

import comparisons.NullableIntComparator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import collect.Intrinsics;

import app.activities.ActivityListItem;
import localization.Translate;

import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localization.LocalizationService2;
import com.allevan.event.activity.content.ContentActivity;

@DebugMetadata
(
	c="com.allevan.event.activity.viewmodel.ActivitiesListViewModel$getItems$1",
	f="ActivitiesListViewModel.kt",
	l={},
	m="invokeSuspend"
)
public final class ActivityItemsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
	public Set favoriteIds;
	public List items;
	public final ActivitiesListViewModel viewModel;
	public final List<WidgetCollectionCellLayoutData> widgets;

	@Override
	public final Object invokeSuspend(Object obj)
	{
		// Counts the widget groups inserted so far. Each later insert index is shifted by it.
		int i=0;
		CoroutineSingletons coroutineSingletons=CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Set set=(Set)this.favoriteIds;
		Iterable list4=(Iterable)this.items;
		ArrayList arrayList2=new ArrayList(CollectionUtils.collectionSizeOrDefault(list4, 10));
		Iterator it=list4.iterator();
		while(it.hasNext())
		{
			ContentActivity mapActivity=(ContentActivity)it.next();
			LocalizationService2 localizationService=this.viewModel.settings;
			Intrinsics.checkNotNullParameter(mapActivity, "<this>");
			Intrinsics.checkNotNullParameter(localizationService, "localizationService");
			Intrinsics.checkNotNullParameter(set, "favoriteIds");
			String strLocalize=Translate.translate(localizationService, mapActivity.getName());
			String str=mapActivity.getSubtitle();
			String strSubtitle;
			if(str!=null)
			{
				strSubtitle=Translate.translate(localizationService, str);
			}
			else
			{
				strSubtitle=null;
			}
			String strJoinToString$default=CollectionsKt.joinToString(mapActivity.getTags(), ", ", "", "", -1, "...", null);
			Boolean boolValueOf=Boolean.valueOf(set.contains(mapActivity.getId()));
			long j=mapActivity.getId();
			arrayList2.add(new ActivityListItem.ActivityRow(j, strLocalize, strSubtitle, strJoinToString$default, mapActivity.getOrder(), boolValueOf));
		}
		NullableIntComparator nullableIntComparator=new NullableIntComparator();
		ItemOrderComparator itemOrderComparator=new ItemOrderComparator(nullableIntComparator);
		// The primary key is the nullable order. Ties fall back to the lower-cased name.
		ArrayList arrayList3=(ArrayList)CollectionsKt.toMutableList((Collection)CollectionsKt.sortedWith(arrayList2, new ItemNameComparator(itemOrderComparator, this.viewModel)));
		// Filtering runs after sorting. The predicate keeps non-row items and rows whose id is a
		// favorite.
		if(this.viewModel.filteringHandler.currentMode()==FilteringHandler.Mode.MY_FAVORITES)
		{
			CollectionsKt2.removeAll(arrayList3, new ActivityCallbacks(set, 0));
		}
		// Groups are added only when at least one row remains, so an empty or fully filtered list
		// stays empty.
		if(arrayList3.size()>0)
		{
			List<WidgetCollectionCellLayoutData> list3=this.widgets;
			if(list3!=null)
			{
				ActivitiesListViewModel activitiesListViewModel=this.viewModel;
				Map<Integer, List<WidgetCollectionView.WidgetItem>> mapGroupWidgetCollections=activitiesListViewModel.groupWidgetCollections(list3);
				// Each key is a position among the rows alone, and adding i skips the groups
				// already placed. For example, with 10 rows and keys 2 then 5, the first group
				// goes to index 2 and the second to 5+1=6, which is just before the sixth original
				// row.
				for(Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> entry : mapGroupWidgetCollections.entrySet())
				{
					int iIntValue=((Number)entry.getKey()).intValue();
					int i6=i+1;
					int i2=iIntValue+i;
					ActivityListItem.WidgetGroup widgetGroup=new ActivityListItem.WidgetGroup(((Number)entry.getKey()).intValue(), entry.getValue());
					// A position at or past the end just appends. For example, with 3 rows, key 10
					// puts the group last.
					if(arrayList3.size()>i2)
					{
						arrayList3.add(i2, widgetGroup);
					}
					else
					{
						arrayList3.add(widgetGroup);
					}
					i=i6;
				}
			}
		}
		return arrayList3;
	}

	public ActivityItemsLoader(ActivitiesListViewModel activitiesListViewModel, List<WidgetCollectionCellLayoutData> list, Continuation<? super ActivityItemsLoader> continuation)
	{
		// Arity 3 covers the set, the list and the continuation.
		super(3, (Continuation)continuation);
		this.viewModel=activitiesListViewModel;
		this.widgets=list;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3)
	{
		Set set=(Set)obj;
		List list=(List)obj2;
		Continuation continuation=(Continuation)obj3;
		ActivityItemsLoader activityItemsLoader=new ActivityItemsLoader(this.viewModel, this.widgets, continuation);
		activityItemsLoader.favoriteIds=set;
		activityItemsLoader.items=list;
		return activityItemsLoader.invokeSuspend(Unit.INSTANCE);
	}
}
