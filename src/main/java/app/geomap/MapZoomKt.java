/*
 * Computes a camera zoom level that fits either a bounds box or a circle into a view of the given
 * pixel width and height. zoomToFitBounds reduces the bounds to a centre and radius and delegates
 * to zoomForCircle. zoomForCircle rebuilds bounds from four points around the centre, derives one
 * zoom per axis from the span relative to a 256 px tile, and keeps the smaller.
 */
package app.geomap;

import De.G_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.jvm.internal.Intrinsics;

public final class MapZoomKt {
    public static final float zoomToFitBounds(LatLngBounds latLngBounds, float width, float height, Number bearing) {
        Intrinsics.checkNotNullParameter(latLngBounds, "<this>");
        LatLng center = latLngBounds.getCenter();
        LatLng southwest = latLngBounds.southwest;
        double southLatitude = Math.toRadians(southwest.latitude);
        double westLongitude = Math.toRadians(southwest.longitude);
        LatLng northeast = latLngBounds.northeast;
        double northLatitude = Math.toRadians(northeast.latitude);
        // The sign of this west-minus-east difference does not matter, because only the square of
        // its half-angle sine is used.
        double longitudeDelta = westLongitude - Math.toRadians(northeast.longitude);
        double latitudeSin = Math.sin((southLatitude - northLatitude) * 0.5d);
        double longitudeSin = Math.sin(longitudeDelta * 0.5d);
        double weighted = Math.cos(southLatitude) * (longitudeSin * longitudeSin);
        // Haversine distance between the corners, halved to get a radius in metres.
        return zoomForCircle(center, width, height, ((Math.asin(Math.sqrt(Math.cos(northLatitude) * weighted + latitudeSin * latitudeSin)) * 2.0d) * 6371009.0d) / 2, bearing);
    }

    public static final float zoomForCircle(LatLng latLng, float width, float height, Number radius, Number bearing) {
        Intrinsics.checkNotNullParameter(latLng, "<this>");
        double distance = radius.doubleValue();
        double heading = bearing.doubleValue();
        // Bounds spanned by four points at the given distance around the centre.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(G_2.m(latLng, distance, heading));
        double fullCircle = 360;
        // Java's % keeps the sign of its left operand, so this wraps headings of 360 and above but
        // leaves negative ones as they are.
        builder.include(G_2.m(latLng, distance, (90 + heading) % fullCircle));
        builder.include(G_2.m(latLng, distance, (180 + heading) % fullCircle));
        builder.include(G_2.m(latLng, distance, (heading + 270) % fullCircle));
        LatLngBounds bounds = builder.build();
        LatLng northeast = bounds.northeast;
        Intrinsics.checkNotNullExpressionValue(northeast, "northeast");
        LatLng southwest = bounds.southwest;
        Intrinsics.checkNotNullExpressionValue(southwest, "southwest");
        // Example: a latitude span of 1.8 degrees with height 512 gives 180 / 1.8 * 512 = 51200,
        // and 51200 / 256 = 200, whose natural log, about 5.30, is then divided by the divisor.
        double latitudeScale = 180.0d / Math.abs(northeast.latitude - southwest.latitude) * height;
        double tileSize = 256;
        double latitudeLog = Math.log(latitudeScale / tileSize);
        double divisor = Vc.a_2.a;
        // Taking the smaller of the latitude and longitude results keeps the whole span visible on
        // the tighter axis.
        return Math.min((float) (latitudeLog / divisor), (float) (Math.log(360.0d / Math.abs(northeast.longitude - southwest.longitude) * width / tileSize) / divisor));
    }
}
