/*
 * Extracts each entry of a zip4j archive into an output directory, one coroutine per entry.
 * extractAll forces the central directory to load and reads the ZipModel reflectively. It then
 * starts jobs that each resolve a target path with buildOutputFile and either create a directory
 * or copy the decompressed stream into a file. All jobs share that one ZipModel and password, and
 * parent-directory creation is serialised by locking on the extractor.
 */
package app.zip

import java.io.File
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.ZipModel
import net.lingala.zip4j.util.InternalZipConstants
import net.lingala.zip4j.util.UnzipUtil

class ZipExtractor(
    private val scope: CoroutineScope,
    private val zipFile: ZipFile,
    private val outputPath: String,
    private val password: CharArray?
) {
    suspend fun extractAll() {
        // Makes the zip file read its headers if it has not done so yet
        zipFile.fileHeaders
        // The zip model is private to ZipFile, so it is read reflectively
        val declaredField: Field = ZipFile::class.java.getDeclaredField("zipModel")
        declaredField.isAccessible = true
        val zipModel = declaredField.get(zipFile) as ZipModel
        val list: List<FileHeader> = zipModel.centralDirectory.fileHeaders
        val jobs = mutableListOf<Deferred<Unit>>()
        for (fileHeader: FileHeader in list) {
            // Each entry gets its own async job in the supplied scope, so entries are written
            // concurrently and this loop only schedules work.
            jobs += scope.async<Unit> {
                val outputFile = buildOutputFile(this@ZipExtractor, fileHeader, outputPath, "")
                if (fileHeader.isDirectory) {
                    outputFile.mkdirs()
                } else {
                    createParentDirectories(this@ZipExtractor, outputFile)
                    UnzipUtil.createZipInputStream(zipModel, fileHeader, password).use { input ->
                        outputFile.outputStream().use { output -> input.copyTo(output) }
                    }
                }
            }
        }
        try {
            // awaitAll suspends until every job completes and throws if any job fails.
            jobs.awaitAll()
        } catch (e: CancellationException) {
            // Cancellation is passed on to the caller
            throw e
        }
    }

    companion object {
        fun createParentDirectories(
            it: ZipExtractor, file: File
        ) = synchronized(it) {
            val parent: File? = file.parentFile
            if (parent != null && !parent.exists() && !parent.mkdirs())
                throw ZipException("Unable to create parent directories: $parent")
        }

        fun buildOutputFile(
            it: ZipExtractor, fileHeader: FileHeader, outputPath: String,
            fileNameToSave: String
        ): File {
            var mFileNameToSave = fileNameToSave
            if (mFileNameToSave.isEmpty()) {
                // Both slash and backslash are mapped to the zip4j separator, so an entry named
                // dir\x.txt becomes dir and x.txt joined by that separator.
                val pattern = Pattern.compile("[/\\\\]")
                var string: String = fileHeader.fileName
                // quoteReplacement stops a backslash separator from being read as an escape by
                // replaceAll.
                val replacement: String =
                    Matcher.quoteReplacement(InternalZipConstants.FILE_SEPARATOR)
                string = pattern.matcher(string).replaceAll(replacement)
                mFileNameToSave = string
            }
            val outputFile = File("$outputPath${InternalZipConstants.FILE_SEPARATOR}$mFileNameToSave")
            val basePath: String = File("$outputPath${InternalZipConstants.FILE_SEPARATOR}").canonicalPath
            val outputFilePath: String = outputFile.canonicalPath
            // The trailing separator stops a sibling such as /out2 from passing as inside /out,
            // and an entry like ../x resolves outside /out and is rejected.
            val basePrefix: String =
                if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            if (outputFilePath != basePath && !outputFilePath.startsWith(basePrefix))
                throw ZipException("Illegal file name that breaks out of the target directory: ${fileHeader.fileName}")
            return outputFile
        }
    }
}
