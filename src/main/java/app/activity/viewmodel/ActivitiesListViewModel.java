/*
 * Backs the activities list screen. createUiState builds its state as one flow from two sources.
 * The first is the favorite-id set observed from the schedule filter. The second is a list
 * re-fetched through FavoriteIdsLoader whenever the filter predicate changes. ActivityItemsLoader
 * merges the latest value of each into list rows and places the given widget list among them.
 */
package app.activity.viewmodel;

import collect.Intrinsics;

import app.activities.ActivityListItem;
import app.activity.flow.ContentActivityRepository;
import kotlinx.coroutines.flow.FlowKt;

import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import localization.LocalizationService2;
import schedule.MyScheduleFilter;
import resolver.WidgetResolver;
import kotlinx.coroutines.flow.Flow;

public final class ActivitiesListViewModel extends ListViewModel<ActivityListItem>
{
	public final ContentActivityRepository repository;
	public final MyScheduleFilter<Long> favoriteIds;

	@Override
	public final Flow createUiState(List list) {
		Flow<Set<Long>> flowObserve=this.favoriteIds.observe();
		// flatMapLatest drops the previous inner flow when a new predicate arrives, so only the
		// list for the latest filter reaches combine.
		Flow suspendFlow=FlowKt.flatMapLatest(filteringHandler.predicateFlow(), new FavoriteIdsLoader(null, this));
		ActivityItemsLoader activityItemsLoader=new ActivityItemsLoader(this, list, null);
		// combine emits nothing until both flows have produced a value, then reruns
		// ActivityItemsLoader on every new value from either one.
		return FlowKt.combine(flowObserve, suspendFlow, activityItemsLoader);
	}

	public ActivitiesListViewModel(ContentActivityRepository contentActivityRepository, FilteringHandler filteringHandler, WidgetResolver widgetCache, LocalizationService2 localizationService, MyScheduleFilter<Long> myScheduleFilter, Locale locale)
	{
		super(filteringHandler, widgetCache, localizationService, myScheduleFilter, locale);
		Intrinsics.checkNotNullParameter(locale, "locale");
		this.repository=contentActivityRepository;
		this.favoriteIds=myScheduleFilter;
	}
}
