/*
 * unZip converts the password to a char array once and gives it to both the zip4j file and the
 * extractor. It then turns the thrown exceptions, other than cancellation, into the two
 * UnZipException kinds. unZipEncryptedFile makes the same call with a password that cannot be
 * null.
 */
package app.zip2

import app.zip.ZipExtractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import zip.ZipClient
import java.io.File

/**
 * Extracts zip files with zip4j, its entries side by side in [scope]. A failure is an
 * [UnZipException]: [UnZipException.WrongPasswordException] for a wrong password, else
 * [UnZipException.UnknownException].
 */
class Zip4jClient(private val scope: CoroutineScope) : ZipClient, EncryptedFileUnzipper {

    override suspend fun unZip(source: File, destination: File, password: String?) {
        val chars = password?.toCharArray()
        try {
            ZipExtractor(scope, ZipFile(source, chars), destination.path, chars).extractAll()
        } catch (e: ZipException) {
            throw if (e.type == ZipException.Type.WRONG_PASSWORD) {
                UnZipException.WrongPasswordException(e)
            } else {
                UnZipException.UnknownException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw UnZipException.UnknownException(e)
        }
    }

    override suspend fun unZipEncryptedFile(zipFile: File, destination: File, password: String) =
        unZip(zipFile, destination, password)
}
