/*
 * Turns a widget collection feature's JSON parameters into a screen. decodeParams reads the
 * identifier, analytics and optional top bar. createLayout looks the identifier up in the injected
 * WidgetCollectionResolver and wraps the found header and widgets in a WidgetCollectionFragment,
 * together with the params' top bar and analytics and the redirection hash. The feature is known
 * by featureKey, the same key WidgetBindings registers it under.
 */
package com.allevan.interfacekit.widgets

import androidx.fragment.app.Fragment
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import recipe.Recipe
import resolvers.WidgetCollectionResolver
import widgetcollection.WidgetCollectionFragment

/**
 * The widget collection feature: shows the content's widget collection that its parameters name,
 * with their top bar and analytics.
 */
class CollectionResolver(private val collections: WidgetCollectionResolver) : FeatureBase<CollectionResolver.Params>() {
    @Serializable
    data class Params(
        val identifier: String,
        val analytics: ScreenNameAnalytics,
        val topBar: TopBarData? = null,
    ) : ConditionParameter<Params> {
        override fun serializer(): KSerializer<Params> = Companion.serializer()
    }

    override fun getFeatureKey(): FeatureKey = featureKey

    /**
     * Only topBar has a default, so identifier and analytics must be present in the JSON for
     * decoding to produce Params.
     */
    override fun decodeParams(params: JsonElement): Params = ConditionParameter.decodeFromJsonElement(params)

    /** A collection the content doesn't give is refused with the parameters. */
    override fun createLayout(params: Params): Fragment {
        val instance = collections.resolve(params.identifier)
            ?: throw Recipe.InvalidParams(params.toJson())
        // The layout data takes the header and widgets from the resolved collection and the rest
        // from the params; its hash is the one getRedirectionHash returns.
        return WidgetCollectionFragment(
            WidgetCollectionLayoutData(instance.header, instance.widgets, params.topBar, params.analytics, getRedirectionHash(params)),
        )
    }

    /**
     * Keyed by the feature and the identifier only, so identifier "home" gives
     * RedirectionHash(featureKey, "home") whatever the top bar or analytics are.
     */
    override fun getRedirectionHash(params: Params): RedirectionHash = RedirectionHash(featureKey, params.identifier)

    companion object {
        @JvmField
        val featureKey = FeatureKey("InterfaceKit.WidgetCollection", 1)
    }
}
