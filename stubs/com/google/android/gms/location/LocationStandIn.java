// Stands for the Play services app's location and geofencing service (not here): the device's
// location is the "location" setting ("latitude,longitude") until a test or the start sets
// another; location listeners get each location on their looper; added geofences are kept, and
// entering, dwelling in or leaving one sends its pending intent with the event's extras, as Play
// services does.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocationStandIn {
    private static Location location = fromSetting(System.getProperty("location"));
    private static final Map<LocationCallback, Looper> listeners = new LinkedHashMap<>();
    private static final List<Watched> geofences = new ArrayList<>();
    private static Context context;

    private LocationStandIn() {}

    /** The device's location now; null when none is set. */
    public static synchronized Location getLocation() {
        return location;
    }

    /** Moves the device to [newLocation]: listeners get it, and geofences it enters or leaves fire. */
    public static void setLocation(Location newLocation) {
        List<Map.Entry<LocationCallback, Looper>> targets;
        synchronized (LocationStandIn.class) {
            location = newLocation;
            targets = new ArrayList<>(listeners.entrySet());
            for (Watched watched : new ArrayList<>(geofences)) {
                boolean inside = watched.contains(newLocation);
                if (inside != watched.inside) {
                    watched.inside = inside;
                    // Only enter and exit are sent here, whatever transition types the geofence
                    // asks for; Play services sends only the types it asks for, sends dwell after
                    // its loitering delay, and drops geofences when their expiration passes.
                    send(watched, inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT, newLocation);
                }
            }
        }
        for (Map.Entry<LocationCallback, Looper> target : targets) {
            deliver(target.getKey(), target.getValue(), newLocation);
        }
    }

    /** The geofences watched now, by request id. */
    public static synchronized List<String> getGeofenceIds() {
        List<String> ids = new ArrayList<>();
        for (Watched watched : geofences) ids.add(watched.geofence.getRequestId());
        return ids;
    }

    /** Forgets the location, listeners and geofences. */
    public static synchronized void reset() {
        location = fromSetting(System.getProperty("location"));
        listeners.clear();
        geofences.clear();
    }

    static GeofencingClient geofencingClient(Context applicationContext) {
        synchronized (LocationStandIn.class) {
            context = applicationContext.getApplicationContext();
        }
        return (GeofencingClient) Proxy.newProxyInstance(
                GeofencingClient.class.getClassLoader(),
                new Class<?>[]{GeofencingClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addGeofences":
                            return addGeofences((GeofencingRequest) args[0], (PendingIntent) args[1]);
                        case "removeGeofences":
                            if (args[0] instanceof PendingIntent) return removeGeofences((PendingIntent) args[0]);
                            break;
                        default:
                            break;
                    }
                    // Removing geofences by a list of request ids, and any other client method,
                    // throws here, while Play services serves them.
                    throw new UnsupportedOperationException("The geofencing stand-in has no " + method.getName());
                });
    }

    static FusedLocationProviderClient fusedLocationClient() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("getLastLocation") && args == null) {
                        return Tasks.forResult(getLocation());
                    }
                    // Only the three-argument overload with a LocationCallback and a Looper is
                    // served; the request's interval and priority are ignored, and each
                    // setLocation call is delivered.
                    if (name.equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                        return requestLocationUpdates((LocationCallback) args[1], (Looper) args[2]);
                    }
                    if (name.equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        synchronized (LocationStandIn.class) {
                            listeners.remove(args[0]);
                        }
                        return Tasks.forResult(null);
                    }
                    throw new UnsupportedOperationException("The location stand-in has no " + name);
                });
    }

    private static synchronized Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            Watched watched = new Watched(geofence, pendingIntent);
            for (Watched old : new ArrayList<>(geofences)) {
                if (old.geofence.getRequestId().equals(geofence.getRequestId())) geofences.remove(old);
            }
            geofences.add(watched);
            watched.inside = watched.contains(location);
            int initial = request.getInitialTrigger();
            // Dwell fires at once here, without the loitering delay Play services waits for, and
            // INITIAL_TRIGGER_EXIT is never acted on for a geofence added outside.
            if (watched.inside && (initial & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0) {
                send(watched, Geofence.GEOFENCE_TRANSITION_DWELL, location);
            } else if (watched.inside && (initial & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                send(watched, Geofence.GEOFENCE_TRANSITION_ENTER, location);
            }
        }
        // Each task is already complete when returned, while Play services completes its tasks
        // asynchronously.
        return Tasks.forResult(null);
    }

    private static synchronized Task<Void> removeGeofences(PendingIntent pendingIntent) {
        geofences.removeIf(watched -> watched.pendingIntent.equals(pendingIntent));
        return Tasks.forResult(null);
    }

    private static Task<Void> requestLocationUpdates(LocationCallback callback, Looper looper) {
        Location now;
        synchronized (LocationStandIn.class) {
            listeners.put(callback, looper);
            now = location;
        }
        if (now != null) deliver(callback, looper, now);
        return Tasks.forResult(null);
    }

    private static void deliver(LocationCallback callback, Looper looper, Location newLocation) {
        if (newLocation == null) return;
        new Handler(looper).post(() -> {
            boolean listening;
            synchronized (LocationStandIn.class) {
                listening = listeners.containsKey(callback);
            }
            if (listening) callback.onLocationResult(LocationResult.create(Collections.singletonList(newLocation)));
        });
    }

    /** Sends the geofence's pending intent with the extras GeofencingEvent.fromIntent reads. */
    private static void send(Watched watched, int transition, Location at) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) watched.geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        Intent extras = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list)
                .putExtra("com.google.android.location.intent.extra.triggering_location", at);
        try {
            watched.pendingIntent.send(context, 0, extras);
        } catch (PendingIntent.CanceledException e) {
            geofences.remove(watched);
        }
    }

    private static Location fromSetting(String setting) {
        if (setting == null || setting.isEmpty()) return null;
        String[] parts = setting.split(",");
        Location parsed = new Location("standIn");
        parsed.setLatitude(Double.parseDouble(parts[0].trim()));
        parsed.setLongitude(Double.parseDouble(parts[1].trim()));
        return parsed;
    }

    private static final class Watched {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        boolean inside;

        Watched(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }

        boolean contains(Location at) {
            if (at == null) return false;
            float[] distance = new float[1];
            Location.distanceBetween(at.getLatitude(), at.getLongitude(), geofence.getLatitude(), geofence.getLongitude(), distance);
            return distance[0] <= geofence.getRadius();
        }
    }
}
