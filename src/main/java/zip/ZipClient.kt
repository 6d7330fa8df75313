package zip

import java.io.File

/**
 * Extracts a zip file into a folder, with its password when it has one.
 */
interface ZipClient {
    suspend fun unZip(source: File, destination: File, password: String?)
}
