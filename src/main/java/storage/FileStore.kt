package storage

import java.io.File

/**
 * The folder that keeps a store's files.
 */
interface FileStore {
    fun directory(): File
}
