package com.allevan.interfacekit.navigation.route

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Navigation route, serialized by [RouteSerializer].
 * The required `mode` property is always written and is not part of equality.
 */
@Serializable(with = RouteSerializer::class)
public sealed class Route {

    /**
     * Executes [command].
     */
    @Serializable
    public data class Execute(
        public val command: CommandInfo,
    ) : Route() {
        @Required
        internal val mode: String = "execute"
    }

    /**
     * Pushes [feature], optionally adding it to the back stack.
     */
    @Serializable
    public data class Push(
        public val feature: FeatureInfo,
        public val addToBackStack: Boolean = true,
    ) : Route() {
        /**
         * Each subtype carries a distinct fixed mode value.
         */
        @Required
        internal val mode: String = "push"
    }

    /**
     * Presents [feature].
     */
    @Serializable
    public data class Present(public val feature: FeatureInfo) : Route() {
        /**
         * Fixed value, always encoded.
         */
        @Required
        internal val mode: String = "present"
    }

    /**
     * Opens an external [url], with optional [analytics].
     */
    @Serializable
    public data class External(
        public val url: String,
        public val analytics: ScreenNameAnalytics? = null,
    ) : Route() {
        /**
         * Fixed value, always encoded.
         */
        @Required
        internal val mode: String = "external"
    }
}
