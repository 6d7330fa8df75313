package app.storage

import java.io.File

/**
 * Gives the folder that keeps the files stored under a path.
 */
interface StorageManager {
    fun getStorageDir(path: String): File
}
