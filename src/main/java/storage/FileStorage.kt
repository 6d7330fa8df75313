package storage

import java.io.File

/**
 * The folder that holds the content archives and what is opened from them.
 */
interface FileStorage {
    fun getDirectory(): File

    fun delete(file: File): Boolean
}
