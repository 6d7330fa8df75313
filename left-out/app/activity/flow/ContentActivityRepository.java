package app.activity.flow;

import core.ContentActivity;

import filtering.FilterableRepository;

import flow.Flow;

public interface ContentActivityRepository extends FilterableRepository<ContentActivity> {
    Flow getActivity(long id);

    /**
     * The argument is used as an SQL WHERE condition. Null returns every activity.
     */
    Flow getActivities(String activityIds);

    Flow getAllActivities();
}
