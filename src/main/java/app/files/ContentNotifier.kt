package app.files

/**
 * Told the names of the archive files still in use once contents are applied.
 */
interface ContentNotifier {
    suspend fun findUnsyncedFiles(serverFileNames: Set<String>)
}
