/*
 * Builds real ZIP files in a temporary folder, plain ones with java.util.zip and AES-encrypted
 * ones with zip4j, and opens them through an ArchiveClient backed by a Zip4jClient. open takes a
 * ContentArchive of file and password, the expected version, the expected schema and a target
 * folder. It extracts the archive and checks its config.json, reporting each kind of failure as
 * its own ArchiveOpenerException subtype. The Zip4jClient is also called on its own, to see the
 * UnZipException it raises for a wrong password.
 */
package app.zip

import app.zip2.UnZipException
import app.zip2.Zip4jClient
import com.allevan.core.content.archive.ArchiveClient
import com.allevan.core.content.archive.ArchiveOpenerException
import com.allevan.core.content.archive.ContentArchive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ArchiveOpeningTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The SupervisorJob keeps one failed child job from cancelling the scope's other jobs.
     */
    private val client = Zip4jClient(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    private val opener = ArchiveClient(client, Json { ignoreUnknownKeys = true })

    /**
     * Entry names are written exactly as given, so a path such as "../escaped.txt" ends up in the
     * archive unchanged.
     */
    private fun plainZip(vararg entries: Pair<String, String>): File = folder.newFile().apply {
        ZipOutputStream(outputStream()).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
    }

    /**
     * The source sits in its own new folder so it can carry exactly the entry name wanted, and the
     * nanoTime suffix gives each archive a fresh file name; zip4j creates that file when addFile
     * is called.
     */
    private fun encryptedZip(password: String, name: String, text: String): File {
        val source = File(folder.newFolder(), name).apply { writeText(text) }
        val zip = File(folder.root, "encrypted-${System.nanoTime()}.zip")
        ZipFile(zip, password.toCharArray()).addFile(source, ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        })
        return zip
    }

    @Test
    fun opensAnEncryptedArchiveWithItsSecret() = runBlocking {
        val zip = encryptedZip("secret", "config.json", """{"version":3,"schema":2,"recipes":[]}""")
        val target = folder.newFolder()
        opener.open(ContentArchive(zip, "secret"), 3, 2, target)
        assertEquals("""{"version":3,"schema":2,"recipes":[]}""", File(target, "config.json").readText())
    }

    @Test
    fun aWrongPasswordIsTold() = runBlocking {
        val zip = encryptedZip("secret", "config.json", "{}")
        val error = runCatching { client.unZip(zip, folder.newFolder(), "other") }.exceptionOrNull()
        assertTrue(error.toString(), error is UnZipException.WrongPasswordException)
    }

    @Test
    fun entriesThatLeaveTheTargetFolderAreRefused() = runBlocking {
        // Extracting "../escaped.txt" into target would write to folder.root, the target's parent;
        // open wraps the client's UnknownException in an ArchiveOpenException, and no file appears
        // there.
        val zip = plainZip("config.json" to "{}", "../escaped.txt" to "out")
        val target = File(folder.root, "target")
        val error = runCatching { opener.open(ContentArchive(zip, "s"), 1, 1, target) }.exceptionOrNull()
        assertTrue(error.toString(), error is ArchiveOpenerException.ArchiveOpenException)
        assertTrue(error!!.cause is UnZipException.UnknownException)
        assertFalse(File(folder.root, "escaped.txt").exists())
    }

    @Test
    fun aFileThatIsNoArchiveCannotBeOpened() = runBlocking {
        val notZip = folder.newFile().apply { writeText("not a zip") }
        val error = runCatching { opener.open(ContentArchive(notZip, "s"), 1, 1, folder.newFolder()) }.exceptionOrNull()
        assertTrue(error.toString(), error is ArchiveOpenerException.ArchiveOpenException)
    }

    @Test
    fun anArchiveWithoutConfigurationIsMalformed() = runBlocking {
        val zip = plainZip("other.txt" to "x")
        val error = runCatching { opener.open(ContentArchive(zip, "s"), 1, 1, folder.newFolder()) }.exceptionOrNull()
        assertTrue(error.toString(), error is ArchiveOpenerException.MalformedArchiveException)
    }

    @Test
    fun theSchemaAndVersionMustBeTheExpectedOnes() = runBlocking {
        // config.json holds version 4 and schema 2, so asking for (4, 1) differs only in schema
        // and (5, 2) only in version; each call isolates one check.
        val zip = plainZip("config.json" to """{"version":4,"schema":2}""")
        val schema = runCatching { opener.open(ContentArchive(zip, "s"), 4, 1, folder.newFolder()) }.exceptionOrNull()
        assertTrue(schema.toString(), schema is ArchiveOpenerException.WrongSchemaException)
        val version = runCatching { opener.open(ContentArchive(zip, "s"), 5, 2, folder.newFolder()) }.exceptionOrNull()
        assertTrue(version.toString(), version is ArchiveOpenerException.WrongVersionException)
    }
}
