// Stands for the maps utility library's SphericalUtil (com.google.maps.android, not served here)
// under the obfuscated name the geo map's zoom helpers call: m is computeOffset, the point
// [distance] metres from [from] toward [heading] degrees on the earth's sphere.
package De;

import com.google.android.gms.maps.model.LatLng;

public final class G_2 {
    private static final double EARTH_RADIUS = 6371009;

    private G_2() {}

    public static LatLng m(LatLng from, double distance, double heading) {
        double angle = distance / EARTH_RADIUS;
        double bearing = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        double sinLat = cosAngle * sinFromLat + sinAngle * cosFromLat * Math.cos(bearing);
        double dLng = Math.atan2(sinAngle * cosFromLat * Math.sin(bearing), cosAngle - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
