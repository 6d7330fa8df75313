package app.activity.flow;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The activities that a query of the event database selects, read again for each database the
 * source gives.
 */
public final class ActivityQueryFlow implements Flow {
    public final Flow upstream;
    public final SupportSQLiteQuery data;

    public ActivityQueryFlow(Flow upstream, SupportSQLiteQuery data) {
        this.upstream = upstream;
        this.data = data;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
                Object tagResult = this.upstream.collect(new TagActivityListCollector<>(collector, this.data), continuation);
                if (tagResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return tagResult;
    }
}
