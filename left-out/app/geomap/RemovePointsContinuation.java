/*
 * Coroutine body that takes a list of map overlays off the map by removing every registered marker
 * whose overlay equals each entry. Point overlays go through the registry's pin map and label
 * overlays through its dot map. Any other overlay type ends the run with
 * NoWhenBranchMatchedException. The list and fragment are captured once and reused by each
 * instance that create makes.
 */
package app.geomap;

import core.ResultKt;
import core.Unit;

import java.util.ArrayList;

import collections.CollectionUtils;
import continuations.DebugMetadata;
import continuations.SuspendLambda;
import coroutines.Continuation;
import coroutinescope.CoroutineScope;
import errors.NoWhenBranchMatchedException;
import functions.Function2;
import collect.Intrinsics;
import reflect.KProperty;
import suspension.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$removePointsFromMap$2", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class RemovePointsContinuation extends SuspendLambda implements Function2 {
    public final ArrayList overlays;
    public final GeoMapFragment fragment;

    public RemovePointsContinuation(ArrayList overlays, GeoMapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.overlays = overlays;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RemovePointsContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RemovePointsContinuation(this.overlays, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList<MapOverlay> overlays = this.overlays;
        // The result list is presized to the overlay count. An empty list returns an empty result
        // and touches no markers.
        ArrayList results = new ArrayList(CollectionUtils.collectionSizeOrDefault(overlays, 10));
        for (MapOverlay mapOverlay : overlays) {
            KProperty[] delegatedProperties = GeoMapFragment.properties;
            MarkerRegistry markerRegistry = this.fragment.getViewModel().markerRegistry;
            // A null entry fails here before any type check, after the entries before it have
            // already been removed.
            Intrinsics.checkNotNullParameter(mapOverlay, "item");
            if (mapOverlay instanceof MapOverlay.PointOverlay) {
                markerRegistry.removePinMarkers((MapOverlay.PointOverlay) mapOverlay);
            } else {
                if (!(mapOverlay instanceof MapOverlay.LabelOverlay)) {
                    // Entries after the unknown one are left untouched, and entries before it are
                    // already off the map.
                    throw new NoWhenBranchMatchedException();
                }
                markerRegistry.removeDotMarkers((MapOverlay.LabelOverlay) mapOverlay);
            }
            // The loop adds one Unit per overlay, so the result has the same length as the input
            // when no entry throws.
            results.add(Unit.INSTANCE);
        }
        return results;
    }
}
