/*
 * Holds serializable configuration for widget collections: a map of named instances, each with an
 * optional header and an ordered widget list. Every widget pairs a name/version key with raw JSON
 * params and an optional condition set, which it exposes through flowConditions.
 */
package com.allevan.interfacekit.widgets

import com.allevan.core.conditions.ConditionSet
import conditions.ConditionSetProvider
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Configuration for a Widget Collection: named [Instance]s, each made of an optional header and a list of widgets.
 */
@Serializable
public data class WidgetCollectionConfiguration(
    public val instances: Map<String, Instance>,
) : ConditionParameter<WidgetCollectionConfiguration> {
    /**
     * Returns the kotlinx-generated serializer from the companion, so ConditionParameter callers
     * can encode and decode this type without knowing it statically.
     */
    override fun serializer(): KSerializer<WidgetCollectionConfiguration>
        = Companion.serializer()

    /**
     * An optional header followed by its widgets.
     */
    @Serializable
    public data class Instance(
        @JvmField public val header: HeaderInfo? = null,
        @JvmField public val widgets: List<WidgetInfo>,
    ) {
        // The nullable fields default to null, so their JSON keys may be omitted.
        @Serializable
        public data class HeaderInfo(
            public val imageName: String,
            public val ratio: Float,
            public val cornerRadius: Int? = null,
            public val shadow: Boolean? = null,
            public val accessibilityLabel: String? = null,
        )

        @Serializable
        public data class WidgetKey(
            public val name: String,
            public val version: Int,
        )

        // params stays an untyped JsonElement, so decoding this configuration does not check its
        // shape.
        @Serializable
        public data class WidgetInfo(
            @JvmField public val key: WidgetKey,
            @JvmField public val params: JsonElement,
            @JvmField public val conditionSet: ConditionSet? = null,
        ) : ConditionSetProvider {
            /**
             * Returns this widget's own condition set, or null when none was configured.
             */
            override fun flowConditions(): ConditionSet? = conditionSet
        }
    }
}
