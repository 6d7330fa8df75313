package app.location3

/**
 * Location permissions and the regions watched while they are granted.
 */
interface LocationService {
    /**
     * Re-reads the permissions and keeps the watched regions in step; suspends while it follows
     * the region requests.
     */
    suspend fun refreshPermissions()
}
