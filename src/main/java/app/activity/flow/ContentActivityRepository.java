/*
 * Declares Flow-returning reads of content activities by id, by an activityIds string, or all at
 * once, on top of filtering and sync settings.
 */
package app.activity.flow;

import com.allevan.event.activity.content.ContentActivity;

import filtering.FilterableRepository;

import kotlinx.coroutines.flow.Flow;

import syncsettings.SyncSettings;

public interface ContentActivityRepository extends FilterableRepository<ContentActivity>, SyncSettings {
    Flow getActivity(long id);

    Flow getActivities(String activityIds);

    Flow getAllActivities();
}
