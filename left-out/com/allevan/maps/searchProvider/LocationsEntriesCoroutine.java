/*
 * Suspending block that, run in an ExecutionScope, asks the provider's repository for locations
 * filtered by the captured predicate. invoke builds a fresh copy through create, which takes the
 * new continuation, and runs invokeSuspend on it at once. The body has no suspension point, so the
 * repository's result comes back directly.
 */
package com.allevan.maps.searchProvider;

import features.ExecutionScope;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.maps.searchProvider.LocationsSearchProvider$entries$1", f = "LocationsSearchProvider.kt", l = {}, m = "invokeSuspend")
public final class LocationsEntriesCoroutine extends SuspendLambda implements Function2 {
	// Captured by the constructor and passed into every copy made by create, so each run queries
	// the same provider with the same filter.
	public final LocationsSearchProvider provider;
	public final FilteringPredicate.FilteringPredicateComputed computed;

	public LocationsEntriesCoroutine(LocationsSearchProvider provider, FilteringPredicate.FilteringPredicateComputed computed, Continuation<? super LocationsEntriesCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.provider = provider;
		this.computed = computed;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		ExecutionScope p1_ = (ExecutionScope)p1;
		return ((LocationsEntriesCoroutine)create(p1_, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		return new LocationsEntriesCoroutine(provider, computed, (Continuation) completion);
	}

	@Override
	public Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed incoming result is rethrown here, before the repository is touched.
		ResultKt.throwOnFailure(result);

		// When computed is null, a null predicate is passed; the second argument is always false
		// from this block.
		return provider.repository.getLocations(computed != null ? computed.getPredicate() : null, false);
	}
}
