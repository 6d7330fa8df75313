package com.allevan.core.content.manager

/**
 * A content could not be applied.
 */
sealed class ContentApplyException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /** Any other error, with the content it happened on. */
    class Wrapper(cause: Throwable, val content: Content) :
        ContentApplyException("Applying failed for content: $content", cause)
}
