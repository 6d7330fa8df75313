/*
 * Resolves file locations under the application's files and cache directories: it creates empty
 * files, copies a bundled asset into the cache, and returns per-project subdirectories named after
 * the given name, or after the mutable projectTag when none is given.
 */
package storage

import com.allevan.app.KibaApplication
import kotlinx.coroutines.runBlocking
import geofence.GeofenceLogger
import app.log.logWarning
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.EmptyCoroutineContext

class InternalStorageManager(
    private val kibaApplication: KibaApplication,
    private val logger: GeofenceLogger,
) : StorageManager {

    override var projectTag: String = "defaultProjectTag"

    /**
     * runBlocking blocks the calling thread until createNewFile finishes, and the trailing Unit
     * discards its Boolean result. That result is false when the file already exists, and the file
     * is not overwritten.
     */
    override suspend fun writeFile(file: File) = runBlocking(EmptyCoroutineContext) {
        file.createNewFile()
        Unit
    }

    override suspend fun filesDir(): File = kibaApplication.filesDir

    override suspend fun copyAsset(name: String): File {
        return File(kibaApplication.cacheDir, name).apply {
            parentFile?.mkdirs()
            try {
                kibaApplication.assets.open(name).use { input ->
                    val bytes = input.readBytes()
                    FileOutputStream(this).use { output ->
                        output.write(bytes)
                    }
                }
            } catch (exception: Throwable) {
                // A failed open or copy is only logged, and the File is still returned, so it may
                // be missing or incomplete.
                logger.logWarning("Couldn't open the asset: $exception", exception)
            }
        }
    }

    override suspend fun getProjectCacheStorage(name: String?): File {
        // A null name falls back to projectTag, which is "defaultProjectTag" until it is
        // reassigned. mkdir creates only the last directory level.
        return File(kibaApplication.cacheDir, name ?: projectTag).apply { mkdir() }
    }

    override suspend fun getProjectStorage(name: String?): File {
        return File(filesDir(), name ?: projectTag).apply { mkdir() }
    }

}
