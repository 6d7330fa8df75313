/*
 * Builds a LatLngBounds that contains every point in a non-null list by feeding each point into
 * LatLngBounds.Builder. The list needs at least one point, since building with no points fails.
 */
package app.maps.locations;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Iterator;
import java.util.List;

public final class LatLngListKt {

  public static final LatLngBounds toLatLngBounds(List<LatLng> list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      LatLng lng = (LatLng) iterator.next();
      builder.include(lng);
    }
    return builder.build();
  }
}
