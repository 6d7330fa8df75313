/*
 * Decoder that also exposes its Ee.b_2 instance and reads whole JSON elements.
 */
package json;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonDecoder extends Decoder, Ce.b_2 {
    Ee.b_2 getJson();

    JsonElement decodeJsonElement();
}
