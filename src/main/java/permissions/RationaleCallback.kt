package permissions

/**
 * The rationale step of a permission request: tells the user why the permissions are asked for,
 * when the system says they should be told.
 */
fun interface RationaleCallback {
    /** Answers whether the request of [permissions] goes on. */
    suspend fun showRationale(permissions: List<String>): Boolean
}
