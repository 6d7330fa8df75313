package storage

import app.storage.StorageManager
import java.io.File

/**
 * The content folder: archives, their opened and built files, the content history and each
 * project's stored files (under the project's name). It is created on first use.
 */
class ContentFileStorage(private val folder: File) : FileStorage, FileStore, StorageManager {
    override fun getDirectory(): File = folder.apply { mkdirs() }

    override fun directory(): File = getDirectory()

    override fun delete(file: File): Boolean = file.deleteRecursively()

    override fun getStorageDir(path: String): File = File(getDirectory(), path)
}
