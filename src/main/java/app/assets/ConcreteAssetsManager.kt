/*
 * Decides where each configured asset comes from and keeps the downloaded copies in step with the
 * configuration. The configured asset list comes from the configuration holder, which must be set
 * or most calls throw MissingConfiguration. An asset counts as present if its file name is among
 * the bundled names under "content/" or among the files in the store's directory. Missing assets
 * are fetched through the OTA API into that directory, and stored files the configuration no
 * longer names are deleted. Bundled names are listed once and cached in the companion.
 */
package app.assets

import android.webkit.URLUtil
import app.configuration.AssetsConfigurationHolder
import app.files.writeTo
import geofence.GeofenceLogger
import app.log.logError as error
import app.log.logInfo as info
import app.ota.api.OtaApi
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ConcreteAssetsManager(
    private val coreAPI: OtaApi,
    private val assetStore: AssetStore,
    private val configHolder: AssetsConfigurationHolder,
    private val logger: GeofenceLogger,
    private val scope: kotlinx.coroutines.CoroutineScope
) : AssetsManager {

    /**
     * Bundled copies win over downloaded ones. Null means the file is in neither place.
     */
    override suspend fun openAsset(asset: Asset): InputStream? {
        val fileName = asset.fileName

        return when {
            fileName in getBundledFileNames() -> assetStore.getAssetManager().open("content/$fileName")
            fileName in listStoredFiles() -> FileInputStream(File(assetStore.getAssetsDir(), fileName))
            else -> null
        }
    }

    override suspend fun downloadAssets() {
        val available = getBundledFileNames() + listStoredFiles()
        // A null isDisabled counts as enabled. Sorting before toSet fixes the download order by
        // file name, because the resulting set keeps insertion order.
        val downloadable = getAssets().filter {
            it.fileName !in available && it.isDisabled != true
        }.sortedWith(compareBy { it.fileName }).toSet()
        // Resolved before launching, so a missing configuration throws to the caller and not
        // inside the coroutine.
        val assetsDir = assetStore.getAssetsDir()

        // Downloads run one after another; a failing asset doesn't stop the others
        scope.launch {
            // Launched in the background. The call returns before any download finishes.
            for (asset in downloadable) {
                try {
                    fetchAsset(asset.url, assetsDir)
                } catch (error: Throwable) {
                    // IOException and retrofit2.HttpException are dropped without logging; any other error is
                    // logged.
                    if (error !is IOException && error !is retrofit2.HttpException) {
                        logger.error("Couldn't download one or more assets", error)
                    }
                }
            }
        }
    }

    override suspend fun cleanupStaleAssets() {
        val storedFiles = listStoredFiles()
        val configuration = configHolder.config.value ?: throw AssetsError.MissingConfiguration(null)
        // With stored files {a, b}, configured {a} and bundled {b}, a is configured and b is
        // bundled, so nothing is deleted.
        val staleAssets = storedFiles.minus(configuration.assets.map(Asset::fileName).toSet())
            .minus(getBundledFileNames())
        assetStore.deleteFiles(staleAssets)
    }

    /**
     * Only configured assets are returned. Stored files that no configuration names are left out.
     */
    override suspend fun availableAssets(): Set<Asset> = withContext(scope.coroutineContext) {
        val available = listStoredFiles() + getBundledFileNames()
        getAssets().filter { it.fileName in available }.toSet()
    }

    override suspend fun downloadAsset(asset: Asset): File {
        return withContext(scope.coroutineContext) {
            val url = asset.url

            // An invalid URL throws FileSystemException naming the asset's file, and no request is
            // made.
            if (URLUtil.isValidUrl(url))
                fetchAsset(url, assetStore.getAssetsDir()).also {
                    logger.info("Success download asset: $asset")
                } else {
                throw FileSystemException(File(asset.fileName), reason = "URL $url is invalid")
            }
        }
    }

    override fun getAssets(): Set<Asset> =
        (configHolder.config.value ?: throw AssetsError.MissingConfiguration(null)).assets.toSet()

    override fun findAsset(name: String?): Asset? {
        // Returns the first configured asset with that file name.
        if (name == null) return null
        return getAssets().find { it.fileName == name }
    }

    fun getBundledFileNames(): Set<String> {
        // The cache lives in the companion, so every instance in the process shares the first
        // listing. A null listing is cached as an empty set.
        return assetFileNames ?: assetStore.getAssetManager().list("content").orEmpty().toSet().also {
            assetFileNames = it
        }
    }

    suspend fun listStoredFiles(): Set<String> = assetStore.getAssetsDir().list().orEmpty().toSet()

    /**
     * Returns the File produced by writeTo for the fetched response, placed under path.
     */
    private suspend fun fetchAsset(url: String, path: File): File  = coreAPI
        .fetchConfigUnauthenticated(url)
        .writeTo(url, path)

    companion object {
        // Names of the assets bundled with the app under "content/", read once
        private var assetFileNames: Set<String>? = null
    }
}
