package storage

import java.io.File

/**
 * The app's own files: the current project's tag, the files folder, a project's folders among the
 * files and the cache (the current project's when no name is given) and copies of the app's
 * bundled assets.
 */
interface StorageManager {
    var projectTag: String

    /** Makes [file] exist, keeping what it holds. */
    suspend fun writeFile(file: File)

    suspend fun filesDir(): File

    /** A copy, in the cache, of the bundled asset [name]. */
    suspend fun copyAsset(name: String): File

    suspend fun getProjectCacheStorage(name: String?): File

    suspend fun getProjectStorage(name: String?): File
}
