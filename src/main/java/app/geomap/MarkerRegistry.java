/*
 * Registry of the markers on the map. Two concurrent maps link each map marker to the pin or dot
 * overlay it shows. A state flow holds the selected feature, and it is null until something is
 * selected. Marker taps look overlays up here, and removal clears entries by overlay.
 */
package app.geomap;

import com.allevan.maps.geomap.data.MapData;
import android.os.RemoteException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import collect.Intrinsics;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerRegistry {
    public final ConcurrentHashMap<Marker, MapOverlay.PointOverlay> pinMarkers = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Marker, MapOverlay.LabelOverlay> dotMarkers = new ConcurrentHashMap<>();
    public final MutableStateFlow<MapData.Feature> selection = StateFlowFactory.create(null);

    public MarkerRegistry() {
    }

    /**
     * Removes every pin marker whose overlay equals the given one, not just the first. It collects
     * the matching keys first, then removes each marker from the map before dropping its entry. An
     * overlay with no entry is a no-op.
     */
    public final void removePinMarkers(MapOverlay.PointOverlay pointOverlay) {
        ConcurrentHashMap concurrentHashMap = this.pinMarkers;
        Iterable iterable = (Iterable) ((AbstractMap) concurrentHashMap).keySet();
        ArrayList matches = new ArrayList<>();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(concurrentHashMap.get((Marker) obj), pointOverlay)) {
                matches.add(obj);
            }
        }
        for (Marker marker : (ArrayList<Marker>) matches) {
            try {
                // If removing a marker throws, its entry stays in the map and later matches are
                // not processed.
                marker.remove();
                concurrentHashMap.remove(marker);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
    }

    /**
     * Same two-pass removal as removePinMarkers, applied to the dot map and label overlays.
     */
    public final void removeDotMarkers(MapOverlay.LabelOverlay labelOverlay) {
        ConcurrentHashMap concurrentHashMap = this.dotMarkers;
        Iterable iterable = (Iterable) ((AbstractMap) concurrentHashMap).keySet();
        ArrayList matches = new ArrayList<>();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(concurrentHashMap.get((Marker) obj), labelOverlay)) {
                matches.add(obj);
            }
        }
        for (Marker marker : (ArrayList<Marker>) matches) {
            try {
                marker.remove();
                concurrentHashMap.remove(marker);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
    }
}
