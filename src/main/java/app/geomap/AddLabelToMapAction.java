/*
 * Decides whether one label overlay's marker should be on the map, then adds or removes it. Using
 * the map's current projection, it tests the label's screen box against every pin in the registry
 * and then against the other labels. That result, together with whether the label's feature is the
 * current selection, drives changes to the registry's dotMarkers map. create copies the captured
 * overlay, feature and marker options into a new instance, and invoke runs that instance at once.
 */
package app.geomap;

import I5.a_2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.allevan.maps.geomap.data.MapData;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$addLabelToMap$2", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class AddLabelToMapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapData.Feature feature;
    public final GeoMapFragment fragment;
    public final MapOverlay.LabelOverlay labelOverlay;
    public final MarkerOptions source;

    public AddLabelToMapAction(GeoMapFragment geoMapFragment, MapOverlay.LabelOverlay labelOverlay, MapData.Feature feature, MarkerOptions markerOptions, Continuation<? super AddLabelToMapAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = geoMapFragment;
        this.labelOverlay = labelOverlay;
        this.feature = feature;
        this.source = markerOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh instance through create, bound to the caller's continuation,
        // and runs its body immediately with Unit as the resumed value; the body never reads the
        // scope argument.
        return ((AddLabelToMapAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddLabelToMapAction(this.fragment, this.labelOverlay, this.feature, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KProperty[] kPropertyArr;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        kPropertyArr = new KProperty[0];
        GeoMapFragment fragment = this.fragment;
        GeoMapViewModel viewModel = fragment.getViewModel();
        GoogleMap googleMap = fragment.googleMap;
        // An unset googleMap fails fast with UninitializedPropertyAccessException naming the
        // field, so this body must run only after the fragment has assigned the map.
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
        // One projection snapshot is used for every box below, so all comparisons see the same
        // camera position even if the camera moves meanwhile.
        Projection projection = googleMap.getProjection();
        MarkerRegistry markerRegistry = viewModel.markerRegistry;
        markerRegistry.getClass();
        MapOverlay.LabelOverlay labelOverlay = this.labelOverlay;
        a_2 screenBounds = labelOverlay.screenBounds(projection);

        // The label collides with a pin (box inset by 2 px) or, failing that, with another label.
        boolean overlaps = false;
        Iterator iterator = markerRegistry.pinMarkers.values().iterator();
        while (iterator.hasNext()) {
            MapOverlay.PointOverlay pointOverlay = (MapOverlay.PointOverlay) iterator.next();
            LatLng position = pointOverlay.position;
            Preconditions.checkNotNull(position);
            Point point;
            try {
                point = projection.toScreenLocation(position);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
            Intrinsics.checkNotNullExpressionValue(point, "toScreenLocation(...)");
            Bitmap bitmap = pointOverlay.bitmap;
            // Worked example: a pin projected to (100, 200) with a 40x30 bitmap gives topLeft (82,
            // 187) and bottomRight (118, 213), i.e. the bitmap centred on the point and shrunk by
            // 2 px on each side.
            Point topLeft = new Point(point.x - bitmap.getWidth() / 2 + 2, point.y - bitmap.getHeight() / 2 + 2);
            Point bottomRight = new Point(bitmap.getWidth() / 2 + point.x - 2, bitmap.getHeight() / 2 + point.y - 2);
            // Every comparison is a strict less-than, so a label box that only touches the pin box
            // along an edge does not count as an overlap. The loop stops at the first hit.
            if (screenBounds.a < bottomRight.x && topLeft.x < screenBounds.c && screenBounds.b < bottomRight.y && topLeft.y < screenBounds.d) {
                overlaps = true;
                break;
            }
        }
        // Labels are scanned only when no pin overlapped, which saves projecting every label's box
        // once a pin collision is already known.
        if (!overlaps) {
            Iterator it = Gc.z_2.d0(markerRegistry.dotMarkers.values(), labelOverlay).iterator();
            while (it.hasNext()) {
                a_2 other = ((MapOverlay.LabelOverlay) it.next()).screenBounds(projection);
                if (screenBounds.a < other.c && other.a < screenBounds.c && screenBounds.b < other.d && other.b < screenBounds.d) {
                    overlaps = true;
                    break;
                }
            }
        }

        // An overlapping label is hidden unless its feature is selected.
        boolean selected = Intrinsics.areEqual(fragment.getViewModel().markerRegistry.selection.getValue(), this.feature);
        // Registry membership is read after the overlap test. Removal happens only if the label is
        // present and addition only if it is absent, so no marker is added twice.
        boolean containsValue = fragment.getViewModel().markerRegistry.dotMarkers.containsValue(labelOverlay);
        // Example: overlapping and unselected, the label is removed if shown. Overlapping but
        // selected, or not overlapping, it is added if missing. In every other case the registry
        // is left alone.
        if (overlaps && !selected) {
            if (containsValue) {
                fragment.getViewModel().markerRegistry.removeDotMarkers(labelOverlay);
            }
        } else if (!containsValue) {
            GoogleMap googleMap2 = fragment.googleMap;
            if (googleMap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                throw null;
            }
            // When addMarker returns null, nothing is recorded and the registry stays as it was.
            Marker marker = googleMap2.addMarker(this.source);
            GeoMapViewModel viewModel2 = fragment.getViewModel();
            if (marker != null) {
                MarkerRegistry registry = viewModel2.markerRegistry;
                // LabelOverlay equality compares only features, so this removal call matches any
                // earlier overlay built for the same feature, not just this instance.
                registry.removeDotMarkers(labelOverlay);
                registry.dotMarkers.put(marker, labelOverlay);
            }
        }
        return Unit.INSTANCE;
    }
}
