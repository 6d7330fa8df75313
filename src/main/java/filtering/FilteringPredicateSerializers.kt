/*
 * Turns a filtering predicate into one string and back through FilteringParsers; either direction
 * fails with SerializationException, so serialization callers see one kind of error.
 */
package filtering

import com.allevan.interfacekit.filtering.FilteringParsers
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A filtering predicate as its text (FilteringParsers), e.g. "music AND (jazz OR blues)".
 */
object FilteringPredicateSerializers : KSerializer<FilteringPredicate> {
    /**
     * A primitive string descriptor, so formats such as JSON write the predicate as a plain string
     * value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.allevan.interfacekit.filtering.FilteringPredicate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FilteringPredicate {
        val text = decoder.decodeString()
        return try {
            // Any parse failure becomes a SerializationException naming the text, with the
            // original exception kept as its cause.
            FilteringParsers.parse(text)
        } catch (e: Exception) {
            throw SerializationException("Not a filtering predicate: $text", e)
        }
    }

    override fun serialize(encoder: Encoder, value: FilteringPredicate) {
        // A predicate that write gives null for cannot be encoded, so serializing it throws.
        encoder.encodeString(
            FilteringParsers.write(value) ?: throw SerializationException("A filter reference has no text: $value"),
        )
    }
}
