package ota

import app.files.writeTo
import app.ota.api.OtaApi
import com.allevan.core.content.initialcontent.ContentInitializer
import com.allevan.core.content.ota.OTAContent
import storage.FileStorage
import java.io.File

/**
 * The OTA side of the contents: the contents a project's OTA list offers (drafts too, to a
 * passcode), and their archives, downloaded into the content folder.
 */
class OtaStore(
    private val api: OtaApi,
    private val storage: FileStorage,
) {
    suspend fun contents(url: String, passcode: String?): List<OTAContent> =
        if (passcode == null) api.getOtaContentsUnauthenticated(url) else api.getOtaContents(url, passcode)

    /** Downloads the content's archive and keeps it under its project and version. */
    suspend fun download(project: String, content: OTAContent): File {
        val downloads = File(storage.getDirectory(), DOWNLOADS)
        val file = api.fetchConfigUnauthenticated(content.url).writeTo(content.url, downloads)
        val archive = File(storage.getDirectory(), ContentInitializer.archiveName(project, content.version))
        file.copyTo(archive, overwrite = true)
        storage.delete(downloads)
        return archive
    }

    private companion object {
        const val DOWNLOADS = "downloads"
    }
}
