/*
 * Checks the image service's stream of image states against assets kept on disk. setUp wires a
 * small registry whose AssetsManager reads a "stored" temp folder and, on download, copies from a
 * "server" temp folder. It then publishes an asset configuration and writes PNGs of distinct
 * widths, so each state's drawable can be told apart by size. Each test collects the whole flow
 * for one name and checks the sequence. A stored image succeeds at once, a missing one loads and
 * then succeeds or fails, and an unknown name gives the placeholder.
 */
package app.imageservice

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import app.assets.AssetsManager
import app.configuration.AssetsConfigurationHolder
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ui.shimmer.ShimmerDrawable
import java.io.File
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ImageServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Assets kept in one folder; a download copies the file the "server" folder has under the URL. */
    private inner class FolderAssets(private val stored: File, private val server: File) : AssetsManager {
        // A file missing from the stored folder gives null rather than an error, which is how a
        // not-yet-downloaded asset looks to the service.
        override suspend fun openAsset(asset: Asset): InputStream? = File(stored, asset.fileName).takeIf { it.exists() }?.inputStream()
        override suspend fun downloadAssets() = Unit
        override suspend fun cleanupStaleAssets() = Unit
        // An asset counts as available when it is configured and its file exists in the stored
        // folder.
        override suspend fun availableAssets(): Set<Asset> = getAssets().filter { File(stored, it.fileName).exists() }.toSet()
        // Throws IOException when the server folder has nothing at the asset's url, which drives
        // the failure path. copyTo also throws if the stored file already exists.
        override suspend fun downloadAsset(asset: Asset): File {
            val source = File(server, asset.url)
            if (!source.exists()) throw IOException("404 ${asset.url}")
            return source.copyTo(File(stored, asset.fileName))
        }
        // Reads the holder's configuration at call time, so setUp must publish it before the
        // service asks; !! throws while it is still null.
        override fun getAssets(): Set<Asset> = holder.config.value!!.assets.toSet()
        override fun findAsset(name: String?): Asset? = getAssets().find { it.fileName == name }
    }

    /**
     * The same holder is bound in the registry and read by FolderAssets, so the configuration set
     * in setUp reaches both.
     */
    private val holder = AssetsConfigurationHolder()
    private lateinit var service: ImageService
    private lateinit var stored: File
    private lateinit var server: File

    @Before
    fun setUp() {
        // Robolectric runs a plain Application here, so the app's application class is built by
        // hand and given Robolectric's context as its base through attachBaseContext.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        stored = folder.newFolder("stored")
        server = folder.newFolder("server")
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ImageServiceModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(AssetsConfigurationHolder::class, BindingScope.SINGLETON, Unit) { holder }
                    // Binds the test's holder and the folder-backed manager as singletons next to
                    // the application and image service modules.
                    registry.bind(AssetsManager::class, BindingScope.SINGLETON, Unit) { FolderAssets(stored, server) }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The container is installed globally first, because the service is resolved through
        // ServiceLocator.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        service = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
        // Five assets: the placeholder and failed images, stage already stored, map only on the
        // server, and gone on neither, so it cannot be downloaded.
        holder.config.value = AssetsConfiguration(
            assets = listOf(
                Asset("placeholder.png", "placeholder.png"),
                Asset("failed.png", "failed.png"),
                Asset("stage.png", "stage.png", aspectRatio = 1.5f),
                Asset("map.png", "map.png", aspectRatio = 2f),
                Asset("gone.png", "gone.png", aspectRatio = 0.5f),
            ),
            imagePlaceholderName = "placeholder.png",
            failedImageName = "failed.png",
            project = "kiba",
        )
        // Widths 4, 2, 30 and 40 let the assertions tell which file each drawable came from.
        png(File(stored, "placeholder.png"), 4, 4)
        png(File(server, "failed.png"), 2, 2)
        png(File(stored, "stage.png"), 30, 20)
        png(File(server, "map.png"), 40, 20)
    }

    private fun png(file: File, width: Int, height: Int) = file.outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Collects every state the flow emits before returning, so the tests see the full sequence.
     */
    private fun states(name: String, skipPlaceholder: Boolean = false) =
        runBlocking { service.getImageDrawable(name, false, skipPlaceholder, null).toList() as List<ImageState> }

    @Test
    fun aStoredImageShowsAtOnce() {
        val states = states("stage.png")
        assertEquals(1, states.size)
        assertTrue(states[0] is ImageState.Success)
        assertEquals(30, (states[0].drawable as BitmapDrawable).bitmap.width)
        assertEquals(1.5f, service.getImageRatio("stage.png", null)!!, 0f)
    }

    @Test
    fun anImageNotYetStoredShimmersWhileItDownloads() {
        val states = states("map.png")
        // A shimmer first, then the downloaded image. After that the file sits in the stored
        // folder, so the service reports it available.
        assertEquals(2, states.size)
        assertTrue(states[0] is ImageState.Loading)
        assertEquals(2000, (states[0].drawable as ShimmerDrawable).intrinsicWidth)
        assertTrue(states[1] is ImageState.Success)
        assertTrue(service.isImageAvailable("map.png"))
    }

    @Test
    fun anImageThatCantBeDownloadedFallsBackToTheFailedImage() {
        val states = states("gone.png")
        assertTrue(states[0] is ImageState.Loading)
        assertTrue(states[1] is ImageState.Failure)
        // The failure drawable is layered: the failed image, 2 px wide and fetched from the server
        // folder, is the second layer over a first layer 500 wide.
        val fallback = states[1].drawable as LayerDrawable
        assertEquals(500, fallback.getDrawable(0).intrinsicWidth)
        assertEquals(2, (fallback.getDrawable(1) as BitmapDrawable).bitmap.width)

        // Asked to skip placeholders, no shimmer and no fallback drawable are given.
        val skipped = states("gone.png", skipPlaceholder = true)
        // With skipPlaceholder the flow still emits a first state, but it carries no drawable.
        assertNull(skipped[0].drawable)
        assertTrue(skipped[1] is ImageState.Failure)
        assertNull(skipped[1].drawable)
    }

    @Test
    fun anUnknownImageShowsThePlaceholder() {
        val states = states("nowhere.png")
        assertEquals(1, states.size)
        // A name absent from the configuration yields one Placeholder state holding the 4-px
        // placeholder, and the service does not know it.
        assertTrue(states[0] is ImageState.Placeholder)
        assertEquals(4, (states[0].drawable as BitmapDrawable).bitmap.width)
        assertTrue(!service.isImageKnown("nowhere.png"))
    }
}
