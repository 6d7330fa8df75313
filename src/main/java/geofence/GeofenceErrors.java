/*
 * Turns a geofencing failure into one error log line. logGeofenceFailure takes the status code out
 * of an ApiException and hands it to logGeofenceError, which pairs the code with a readable name
 * and logs both. Any other throwable is logged with the throwable itself attached.
 */
package geofence;

import app.log.Logger2;

import com.google.android.gms.location.GeofenceStatusCodes;

import com.google.android.gms.common.api.ApiException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs geofencing errors by their status code.
 */
public final class GeofenceErrors {
    public static final void logGeofenceError(GeofenceLogger geofenceLogger, int code) {
        Intrinsics.checkNotNullParameter(geofenceLogger, "<this>");
        String statusName;
        // Codes 1000 to 1002 and 1004 get fixed names here. For example, 1001 logs "Geofencing
        // error [1001]: GEOFENCE_TOO_MANY_GEOFENCES".
        if (code == 1000) {
            statusName = "GEOFENCE_NOT_AVAILABLE";
        } else if (code == 1001) {
            statusName = "GEOFENCE_TOO_MANY_GEOFENCES";
        } else if (code == 1002) {
            statusName = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
        } else if (code == 1003 || code != 1004) {
            statusName = GeofenceStatusCodes.getStatusCodeString(code);
            Intrinsics.checkNotNullExpressionValue(statusName, "getStatusCodeString(...)");
        } else {
            statusName = "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
        }
        // The message always starts with the raw code, so it can still be read if the library name
        // is vague.
        Logger2.logError(geofenceLogger, "Geofencing error [" + code + "]: " + statusName, null, new Object[0], 6);
    }

    public static final void logGeofenceFailure(GeofenceLogger geofenceLogger, Throwable throwable) {
        Intrinsics.checkNotNullParameter(geofenceLogger, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // An ApiException (the geofencing client's failure) is logged by its status code alone;
        // anything else is logged with the throwable.
        if (throwable instanceof ApiException) {
            logGeofenceError(geofenceLogger, ((ApiException) throwable).getStatusCode());
        } else {
            Logger2.logError(geofenceLogger, "Geofencing error", throwable, new Object[0], 2);
        }
    }
}
