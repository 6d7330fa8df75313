/*
 * Runs as a suspend function of one argument, the predicate. create copies the predicate into a
 * new instance bound to the completion, and invoke runs that instance. invokeSuspend hands the
 * predicate to the view model repository's filter with itself as continuation. If filter suspends,
 * it returns COROUTINE_SUSPENDED, and resuming re-enters with label 1 and returns the delivered
 * result.
 */
package app.activity.viewmodel;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * For each filtering predicate of the list, the activities that the repository gives through it.
 */
public final class FavoriteIdsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before filter is called and 1 after. It is set before the call so that a resume lands in
     * the second branch.
     */
    public int label;
    public Object predicate;
    public final ActivitiesListViewModel viewModel;

    public FavoriteIdsLoader(Continuation continuation, ActivitiesListViewModel viewModel) {
        // Arity 2: the predicate and the continuation, as in Function2.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FavoriteIdsLoader loader = new FavoriteIdsLoader(completion, this.viewModel);
        loader.predicate = value;
        return loader;
    }

    @Override
    public final Object invoke(Object predicate, Object continuation) {
        return ((FavoriteIdsLoader) create(predicate, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // Rethrows a failure carried in by result.
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object flow = this.viewModel.repository.filter((FilteringPredicate.FilteringPredicateComputed) this.predicate, this);
                // When filter completes without suspending, its value is returned at once.
                return flow == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : flow;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                // Any label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
