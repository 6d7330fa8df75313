/*
 * Encodes a LatLng as one string of latitude and longitude joined by a comma, and parses that
 * string back. LatLngBoundsSerializer uses it as the element serializer for its list of corners.
 */
package app.maps.locations;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import le.t_2;

public final class LatLngSerializer implements KSerializer<LatLng> {

  public static final LatLngSerializer instance;

  public static final PrimitiveSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  // Encoded as "latitude,longitude".
  @Override
  public final LatLng deserialize(Decoder decoder) {
    List list = t_2.q0(decoder.decodeString(), new String[]{","});
    // Only the first two parts are read and any later parts are ignored. A part that is not a
    // number makes parseDouble throw NumberFormatException.
    return new LatLng(Double.parseDouble((String) list.get(0)), Double.parseDouble((String) list.get(1)));
  }

  @Override
  public final void serialize(Encoder encoder, LatLng o) {
    LatLng lng = (LatLng) o;
    Intrinsics.checkNotNullParameter(lng, "value");
    // Uses Java's default double-to-string form. For example, latitude 52.5 and longitude 13.4
    // encode as 52.5,13.4.
    encoder.encodeString(lng.latitude + "," + lng.longitude);
  }

  static {
    LatLngSerializer latLngSerializer = new LatLngSerializer();
    instance = latLngSerializer;
    descriptor = (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor("LatLngSerializer", PrimitiveKind.STRING.INSTANCE);
  }
}
