package app.assets

/**
 * An asset operation that could not be done.
 */
sealed class AssetsError(message: String, cause: Throwable?) : Exception(message, cause) {
    /** No content with an assets configuration is applied. */
    class MissingConfiguration(cause: Throwable?) : AssetsError("No assets configuration is loaded", cause)
}
