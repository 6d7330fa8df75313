package app.activity.flow;

import com.allevan.event.activity.content.ContentActivity;

import filtering.FilterableRepository;

import kotlinx.coroutines.flow.Flow;

public interface ContentActivityRepository extends FilterableRepository<ContentActivity> {
    Flow getActivity(long id);

    /**
     * The argument is used as an SQL WHERE condition. Null returns every activity.
     */
    Flow getActivities(String activityIds);

    Flow getAllActivities();
}
