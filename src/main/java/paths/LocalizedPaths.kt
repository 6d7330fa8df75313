package paths

import localization.LocalizationService2

/**
 * The localized variant of a content path or URL: the one the content's localization names under
 * it, else the path itself.
 */
object LocalizedPaths {
    @JvmStatic
    fun getLocalisedUrlPath(localization: LocalizationService2, url: String): String = localization.localize(url) ?: url
}
