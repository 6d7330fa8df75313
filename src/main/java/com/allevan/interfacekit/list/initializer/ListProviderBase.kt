package com.allevan.interfacekit.list.initializer

import app.di.locator.ServiceLocator
import app.list.ui.ListScreenState
import app.log.logError
import app.util.get
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.empty.EmptyPage
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.interests.integration.IntegratedInterestsData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt
import feature.FeatureBase
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The generic list's feature (version 2 of the lists): decodes its params into [ListLayoutData]
 * with what the provider adds (its items' binding, the user's list, the detail's id parameter and
 * the analytics) and opens the list's screen.
 */
abstract class ListProviderBase : FeatureBase<ListProviderBase.Params>() {
    /** The analytics of the list shown in [listMode] under the screen name [rootScreenName]. */
    abstract fun getAnalytics(listMode: ListMode, rootScreenName: String): ListLayoutData.Analytics

    /** The qualifier of the user's list (`MyScheduleFilter`). */
    abstract fun getListName(): String

    /** The qualifier of the list's items (`ListContentRecord`). */
    abstract fun getProviderName(): String

    /** The detail route's parameter that takes the tapped item's id. */
    abstract fun getIdKey(): String

    @Serializable
    class Params(
        val analytics: ScreenNameAnalytics,
        val listMode: ListMode,
        val detailRoute: String,
        val emptyPage: EmptyPage,
        val favoritesEditing: FavoritesEditing? = null,
        val favoriteConfig: FavoriteConfig? = null,
        val integratedInterests: IntegratedInterestsData? = null,
        val widgetCollections: List<WidgetCollectionData>? = null,
    )

    override fun decodeParams(params: JsonElement): Params = try {
        ServiceLocator.container.get<Json>().decodeFromJsonElement(Params.serializer(), params)
    } catch (e: SerializationException) {
        ServiceLocator.container.logger.logError("JsonElement decoding of ${javaClass.name} went wrong: ${e.message}")
        throw e
    }

    override fun createLayout(params: Params) = ListScreenState(
        ListLayoutData(
            getAnalytics(params.listMode, params.analytics.screenName),
            getProviderName(),
            getListName(),
            params.listMode,
            params.detailRoute,
            getIdKey(),
            params.emptyPage,
            params.favoritesEditing,
            params.favoriteConfig,
            params.integratedInterests,
            params.widgetCollections?.map { WidgetCollectionLayoutKt.toCellLayoutData(it) },
        ),
    )

    override fun getRedirectionHash(params: Params) = RedirectionHash(getFeatureKey(), params.analytics.screenName)
}
