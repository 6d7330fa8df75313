/*
 * Puts the Play services geofencing and fused location clients behind GeofenceController.
 * addGeofences turns each Region into a circular geofence and registers the whole batch in one
 * request, which is delivered through the shared PendingIntent. removeGeofences removes whatever
 * is tied to that same intent. Location callbacks are kept by listener id in one map, which
 * removeListener and hasListeners read. listenerFlow hands this manager to a ListenerFlow inside a
 * callback flow.
 */
package geofence;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import app.geofencing.GeofenceController;

import com.allevan.core.location.recipe.Region;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Tasks;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import source.ListenerCallback;

/** An implementation of the [GeofenceSource] which wraps the play services one. */
public final class GeofenceManager implements GeofenceController {

    public final GeofencingClient geofencingClient;
    public final PendingIntent pendingIntent;
    public final FusedLocationProviderClient listenerClient;
    /**
     * Maps Long listener ids to LocationCallback values, as removeListener casts them, and keeps
     * insertion order.
     */
    public final LinkedHashMap listeners;

    public GeofenceManager(GeofencingClient geofencingClient, PendingIntent pendingIntent, FusedLocationProviderClient listenerClient) {
        this.geofencingClient = geofencingClient;
        this.pendingIntent = pendingIntent;
        this.listenerClient = listenerClient;
        this.listeners = new LinkedHashMap();
    }

    @Override
    public final void removeListener(long listenerId) {
        LinkedHashMap linkedHashMap = this.listeners;
        // Looking the id up first means an unknown id does nothing and never reaches the location
        // client.
        LocationCallback listenerHolder = (LocationCallback) linkedHashMap.get(Long.valueOf(listenerId));
        if (listenerHolder != null) {
            // Location updates are stopped before the map entry is dropped, so hasListeners can
            // still see the listener while removal is under way.
            this.listenerClient.removeLocationUpdates(listenerHolder);
            LocationCallback remove = (LocationCallback) linkedHashMap.remove(Long.valueOf(listenerId));
        }
    }

    @Override
    public final void addGeofences(List regions) {
        // An empty list returns at once, so no request is built or sent.
        if (regions.isEmpty()) {
            return;
        }
        Iterable iterable = (Iterable) regions;
        ArrayList geofences = new ArrayList(regions.size());
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Region region = (Region) it.next();
            // The request id is the region id as text, for example id 42 becomes "42", so geofence
            // events can be matched back to their region.
            String requestId = String.valueOf(region.id);
            Location center = region.location;
            double latitude = center.getLatitude();
            double longitude = center.getLongitude();
            float radius = region.radius;
            // Latitude must lie in [-90, 90] and longitude in [-180, 180], both ends included.
            // Radius must be strictly above 0, so a radius of 0 is refused.
            // One minute is 60,000 ms, which is well within int range.
            int loiteringDelay = (int) Duration.ofMinutes(1L).toMillis();
            // Transition types 7 = enter | exit | dwell; an expiration of -1 never expires.
            geofences.add(new Geofence.Builder().setRequestId(requestId).setTransitionTypes(7)
                    .setCircularRegion(latitude, longitude, radius).setExpirationDuration(-1L)
                    .setLoiteringDelay(loiteringDelay).build());
        }
        // Initial trigger 4 = dwell.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().setInitialTrigger(4).addGeofences(geofences).build();
        // removeGeofences passes this same intent, so a removal covers every batch added here.
        PendingIntent pendingIntent = this.pendingIntent;
        this.geofencingClient.addGeofences(geofencingRequest, pendingIntent);
    }

    @Override
    public final Object getLastLocation(Continuation continuation) {
        try {
            // Tasks.await blocks the calling thread until the task ends. Any failure, interruption
            // or call from the main thread returns null, and the result can also be null when no
            // last location is known.
            return Tasks.await(this.listenerClient.getLastLocation());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Flow listenerFlow(long listenerId, ListenerCallback listenerCallback) {
        // Each collection of the returned flow builds its callback flow from this manager, the id
        // and the callback.
        return FlowKt.callbackFlow(new ListenerFlow(this, listenerId, listenerCallback, null));
    }

    @Override
    public final void removeGeofences(Function0<Unit> removeCallback) {
        // The callback runs only on success, so it is never invoked if the removal fails.
        this.geofencingClient.removeGeofences(this.pendingIntent).addOnSuccessListener(result -> removeCallback.invoke());
    }

    @Override
    public final boolean hasListeners() {
        // This is true as soon as at least one callback is stored.
        return !this.listeners.values().isEmpty();
    }
}
