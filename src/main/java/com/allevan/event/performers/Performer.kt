package com.allevan.event.performers

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import items.ItemSource.ItemLike

/**
 * Classe de données servant à représenter un Artiste.
 *
 * Vous pouvez modifier cette "déclaration de typage", mais vous devez aussi modifier
 * l'ensemble des "usages" de cette classe.
 */
@Serializable
data class Performer(
    override val itemId: String,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val order: Int? = null,
    val photos: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
) : ItemLike, ConditionParameter<Performer> {
    /**
     * Only itemId and name lack defaults, so serialized data may omit the other fields; this
     * returns the generated serializer for ConditionParameter.
     */
    override fun serializer(): KSerializer<Performer>
        = Companion.serializer()
}
