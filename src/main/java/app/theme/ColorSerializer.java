/*
 * Converts Color values to and from a JSON object by going through JsonObject. serialize writes
 * the light color and, when present, the dark color as hex strings built by toHex and hexByte.
 * deserialize reads both back through HexColors.parse.
 */
package app.theme;

import Be.e_2;
import Be.l_2;

import colors.HexColors;

import kotlinx.serialization.descriptors.SerialDescriptor;

import Ee.h_2;

import com.allevan.interfacekit.color.Color;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializes a {@link Color} as a JSON object with a required "light" and an optional "dark"
 * entry, each written as "#RRGGBBAA".
 */
public final class ColorSerializer implements KSerializer<Color> {
    public static final ColorSerializer INSTANCE = new ColorSerializer();

    public static final SerialDescriptor descriptor = l_2.a("Color", e_2.i.a);

    /**
     * Formats one channel as two uppercase hex digits with zero padding, so 10 gives "0A" and 255
     * gives "FF".
     */
    public static String hexByte(int i) {
        return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
    }

    /**
     * Channels are written red, green, blue, then alpha, so opaque red 0xFFFF0000 becomes
     * "#FF0000FF"; alpha comes last even though the int keeps it in the top byte.
     */
    public static String toHex(int i) {
        int red = android.graphics.Color.red(i);
        int green = android.graphics.Color.green(i);
        int blue = android.graphics.Color.blue(i);
        int alpha = android.graphics.Color.alpha(i);
        return "#" + hexByte(red) + hexByte(green) + hexByte(blue) + hexByte(alpha);
    }

    @Override
    public final Color deserialize(Decoder decoder) {
        // Input that is not a JSON object fails here, before either key is read.
        JsonObject jsonObject = (JsonObject) decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        JsonElement lightElement = (JsonElement) jsonObject.get((Object) "light");
        Integer darkColor = null;
        String lightText;
        Integer lightColor;
        if (lightElement != null && (lightText = JsonElementKt.getContentOrNull(h_2.j(lightElement))) != null) {
            lightColor = HexColors.parse(lightText);
        } else {
            lightColor = null;
        }
        // The light color is required; unboxing fails when it is missing or unparsable.
        int intValue = lightColor;
        // The dark color is optional: a missing key or null content leaves darkColor null.
        JsonElement jsonElement = (JsonElement) jsonObject.get((Object) "dark");
        if (jsonElement != null) {
            String darkText = JsonElementKt.getContentOrNull(h_2.j(jsonElement));
            if (darkText != null) {
                darkColor = HexColors.parse(darkText);
            }
        }
        return new Color(intValue, darkColor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Color value) {
        // A LinkedHashMap keeps "light" ahead of "dark" in the written object.
        Map<String, JsonElement> e = new LinkedHashMap<>();
        e.put("light", h_2.c(toHex(value.light)));
        Number number = value.dark;
        // A null dark color is left out rather than written as null, so reading the object back
        // yields null again.
        if (number != null) {
            e.put("dark", h_2.c(toHex(number.intValue())));
        }
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), new JsonObject(e));
    }
}
