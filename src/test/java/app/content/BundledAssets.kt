package app.content

import android.content.res.AssetManager
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Files an app build bundles in its assets besides the shipped ones: added to the application's
 * assets as a package of their own, for the test's application only.
 */
object BundledAssets {
    fun add(files: Map<String, ByteArray>) {
        val apk = File.createTempFile("bundled", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            for ((name, bytes) in files) {
                zip.putNextEntry(ZipEntry("assets/$name"))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        AssetManager::class.java.getMethod("addAssetPath", String::class.java)
            .invoke(RuntimeEnvironment.getApplication().assets, apk.path)
    }

    /** A file of the content the app ships (its archive in the assets), by its name there. */
    fun shippedContentFile(name: String): ByteArray =
        ZipInputStream(RuntimeEnvironment.getApplication().assets.open("content.zip")).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == name }
            zip.readBytes()
        }
}
