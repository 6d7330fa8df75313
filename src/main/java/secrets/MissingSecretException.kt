package secrets

/**
 * A service was asked for while the app ships without the secret it needs.
 */
class MissingSecretException(message: String, cause: Throwable?) : IllegalStateException(message, cause)
