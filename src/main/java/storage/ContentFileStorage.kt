package storage

import java.io.File

/**
 * The content folder: archives, their opened and built files, and the content history. It is
 * created on first use.
 */
class ContentFileStorage(private val folder: File) : FileStorage, FileStore {
    override fun getDirectory(): File = folder.apply { mkdirs() }

    override fun directory(): File = getDirectory()

    override fun delete(file: File): Boolean = file.deleteRecursively()
}
