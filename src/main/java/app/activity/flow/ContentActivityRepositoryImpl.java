/*
 * Serves content activities from the source's database as Flows whose upstream work runs on the
 * background dispatcher given at construction. Each read builds its flow over source.getSource()
 * when it is called, then moves it to that dispatcher through FlowUtils.flowOn. getActivities
 * turns an optional condition string into a raw SQL query over ContentActivityEntity, and filter
 * builds on getAllActivities.
 */
package app.activity.flow;

import app.common.FlowUtils;

import app.condition.flow.ConditionFlowWrapper;
import app.source.SourceProvider;

import collect.Intrinsics;

import collections.EmptyMap;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ContentActivityRepositoryImpl implements ContentActivityRepository {
    public final SourceProvider source;

    public final CoroutineDispatcher backgroundContext;

    public ContentActivityRepositoryImpl(SourceProvider source, CoroutineDispatcher backgroundContext) {
        Intrinsics.checkNotNullParameter(backgroundContext, "backgroundContext");
        this.source = source;
        this.backgroundContext = backgroundContext;
    }

    @Override
    public Flow getActivity(long id) {
        return FlowUtils.flowOn(new ActivityByIdFlow(this.source.getSource(), id), this.backgroundContext);
    }

    @Override
    public Flow getActivities(String condition) {
        // A null condition leaves the where clause empty, so every row is selected. Otherwise the
        // text is appended unchanged; for example, "id = 3" gives SELECT * FROM
        // ContentActivityEntity WHERE id = 3.
        String whereClause = "";
        if (condition != null) {
            whereClause = "WHERE ".concat(condition);
        }
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity ".concat(whereClause));
        return FlowUtils.flowOn(new ConditionFlowWrapper(this.source.getSource(), query, 1), this.backgroundContext);
    }

    @Override
    public Flow getAllActivities() {
        return FlowUtils.flowOn(new ActivityListFlow(this.source.getSource()), this.backgroundContext);
    }

    @Override
    public Object filter(FilteringPredicate.FilteringPredicateComputed boxWrapper, Continuation continuation) {
        // A null filter returns all activities; another keeps the activities whose tags it
        // accepts (the database keeps an activity's tags as JSON text, which no where clause reads).
        if (boxWrapper != null) {
            return ActivityTagFilter.withTags(getAllActivities(), boxWrapper);
        }
        return getAllActivities();
    }
}
