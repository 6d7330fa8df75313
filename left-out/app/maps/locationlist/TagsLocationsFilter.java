/*
 * Wraps a two-argument suspend lambda that turns a computed filtering predicate into the location
 * repository's locations for that predicate's tags. Each invoke builds a fresh instance through
 * create, which stores the predicate in computed, then runs invokeSuspend straight away with Unit.
 * The body never suspends, so the repository's return value is what the caller gets back.
 */
package app.maps.locationlist;

import runtime.ResultKt;
import runtime.Unit;

import coroutines.Continuation;

import suspension.CoroutineSingletons;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import functions.Function2;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.maps.locationlist.LocationListViewModel;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getLocationsForTags$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class TagsLocationsFilter extends SuspendLambda implements Function2 {
    // Holds the predicate passed to create; it may be null, and then null tags go to the
    // repository.
    public Object computed;
    public final LocationListViewModel viewModel;

    public TagsLocationsFilter(LocationListViewModel locationListViewModel, Continuation<? super TagsLocationsFilter> continuation) {
        super(2, continuation);
        this.viewModel = locationListViewModel;
    }

    @Override
    public final Object invoke(Object computedValue, Object continuationValue) {
        // The two arguments arrive as (value, continuation), but create takes them the other way
        // round, so the swap here is needed.
        return ((TagsLocationsFilter) create((Continuation) continuationValue, (FilteringPredicate.FilteringPredicateComputed) computedValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object computedValue) {
        TagsLocationsFilter tagsLocationsFilter = new TagsLocationsFilter(this.viewModel, continuation);
        tagsLocationsFilter.computed = computedValue;
        return tagsLocationsFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed to resume is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = (FilteringPredicate.FilteringPredicateComputed) this.computed;
        // The repository receives the tags, or null when no predicate was computed, plus a fixed
        // true flag.
        return this.viewModel.locationRepository.getLocationsForTags(filteringPredicateComputed != null ? filteringPredicateComputed.getTags() : null, true);
    }
}
