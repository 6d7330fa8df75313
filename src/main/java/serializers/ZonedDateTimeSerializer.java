/*
 * Writes a ZonedDateTime for kotlinx.serialization as one long of epoch milliseconds. It reads the
 * value back in the zone given by a TimeZoneSource, which is fetched from ServiceLocator once,
 * during class initialization. The original zone and offset are not stored, so decoding gives the
 * same instant seen in the source's zone. For example, 12:00 at +02:00 is written as the instant
 * 10:00Z, and with a UTC source it comes back as 10:00Z.
 */
package serializers;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.util.DateParser;

import kotlin.Unit;

import collect.Intrinsics;
import collect.Reflection;

import kotlin.reflect.KClass;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import timezone.TimeZoneSource;

import app.di.locator.ServiceLocator;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZonedDateTimeSerializer implements KSerializer<ZonedDateTime> {

    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();

    public static final TimeZoneSource timeZoneSource;

    public static final SerialDescriptor descriptor;

    static {
        // This runs once, when the class initializes. ServiceLocator must already return a
        // LocaleManager that can resolve TimeZoneSource by then. An exception here leaves the
        // class uninitialized, and every later use of it fails.
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass typeKeyA = Reflection.factory.getOrCreateKotlinClass(TimeZoneSource.class);
        BindingParams params = new BindingParams(Arrays.copyOf(objArr, 0));
        timeZoneSource = (TimeZoneSource) DateParser.unwrap(((LocaleManager) localeSettings).resolve(typeKeyA, unit, params));
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ZonedDateTimeWithInstantSerializer", PrimitiveKind.LONG.INSTANCE);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final ZonedDateTime deserialize(Decoder decoder) {
        // The zone is read from timeZoneSource on each decode. Because only whole milliseconds
        // were encoded, any sub-millisecond part of the original value is gone.
        ZonedDateTime ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(decoder.decodeLong()), timeZoneSource.getZoneId());
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(...)");
        return ofInstant;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, ZonedDateTime value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // toInstant drops the zone, and toEpochMilli keeps only whole milliseconds, so two values
        // at the same instant in different zones encode to the same long.
        encoder.encodeLong(value.toInstant().toEpochMilli());
    }
}
