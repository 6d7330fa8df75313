package app.assets

import com.allevan.core.asset.recipe.Asset
import java.io.File
import java.io.InputStream

/**
 * The assets the applied content names: opened from the bundle or the store, downloaded when
 * missing, and cleaned when no longer named.
 */
interface AssetsManager : AssetsStorageManager {
    suspend fun openAsset(asset: Asset): InputStream?

    suspend fun downloadAssets()

    suspend fun cleanupStaleAssets()

    suspend fun availableAssets(): Set<Asset>

    suspend fun downloadAsset(asset: Asset): File

    fun getAssets(): Set<Asset>

    fun findAsset(name: String?): Asset?
}
