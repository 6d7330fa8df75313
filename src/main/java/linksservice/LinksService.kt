package linksservice

import android.content.Context
import app.links.di.LinksConfigurationHolder
import com.allevan.interfacekit.links.LinksConfiguration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import localization.LocalizationService2

/**
 * Resolves a link through the content's links configuration; a route link that the content
 * localizes is taken in the content's locale.
 */
class LinksService(
    private val holder: LinksConfigurationHolder,
    private val localizationService: LocalizationService2,
    private val json: Json,
    private val context: Context,
) : LinksServiceContract {
    override fun resolve(link: String): String {
        val routeLink = (holder.state as StateFlow<LinksConfiguration?>).value?.links?.get(link) ?: return link
        return localizationService.localize(routeLink) ?: routeLink
    }
}
