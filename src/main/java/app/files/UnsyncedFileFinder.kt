/*
 * Deletes local files that pass the name-pattern filter but are missing from the server's name
 * set, and does nothing when the directory listing returns null.
 */
package app.files

import storage.FileStorage

class UnsyncedFileFinder(
    val storage: FileStorage
) : ContentNotifier {

    override suspend fun findUnsyncedFiles(serverFileNames: Set<String>) {
        val filenameRegex = Regex("""[a-zA-Z0-9]*-[0-9]{4}""")
        val localFiles = storage.getDirectory().listFiles(FileNameFilter(filenameRegex)) ?: return

        val deletedFiles =
            localFiles
                .filterNotTo(mutableListOf()) { serverFileNames.contains(it.name) }

        deletedFiles.forEach { storage.delete(it) }
    }
}
