/*
 * Converts CustomRemoteState to and from JSON through kotlinx.serialization, reusing JsonObject's
 * serializer and descriptor, so the encoded form is a plain JSON object. Decoding reads the whole
 * object and converts each value under its original key, and encoding hands off to toJsonObject.
 */
package remotestate;

import Ee.h_2;

import Gc.J_2;
import Gc.K_2;

import Tc.m_2;

import com.allevan.core.remotestate.models.CustomRemoteState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class CustomRemoteStateSerializer implements KSerializer<CustomRemoteState> {

    /**
     * Sharing JsonObject's descriptor makes formats treat this type exactly like a JSON object.
     */
    public final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

    @Override
    public final CustomRemoteState deserialize(Decoder decoder) {
        JsonObject jsonObject = (JsonObject) decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        m_2.e(jsonObject, "jsonObject");
        Map content = jsonObject;
        int capacity = J_2.A(content.size());
        // A LinkedHashMap keeps the keys in the order they appear in the JSON.
        Map deserializedMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Set<Map.Entry>) content.entrySet()) {
            deserializedMap.put(entry.getKey(), K_2.L(h_2.i((JsonElement) entry.getValue())));
        }
        LinkedHashMap values = K_2.L(deserializedMap);
        return new CustomRemoteState(values);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, CustomRemoteState value) {
        m_2.e(value, "value");
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), value.toJsonObject());
    }
}
