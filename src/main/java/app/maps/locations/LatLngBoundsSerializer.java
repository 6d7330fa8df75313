/*
 * Converts LatLngBounds to and from a list of points with kotlinx.serialization. serialize writes
 * the southwest and northeast corners through listSerializer, which encodes each point with
 * LatLngSerializer. deserialize reads that list back and rebuilds the bounds with toLatLngBounds,
 * which takes in every point it is given.
 */
package app.maps.locations;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import Gc.r_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class LatLngBoundsSerializer implements KSerializer<LatLngBounds> {

  public static final LatLngBoundsSerializer instance;

  public static final PrimitiveSerialDescriptor descriptor;

  public static final ArrayListSerializer listSerializer;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final LatLngBounds deserialize(Decoder decoder) {
    // Any number of points is accepted, and the result includes all of them. An empty list makes
    // the builder fail.
    return LatLngListKt.toLatLngBounds((List) decoder.decodeSerializableValue(listSerializer));
  }

  // The bounds are stored as a list of their two corners.
  @Override
  public final void serialize(Encoder encoder, LatLngBounds o) {
    LatLng[] lngs = new LatLng[2];
    LatLngBounds bounds = (LatLngBounds) o;
    // A null value is rejected here with an exception before any corner is read.
    Intrinsics.checkNotNullParameter(bounds, "value");
    lngs[0] = bounds.southwest;
    lngs[1] = bounds.northeast;
    List list = r_2.v(lngs);
    encoder.encodeSerializableValue(listSerializer, list);
  }

  static {
    LatLngBoundsSerializer latLngBoundsSerializer = new LatLngBoundsSerializer();
    instance = latLngBoundsSerializer;
    descriptor = (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor("LatLngBoundsSerializer", PrimitiveKind.STRING.INSTANCE);
    // Each list element uses LatLngSerializer, so each corner ends up as one latitude,longitude
    // string inside the list.
    listSerializer = (ArrayListSerializer) BuiltinSerializersKt.ListSerializer(LatLngSerializer.instance);
  }
}
