/*
 * Converts java.io.File values to and from one string for kotlinx.serialization. serialize writes
 * the path given by getPath, and deserialize reads it back with new File; the shared INSTANCE and
 * the STRING-kind descriptor let formats treat the value as a plain string. A relative path stays
 * relative: File("logs/a.txt") is written as "logs/a.txt" and read back as a File with the same
 * path, not resolved against the working directory.
 */
package serializers;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import collect.Intrinsics;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FileSerializer implements KSerializer<File> {

    public static final FileSerializer INSTANCE = new FileSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FileSerializer", PrimitiveKind.STRING.INSTANCE);

    @Override // kotlinx.serialization.DeserializationStrategy
    public final File deserialize(Decoder decoder) {
        return new File(decoder.decodeString());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, File value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String path = value.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        encoder.encodeString(path);
    }
}
