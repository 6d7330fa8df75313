package app.assets

import android.content.res.AssetManager
import java.io.File

/**
 * Where a project's assets are kept, and the app's bundled assets.
 */
interface AssetStore {
    suspend fun getAssetsDir(): File

    suspend fun deleteFiles(fileNames: Set<String>)

    fun getAssetManager(): AssetManager
}
