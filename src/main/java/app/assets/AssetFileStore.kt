/*
 * Resolves a per-project asset directory in app storage, deletes chosen files from it, and exposes
 * the app's packaged AssetManager. The project name comes from the current assets configuration,
 * so getAssetsDir throws when none is set, and deleteFiles fails the same way because it resolves
 * the directory first.
 */
package app.assets

import android.content.Context
import android.content.res.AssetManager
import app.configuration.AssetsConfigurationHolder
import geofence.GeofenceLogger
import app.log.logDebug as debug
import app.storage.StorageManager
import java.io.File

class AssetFileStore(
    private val context: Context,
    private val assetsConfigurationHolder: AssetsConfigurationHolder,
    private val storageManager: StorageManager,
    private val logger: GeofenceLogger
) : AssetStore {

    override suspend fun getAssetsDir(): File {
        val configuration = assetsConfigurationHolder.config.value
            ?: throw AssetsError.MissingConfiguration(null)
        val path = configuration.project

        // mkdirs runs on every call and its result is ignored, so an existing directory is fine
        // and callers can always list or write into it.
        return File(storageManager.getStorageDir(path), "assets").apply {
            mkdirs()
        }
    }

    override suspend fun deleteFiles(fileNames: Set<String>) {
        val assetsDir = getAssetsDir()

        // A null listing counts as empty, and names in fileNames that aren't in the directory are
        // skipped.
        assetsDir.listFiles().orEmpty().forEach {
            if (it.name in fileNames) {
                logger.debug("Cleaned ${it.name}")
                it.delete()
            }
        }
    }

    override fun getAssetManager(): AssetManager = context.assets
}
