package listing

import app.analytics.AnalyticsEvent
import app.analytics.EventContributor
import app.injection.ScreenKey
import app.tracking.AnalyticsProvider
import com.allevan.interfacekit.list.initializer.ListMode

/**
 * What a list shows once its items are reloaded: its screen, its content type, its mode, whether
 * it shows the user's favourites and its filtering. It is tracked as a view of the list's screen
 * (the screen's name, the content type as its class); the list tracks it again only when one of
 * these changes.
 */
data class FavoritesListState(
    val screenName: String,
    val contentType: String,
    val listMode: ListMode,
    val showsFavorites: Boolean,
    val filteringPredicate: String,
) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) =
        AnalyticsEvent(ScreenKey(screenName, contentType), emptyMap()).contribute(provider)
}
