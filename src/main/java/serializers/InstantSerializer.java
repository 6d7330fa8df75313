/*
 * Stores java.time.Instant for kotlinx.serialization as one long of milliseconds since the epoch,
 * described as a LONG primitive. serialize calls toEpochMilli and deserialize calls
 * Instant.ofEpochMilli, so anything finer than a millisecond is lost. For example, an Instant
 * 1,500,000 nanoseconds after the epoch is written as 1 and read back as 1,000,000 nanoseconds
 * after it.
 */
package serializers;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import collect.Intrinsics;

import java.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InstantSerializer implements KSerializer<Instant> {

    public static final InstantSerializer INSTANCE = new InstantSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.LONG.INSTANCE);

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Instant deserialize(Decoder decoder) {
        Instant ofEpochMilli = Instant.ofEpochMilli(decoder.decodeLong());
        Intrinsics.checkNotNullExpressionValue(ofEpochMilli, "ofEpochMilli(...)");
        return ofEpochMilli;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Instant value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // toEpochMilli throws ArithmeticException for instants too far from the epoch to fit in a
        // long count of milliseconds, so those cannot be written.
        encoder.encodeLong(value.toEpochMilli());
    }
}
