package com.allevan.core.notification.repository

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.common.ProjectUrlResolver
import app.files.ContentHandler
import app.notification.NotificationRegistrar
import app.notification.NotificationRepository
import app.notification.RegisterFlow
import app.ota.api.OtaApi
import binding.LazyBinding
import com.allevan.core.recipe.CoreConfiguration
import geofence.GeofenceLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/**
 * Keeps the device registered for push notifications with the current project's notifications API
 * (its core configuration's notifications.apiUrl, whose placeholders are filled from local
 * storage): the token, the locale and whether notifications are enabled are sent (PUT), an older
 * registration that no longer matches is deleted (DELETE), and the last registration and the
 * current push token are kept in the "notificationRepository" store. One registration runs at a
 * time.
 */
class ConcreteNotificationRepository(
    val api: OtaApi,
    val projectSource: ContentHandler,
    private val configurations: Flow<CoreConfiguration?>,
    val projectResolverKey: LazyBinding<ProjectUrlResolver>,
    private val context: Context,
    val logger: GeofenceLogger,
) : NotificationRegistrar {
    private val mutex = Mutex()

    private fun storage() = NotificationRepository(projectResolverKey.resolve().storageReader)

    /** Whether the user lets the app show notifications; sent as the registration's opt-in. */
    override fun isActive(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Registers [pushToken] (the current push token when null) once the project's configuration is
     * known; gives the [app.notification.RegisterResult].
     */
    override suspend fun register(pushToken: String?): Any? {
        val token = pushToken ?: storage().getCurrentPushToken().get()
        storage().getCurrentPushToken().set(token)
        mutex.lock()
        return RegisterFlow(configurations.filterNotNull(), this, token, projectResolverKey.resolve(), isActive()).first()
    }

    /** Forgets the current push token, which [deviceId] replaces. */
    override fun unregister(deviceId: String) {
        storage().getCurrentPushToken().set("")
    }

    /** Ends the registration under way. */
    fun release() = mutex.unlock()

    fun resolveUrl(url: String): String = projectResolverKey.resolve().resolveUrl(url)

    /** The Authorization of the project's notifications API; its calls carry none. */
    @Suppress("UNUSED_PARAMETER")
    fun resolveProject(project: String): String? = null

    suspend fun <T> execute(block: suspend () -> T): T = exponentialBackoff(block)

    /** Runs [block] again after 1, 2, 4... seconds while it fails, up to [ATTEMPTS] times. */
    private suspend fun <T> exponentialBackoff(block: suspend () -> T): T {
        var delayMillis = INITIAL_DELAY_MILLIS
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (e: Throwable) {
                if (attempt == ATTEMPTS) throw e
            }
            delay(delayMillis)
            delayMillis *= 2
            attempt++
        }
    }

    private companion object {
        const val ATTEMPTS = 3
        const val INITIAL_DELAY_MILLIS = 1000L
    }
}
