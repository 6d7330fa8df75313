/*
 * Ties a map feature to a bitmap, the icon built from it and the feature's position, all fixed at
 * construction. Two concrete kinds exist: labels, which can also compute their screen box for a
 * projection, and points. Equality and hashing depend only on the feature, so a new overlay for
 * the same feature matches an old one when used as a map value or lookup key.
 */
package app.geomap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;

import app.util.DateParser;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.allevan.maps.geomap.data.MapData;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapOverlay {

    public static final class LabelOverlay extends MapOverlay {
        public final Bitmap bitmap;
        public final MapData.Feature feature;
        public final com.google.android.gms.maps.model.BitmapDescriptor icon;
        public final LatLng position;
        public final int yOffset;

        public LabelOverlay(MapData.Feature feature, Bitmap bitmap, int yOffset) {
            super();
            Intrinsics.checkNotNullParameter(feature, "feature");
            this.feature = feature;
            this.bitmap = bitmap;
            this.yOffset = yOffset;
            // Icon and position are derived once here, from the bitmap and the feature's geometry
            // as they are at construction time.
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            this.position = feature.geometry.toLatLng();
        }

        @Override
        public MapData.Feature getFeature() {
            return this.feature;
        }

        /**
         * The box is centred horizontally on the projected point. Vertically it runs from yOffset
         * below the point to the bitmap height below it, so yOffset moves only the top edge.
         * Example: point (100, 200), bitmap 60x20, yOffset 5 gives x from 70 to 130 and y from 205
         * to 220.
         */
        public final I5.a_2 screenBounds(Projection projection) {
            LatLng latLng = this.position;
            Preconditions.checkNotNull(latLng);
            Point point;
            try {
                point = projection.toScreenLocation(latLng);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
            Intrinsics.checkNotNullExpressionValue(point, "toScreenLocation(...)");
            Point topLeft = new Point(point.x - (this.bitmap.getWidth() / 2), point.y + this.yOffset);
            Point bottomRight = new Point((this.bitmap.getWidth() / 2) + point.x, this.bitmap.getHeight() + point.y);
            // Coordinates are passed in the order left x, right x, top y, bottom y.
            return new I5.a_2(topLeft.x, bottomRight.x, topLeft.y, bottomRight.y);
        }

        @Override
        public boolean equals(Object obj) {
            MapData.Feature feature;
            LabelOverlay labelOverlay = obj instanceof LabelOverlay ? (LabelOverlay) obj : null;
            if (labelOverlay != null) {
                feature = labelOverlay.getFeature();
            } else {
                feature = null;
            }
            return Intrinsics.areEqual(feature, getFeature());
        }

        @Override
        public int hashCode() {
            // Hashing only the feature keeps hashCode consistent with equals.
            return getFeature().hashCode();
        }
    }

    public static final class PointOverlay extends MapOverlay {
        public final Bitmap bitmap;
        public final MapData.Feature feature;
        public final com.google.android.gms.maps.model.BitmapDescriptor icon;
        public final LatLng position;

        public PointOverlay(MapData.Feature feature, Bitmap bitmap) {
            super();
            Intrinsics.checkNotNullParameter(feature, "feature");
            this.feature = feature;
            this.bitmap = bitmap;
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            this.position = feature.geometry.toLatLng();
        }

        @Override
        public MapData.Feature getFeature() {
            return this.feature;
        }

        @Override
        public boolean equals(Object obj) {
            MapData.Feature feature;
            PointOverlay pointOverlay = obj instanceof PointOverlay ? (PointOverlay) obj : null;
            if (pointOverlay != null) {
                feature = pointOverlay.feature;
            } else {
                feature = null;
            }
            return Intrinsics.areEqual(feature, this.feature);
        }

        @Override
        public int hashCode() {
            return getFeature().hashCode();
        }
    }

    /**
     * Each subclass returns the non-null feature checked in its constructor.
     */
    public abstract MapData.Feature getFeature();
}
