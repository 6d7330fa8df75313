/*
 * Adds a pin marker for one point overlay to the fragment's map and records it in the view model's
 * pinMarkers map, keyed by the new Marker. Unlike the label action, there is no collision check:
 * the pin is added whenever googleMap is set. create copies the captured fields into a new
 * instance and invoke runs it at once.
 */
package app.geomap;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$addPointToMap$2$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class AddPointToMapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoMapFragment fragment;
    public final MapOverlay.PointOverlay pointOverlay;
    public final MarkerOptions source;

    public AddPointToMapAction(GeoMapFragment geoMapFragment, MarkerOptions markerOptions, MapOverlay.PointOverlay pointOverlay, Continuation<? super AddPointToMapAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = geoMapFragment;
        this.source = markerOptions;
        this.pointOverlay = pointOverlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((AddPointToMapAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPointToMapAction(this.fragment, this.source, this.pointOverlay, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GoogleMap googleMap = this.fragment.googleMap;
        // googleMap must already be assigned; otherwise control falls through to the
        // uninitialized-property exception below.
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(this.source);
            GeoMapViewModel viewModel = this.fragment.getViewModel();
            MapOverlay.PointOverlay pointOverlay = this.pointOverlay;
            // The overlay is recorded only when addMarker returns a marker. The removal runs first
            // with an overlay that, by PointOverlay equality, matches any earlier overlay for the
            // same feature.
            if (marker != null) {
                MarkerRegistry markerRegistry = viewModel.markerRegistry;
                markerRegistry.removePinMarkers(pointOverlay);
                markerRegistry.pinMarkers.put(marker, pointOverlay);
            }
            return Unit.INSTANCE;
        }
        // This intrinsic always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
        throw null;
    }
}
