package app.imageservice

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import app.assets.AssetsManager
import app.configuration.AssetsConfigurationHolder
import app.log.logError
import com.allevan.core.asset.recipe.Asset
import com.allevan.interfacekit.R
import geofence.GeofenceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

/**
 * The images of the applied content: an image is an asset of the assets configuration, named by
 * its file name. A bundled or stored asset is decoded at once; any other is downloaded first, a
 * shimmer showing meanwhile. The configuration names the placeholder shown for an unknown image
 * and the image shown when one can't be had.
 */
class ConcreteImageService(
    val assetsManager: AssetsManager,
    val context: Context,
    private val configHolder: AssetsConfigurationHolder,
    private val logger: GeofenceLogger,
) : ImageService {

    override fun isImageKnown(imageId: String): Boolean = findAsset(imageId) != null

    override fun isImageAvailable(imageId: String): Boolean {
        val asset = findAsset(imageId) ?: return false
        return runBlocking { asset in assetsManager.availableAssets() }
    }

    override fun getImageRatio(imageId: String, format: Asset.Format.Type?): Float? = findAsset(imageId)?.aspectRatio

    override fun getImageDrawable(
        imageId: String?,
        isPlaceholder: Boolean,
        skipPlaceholder: Boolean,
        format: Asset.Format.Type?,
    ): Flow<ImageState> = flow {
        ImageDrawableFetcher(this@ConcreteImageService, imageId, isPlaceholder, format, skipPlaceholder).invoke(this)
    }.flowOn(Dispatchers.IO)

    fun findAsset(name: String?): Asset? = if (configHolder.config.value == null) null else assetsManager.findAsset(name)

    /** The configured placeholder image, the project's own one first. */
    suspend fun loadPlaceholder(): Drawable? {
        val configuration = configHolder.config.value ?: return null
        return loadNamed(configuration.customImagePlaceholderName ?: configuration.imagePlaceholderName)
    }

    /**
     * The configured failed image, centred on a placeholder-coloured box of the given ratio of
     * width to height; null when the configuration names no image that can be had.
     */
    suspend fun createFallback(ratio: Float): Drawable? {
        val configuration = configHolder.config.value ?: return null
        val failedImage = loadNamed(configuration.failedImageName) ?: return null
        val box = GradientDrawable().apply {
            setColor(context.getColor(R.color.placeholder))
            setSize((ratio * 1000).toInt(), 1000)
        }
        return LayerDrawable(arrayOf(box, failedImage)).apply { setLayerGravity(1, Gravity.CENTER) }
    }

    /** False when the asset couldn't be downloaded; the reason is logged. */
    suspend fun downloadAsset(asset: Asset): Boolean = try {
        assetsManager.downloadAsset(asset)
        true
    } catch (e: Throwable) {
        logger.logError("Couldn't download the image ${asset.fileName}", e)
        false
    }

    /** The asset's image; null when it can't be opened or isn't an image. */
    suspend fun loadImage(asset: Asset, format: Asset.Format.Type?): Drawable? {
        val bitmap = assetsManager.openAsset(asset)?.use { BitmapFactory.decodeStream(it) } ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }

    private suspend fun loadNamed(name: String): Drawable? {
        val asset = findAsset(name) ?: return null
        if (asset !in assetsManager.availableAssets() && !downloadAsset(asset)) return null
        return loadImage(asset, null)
    }
}
