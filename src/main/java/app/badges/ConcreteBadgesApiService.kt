/*
 * Fetches the user's badges from the remote API, maps each response to an earned or unearned
 * badge, and keeps a directory of badge images matched to a badge list. downloadImagesIfNeeded can
 * first delete files that no badge URL points to, then downloads each missing image through
 * downloadImage. A file matches a URL when its name equals the text after the URL's last slash, so
 * a URL ending in /star.png matches the file star.png.
 */
package app.badges

import app.log.logError
import app.files.saveImage
import app.logging.LoggingServices
import pelvalia.api.PelvaliaApi
import app.services.CoreServices
import app.common.ProjectUrlResolver as BadgesSettings
import settings.registrationSettings
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.File
import java.time.Instant

class ConcreteBadgesApiService(
    private val database: PelvaliaApi,
    private val settings: BadgesSettings,
    private val cacheDir: String,
    private val dispatcher: CoroutineDispatcher
) : BadgesApiService {
    override suspend fun getBadges(badgesPath: String): List<Badge> = withContext(dispatcher) {
        // The user id is appended straight to badgesPath with no separator; when the setting holds
        // no value the call fails with NoSuchElementException before any request is made.
        val urlSuffix = settings.projectConfig.registrationSettings().userId().get()
            ?: throw NoSuchElementException(
                "Couldn't find value associated with key \"userId\""
            )
        // Responses missing either icon or imageUrl are dropped, which is what keeps the !! on
        // those fields below from failing.
        database
            .getBadges(
                url = badgesPath + urlSuffix
            )
            .badges
            .filter { it.icon.isNullOrBlank().not() && it.imageUrl.isNullOrBlank().not() }
            .map { badgeResponse ->
                val name = badgeResponse.name.orEmpty()
                val description = badgeResponse.description.orEmpty()
                // Earned badges use icon as their image while unearned ones keep both URLs, so
                // flattenBadges yields one URL and two URLs respectively.
                if (badgeResponse.isEarned) {
                    // The award date must be ISO-8601 text for Instant.parse or it throws; with no
                    // date the current time is used.
                    Badge.EarnedBadge(
                        id = badgeResponse.id,
                        name = name,
                        description = description,
                        imageUrl = badgeResponse.icon!!,
                        awardedTimeStamp =
                            badgeResponse.awardedDate?.let { Instant.parse(it).toEpochMilli() }
                                ?: Instant.now().toEpochMilli()
                    )
                } else {
                    Badge.UnearnedBadge(
                        id = badgeResponse.id,
                        name = name,
                        criteria = badgeResponse.criteria.orEmpty(),
                        imageUrl = badgeResponse.imageUrl!!,
                        summary = description,
                        icon = badgeResponse.icon!!
                    )
                }
            }
    }

    suspend fun downloadImage(imageUrl: String) = withContext(dispatcher) {
        val responseBody = database.fetchResponse(imageUrl)
        saveImage(responseBody, imageUrl, File(cacheDir))
    }

    override suspend fun downloadImagesIfNeeded(
        badgesList: List<Badge>,
        shouldDeleteOld: Boolean
    ): Flow<List<Badge>> = withContext(dispatcher) {
        // withContext only covers building the flow; the body below runs later in the collector's
        // context, and only each download switches to dispatcher.
        flow {
            if (shouldDeleteOld) {
                val dir = File(cacheDir)
                val files = dir.list()
                if (files != null) {
                    val urls = badgesList.flattenBadges().map { it.substringAfterLast("/") }
                    for (file in files) {
                        if (file !in urls) {
                            try {
                                File("$cacheDir/$file").delete()
                            } catch (t: Throwable) {
                                (CoreServices.container() as LoggingServices).logger
                                    .logError("Badge's image deletion went wrong", t)
                            }
                        }
                    }
                }
            }
            // Listing again after cleanup sees what deletion left; a missing directory gives an
            // empty list, so every URL is downloaded.
            val filesList = File(cacheDir).list().orEmpty()
            val imagesListToDownload =
                badgesList
                    .flattenBadges()
                    .filter { it.substringAfterLast("/") !in filesList }

            // The list is emitted again after every downloaded image
            for (imageUrl in imagesListToDownload) {
                downloadImage(imageUrl)
                // The same list is emitted each time as a signal to reload images; when nothing is
                // missing the flow emits nothing.
                emit(badgesList)
            }
        }
    }

    // Every image URL referenced by the badges
    private fun List<Badge>.flattenBadges(): List<String> =
        flatMap { badge ->
            when (badge) {
                is Badge.EarnedBadge -> listOf(badge.imageUrl)
                is Badge.UnearnedBadge -> listOf(badge.imageUrl, badge.icon)
                else -> emptyList()
            }
        }
}
