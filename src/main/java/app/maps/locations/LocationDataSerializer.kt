/*
 * Reads and writes LocationData through a private serializable mirror with the same fields, so the
 * format is the mirror's generated one. Decoding reads a mirror and copies it into a LocationData
 * field by field; encoding copies the other way.
 */
package app.maps.locations

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a location (com.allevan.maps.common.LocationData) as its fields; only the id
 * and the name must be given (images and tags are none when not given).
 */
object LocationDataSerializer : KSerializer<LocationData> {
    /**
     * The serial name is what the descriptor reports, so it is the location class's name, not this
     * private class's.
     */
    @Serializable
    @SerialName("com.allevan.maps.common.LocationData")
    private class Fields(
        val itemId: String,
        val name: String,
        val subtitle: String? = null,
        val address: String? = null,
        val images: List<String> = emptyList(),
        val description: String? = null,
        val bottomWidgetCollection: WidgetCollectionConfiguration.Instance? = null,
        val tags: List<String> = emptyList(),
        val order: Int? = null,
    )

    override val descriptor: SerialDescriptor = Fields.serializer().descriptor

    /**
     * Arguments follow the constructor's order; a reorder on either side would silently swap
     * same-typed fields such as subtitle and address.
     */
    override fun deserialize(decoder: Decoder): LocationData = decoder.decodeSerializableValue(Fields.serializer()).run {
        LocationData(itemId, name, subtitle, address, images, description, bottomWidgetCollection, tags, order)
    }

    override fun serialize(encoder: Encoder, value: LocationData) = encoder.encodeSerializableValue(
        Fields.serializer(),
        value.run { Fields(itemId, name, subtitle, address, images, description, bottomWidgetCollection, tags, order) },
    )
}
