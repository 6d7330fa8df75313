package app.activity.flow;

import app.common.FlowUtils;

import app.condition.flow.ConditionFlowWrapper;
import app.source.SourceProvider;

import collect.Intrinsics;

import collections.EmptyMap;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import concurrency.CoroutineDispatcher;

import coroutines.Continuation;

import flow.Flow;

import sqlite.SimpleSQLiteQuery;

/**
 * Every query flow runs on backgroundContext through flowOn, not on the collector's context.
 */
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
        // Stays empty when condition is null, so the query selects all rows.
        String whereClause = "";
        if (condition != null) {
            whereClause = "WHERE ".concat(condition);
        }
        // For example, condition "id = 3" gives "SELECT * FROM ContentActivityEntity WHERE id =
        // 3".
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity ".concat(whereClause));
        return FlowUtils.flowOn(new ConditionFlowWrapper(this.source.getSource(), query, 1), this.backgroundContext);
    }

    @Override
    public Flow getAllActivities() {
        return FlowUtils.flowOn(new ActivityListFlow(this.source.getSource()), this.backgroundContext);
    }

    @Override
    public Object filter(FilteringPredicate filter, Continuation continuation) {
        String condition;
        // A null filter and a filter that computes to null both produce a null condition, which
        // returns all activities.
        FilteringPredicate.FilteringPredicateComputed boxWrapper = filter != null ? filter.compute(EmptyMap.INSTANCE) : null;
        if (boxWrapper != null) {
            condition = boxWrapper.getWhereClause();
        } else {
            condition = null;
        }
        // The flow is returned directly. Nothing here suspends.
        return getActivities(condition);
    }
}
