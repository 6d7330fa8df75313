package copyroutine

/**
 * Copies the app's session into a web page: the cookies that carry it to the page at [url].
 */
interface CopyRoutine {
    suspend fun copy(url: String): List<String>
}
