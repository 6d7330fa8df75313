package app.geomap;

import android.os.RemoteException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import flow.SourceFlow;
import flow.StateFlowFactory;
import collect.Intrinsics;
import mapsmodel.MapMarker;
import remote.RuntimeRemoteException;

/**
 * Maps each marker on the map to the overlay it was drawn for, kept apart by kind, plus the
 * current selection, which starts as null.
 */
public final class MarkerRegistry {
    public final ConcurrentHashMap pinMarkers = new ConcurrentHashMap();
    public final ConcurrentHashMap dotMarkers = new ConcurrentHashMap();
    public final SourceFlow selection = StateFlowFactory.create(null);

    public MarkerRegistry() {
    }

    /**
     * Removes every pin marker whose overlay equals the given one. Several markers may share one
     * overlay.
     */
    public final void removePinMarkers(MapOverlay.PointOverlay pointOverlay) {
        ConcurrentHashMap concurrentHashMap = this.pinMarkers;
        Iterable iterable = (Iterable) ((AbstractMap) concurrentHashMap).keySet();
        ArrayList matches = new ArrayList<>();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(concurrentHashMap.get((MapMarker) obj), pointOverlay)) {
                matches.add(obj);
            }
        }
        // Each marker is removed from the map before the registry. A RemoteException is rethrown
        // as RuntimeRemoteException, so that marker stays registered and later matches are
        // skipped.
        for (MapMarker marker : (ArrayList<MapMarker>) matches) {
            try {
                marker.delegate.remove();
                concurrentHashMap.remove(marker);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * Same rules as removePinMarkers, applied to dot markers and label overlays.
     */
    public final void removeDotMarkers(MapOverlay.LabelOverlay labelOverlay) {
        ConcurrentHashMap concurrentHashMap = this.dotMarkers;
        Iterable iterable = (Iterable) ((AbstractMap) concurrentHashMap).keySet();
        ArrayList matches = new ArrayList<>();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(concurrentHashMap.get((MapMarker) obj), labelOverlay)) {
                matches.add(obj);
            }
        }
        for (MapMarker marker : (ArrayList<MapMarker>) matches) {
            try {
                marker.delegate.remove();
                concurrentHashMap.remove(marker);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
