/*
 * Coroutine body run when a map marker is tapped. It finds the overlay registered for the tapped
 * marker in the view model's marker registry. When the feature carries analytics data it records a
 * tap event, and then it starts OnPinTapLambda for that feature. The fragment and marker are
 * captured at construction and copied into each instance that create makes, so every run works on
 * the same pair. The result tells the caller whether the tap was handled.
 */
package app.geomap;

import core.ResultKt;
import core.Unit;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.allevan.maps.geomap.GeoMapLayoutData;
import com.allevan.maps.geomap.data.MapData;

import continuations.DebugMetadata;
import continuations.SuspendLambda;
import coroutines.Continuation;
import coroutinescope.CoroutineScope;
import functions.Function2;
import mapsmodel.MapMarker;
import reflect.KProperty;
import suspension.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$onMarkerClick$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class MarkerClickContinuation extends SuspendLambda implements Function2 {
    public final GeoMapFragment fragment;
    public final MapMarker marker;

    public MarkerClickContinuation(GeoMapFragment fragment, MapMarker marker, Continuation<? super MarkerClickContinuation> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invocation builds a fresh instance through create and runs its body at once with
        // Unit as the resume value. The scope argument is cast but not used.
        return ((MarkerClickContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new MarkerClickContinuation(this.fragment, this.marker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean handled = null;
        MapData.Feature feature;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure. The body has no suspension points, so
        // there is no other state to restore.
        ResultKt.throwOnFailure(obj);
        KProperty[] delegatedProperties = GeoMapFragment.properties;
        MarkerRegistry markerRegistry = this.fragment.getViewModel().markerRegistry;
        MapMarker key = this.marker;
        // Pin markers are looked up first, and dot markers only when the marker has no pin entry.
        // A marker found in both maps therefore resolves to its pin overlay.
        MapOverlay overlay = (MapOverlay.PointOverlay) markerRegistry.pinMarkers.get(key);
        if (overlay == null) {
            overlay = (MapOverlay) markerRegistry.dotMarkers.get(key);
        }
        if (overlay != null) {
            feature = overlay.getFeature();
        } else {
            feature = null;
        }
        // A marker unknown to the registry leaves handled as null, so the caller receives null
        // rather than FALSE.
        if (feature != null) {
            MapData.Properties.Analytics analytics = feature.properties.analytics;
            // Without analytics data the tap is still handled and only the tracking event is
            // skipped. The event carries the analytics name, the id as a string and the screen
            // name from the layout data.
            if (analytics != null) {
                ((metrics.MetricsListener) this.fragment.analytics.getValue()).track(new PointTapEvent(analytics.name, String.valueOf(analytics.id), ((GeoMapLayoutData) this.fragment.getLayoutData()).screenTracking.screenName));
            }
            // The feature is handed to a new OnPinTapLambda, and the tap is then reported as
            // handled.
            j0_2.A(k2_2.f(this.fragment.getViewLifecycleOwner()), null, null, new OnPinTapLambda(null, this.fragment, feature), 3);
            handled = Boolean.TRUE;
        }
        return handled;
    }
}
