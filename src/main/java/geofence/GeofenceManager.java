package geofence;

import A2.W_2;
import A2.Z_2;

import A3.L_2;

import C1.j_2;

import De.e0_2;
import De.k0_2;

import Gc.s_2;

import M6.V_2;

import Y9.o_2;

import a3.m_2;

import android.app.PendingIntent;
import android.location.Location;

import com.allevan.core.location.recipe.Region;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import n3.A_2;
import n3.e_2;
import n3.g_2;
import n3.h_2;

import source.GeofenceSource;
import source.ListenerCallback;

/** An implementation of the [GeofenceSource] which wraps the play services one. */
public final class GeofenceManager implements GeofenceSource {

    public final h_2 geofencingClient;
    public final PendingIntent pendingIntent;
    public final e_2 listenerClient;
    /**
     * Keyed by boxed Long listener ids, so lookups and removals must use Long.valueOf, not an int
     * or a raw long.
     */
    public final LinkedHashMap listeners;

    public GeofenceManager(h_2 geofencingClient, PendingIntent pendingIntent, e_2 listenerClient) {
        this.geofencingClient = geofencingClient;
        this.pendingIntent = pendingIntent;
        this.listenerClient = listenerClient;
        this.listeners = new LinkedHashMap();
    }

    @Override
    public final void removeListener(long listenerId) {
        LinkedHashMap linkedHashMap = this.listeners;
        r3.e_2 listenerHolder = (r3.e_2) linkedHashMap.get(Long.valueOf(listenerId));
        if (listenerHolder != null) {
            Y2.e_2 apiClient = this.listenerClient;
            String simpleName = r3.e_2.class.getSimpleName();
            m_2.g(simpleName, "Listener type must not be empty");
            apiClient.b(new Z2.g_2.a_2<>(listenerHolder, simpleName), 2418).e(g_2.r, G4.e_2.s);
            r3.e_2 remove = (r3.e_2) linkedHashMap.remove(Long.valueOf(listenerId));
        }
    }

    @Override
    public final void addGeofences(List regions) {
        // An empty list sends nothing. This return also keeps the later non-empty check from
        // failing.
        if (regions.isEmpty()) {
            return;
        }
        Iterable iterable = (Iterable) regions;
        ArrayList geofences = new ArrayList(s_2.B(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Region region = (Region) it.next();
            Tc.m_2.e(region, "<this>");
            // The region id becomes the request id, so two regions with the same id get the same
            // request id.
            String requestId = String.valueOf(region.id);
            m_2.j(requestId, "Request ID can't be set to null");
            Location center = region.location;
            double latitude = center.getLatitude();
            double longitude = center.getLongitude();
            float radius = region.radius;
            // Latitude must lie in [-90, 90] and longitude in [-180, 180], both ends included.
            // Radius must be strictly above 0, so a radius of 0 is refused.
            m_2.a("Invalid latitude: " + latitude, latitude >= -90.0 && latitude <= 90.0);
            m_2.a("Invalid longitude: " + longitude, longitude >= -180.0 && longitude <= 180.0);
            m_2.a("Invalid radius: " + radius, radius > 0.0F);
            // One minute is 60,000 ms, which is well within int range.
            int loiteringDelay = (int) Duration.ofMinutes(1L).toMillis();
            if (loiteringDelay < 0) {
                throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELL.");
            }
            // Transition types 7 = enter | exit | dwell; an expiration of -1 never expires.
            geofences.add(new A_2(requestId, 7, (short) 1, latitude, longitude, radius, -1L, 0, loiteringDelay));
        }
        ArrayList list = new ArrayList();
        // Every element was built as A_2 in the loop above, so this copy keeps all of them in
        // order.
        for (r3.a_2 geofence : (ArrayList<r3.a_2>) geofences) {
            m_2.a("Geofence must be created using Geofence.Builder.", geofence instanceof A_2);
            list.add((A_2) geofence);
        }
        // This cannot be empty here because the early return already handles an empty region list.
        m_2.a("No geofence has been added to this request.", !list.isEmpty());
        // Initial trigger 4 = dwell.
        r3.c_2 geofencingRequest = new r3.c_2(4, null, new ArrayList(list));
        Y2.e_2 apiClient = this.geofencingClient;
        Z2.m_2.a_2 builder = new Z2.m_2.a_2<>();
        builder.b = true;
        PendingIntent pendingIntent = this.pendingIntent;
        builder.a = new Z_2(geofencingRequest, pendingIntent);
        builder.d = 2424;
        L_2 task = apiClient.c(1, builder.a());
        Tc.m_2.d(task, "addGeofences(...)");
        j_2.f(task).s(new o_2(2));
    }

    @Override
    public final Object getLastLocation(Lc.c_2 continuation) {
        Y2.e_2 apiClient = this.listenerClient;
        Z2.m_2.a_2 builder = new Z2.m_2.a_2<>();
        builder.b = true;
        builder.a = W_2.s;
        builder.d = 2414;
        L_2 task = apiClient.c(0, builder.a());
        Tc.m_2.d(task, "getLastLocation(...)");
        Object await = j_2.f(task).r.C(continuation);
        Kc.a_2 coroutineSingletons = Kc.a_2.COROUTINE_SUSPENDED;
        return await;
    }

    @Override
    public final re.b_2 listenerFlow(long listenerId, ListenerCallback listenerCallback) {
        // Each call makes a new ListenerFlow bound to this manager and the given listener id.
        return V_2.i(new ListenerFlow(this, listenerId, listenerCallback, null));
    }

    @Override
    public final void removeGeofences(e0_2 removeCallback) {
        Y2.e_2 apiClient = this.geofencingClient;
        Z2.m_2.a_2 builder = new Z2.m_2.a_2<>();
        builder.b = true;
        // Only the shared pending intent is passed, with no request ids, so removal is not limited
        // to chosen regions.
        builder.a = new C1.L_2(this.pendingIntent);
        builder.d = 2425;
        L_2 task = apiClient.c(1, builder.a());
        Tc.m_2.d(task, "removeGeofences(...)");
        j_2.f(task).s(new k0_2(removeCallback, 5));
    }

    @Override
    public final boolean hasListeners() {
        // This is true while any listener id added to the map has not yet been removed.
        return !this.listeners.values().isEmpty();
    }
}
