package app.assets

/**
 * The assets' manager under the name the text styles' repository is built over: [AssetsManager].
 */
interface AssetsStorageManager
