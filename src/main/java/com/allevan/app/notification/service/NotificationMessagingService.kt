/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is unregistered and registered
 * again, and the remote state is refilled; an incoming message with a notification payload is
 * posted as a local notification that opens MainActivity; send errors are logged as warnings.
 * Services come from the core container, some lazily through properties and some resolved on each
 * call. The "onTap" data value becomes a Route, either decoded from JSON or found through the deep
 * link resolver, and it goes back as JSON into the launch intent together with "notification_id".
 */
package com.allevan.app.notification.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.binding.BindingParams
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.interfacekit.navigation.route.Route
import core.CoreServices
import deeplink.DeepLinkResolver
import app.device.DeviceInfo
import di.ServiceContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.log.logError as error
import app.log.logInfo as info
import app.log.logWarning as warn
import app.notification.NotificationRegistrar
import remotestate.AppRemoteStateEntry
import app.remotestate.RemoteStateStore
import app.util.unwrap

class NotificationMessagingService : FirebaseMessagingService() {

    // The service container is captured at construction, the services are resolved on first use
    private val tokenStore: DeviceInfo by CoreServices.container().let { services ->
        lazy {
            unwrap(
                services.resolve(DeviceInfo::class, Unit, BindingParams())
            ) as DeviceInfo
        }
    }

    private val deepLinkResolver: DeepLinkResolver by CoreServices.container().let { services ->
        lazy {
            unwrap(
                services.resolve(DeepLinkResolver::class, Unit, BindingParams())
            ) as DeepLinkResolver
        }
    }

    /**
     * This is resolved with the "singleThreadScope" qualifier, while the other services here use
     * Unit, and token re-registration is launched on it.
     */
    private val scope: CoroutineScope by CoreServices.container().let { services ->
        lazy {
            unwrap(
                services.resolve(CoroutineScope::class, "singleThreadScope", BindingParams())
            ) as CoroutineScope
        }
    }

    private val json: Json by CoreServices.container().let { services ->
        lazy {
            unwrap(
                services.resolve(Json::class, Unit, BindingParams())
            ) as Json
        }
    }

    override fun onNewToken(token: String) {
        (CoreServices.container() as ServiceContainer).logger.info("Refreshed Firebase FCM token")
        val registrar = unwrap(
            CoreServices.container().resolve(NotificationRegistrar::class, Unit, BindingParams())
        ) as NotificationRegistrar
        // Unregister and register share one coroutine, so the unregister call for this token
        // completes before register starts.
        scope.launch {
            registrar.unregister(token)
            registrar.register(token)
        }
        // This runs straight away on the callback's thread and does not wait for the launched
        // re-registration.
        handleNewestRemoteStateUpdate()
    }

    /**
     * Combines the telephony service and the resolved device info in an AppRemoteStateEntry, which
     * then fills the resolved RemoteStateStore.
     */
    private fun handleNewestRemoteStateUpdate() {
        val telephonyManager =
            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val remoteState = unwrap(
            CoreServices.container().resolve(RemoteStateStore::class, Unit, BindingParams())
        ) as RemoteStateStore
        AppRemoteStateEntry(telephonyManager, tokenStore).fillRemoteState(remoteState)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val logger = (CoreServices.container() as ServiceContainer).logger
        logger.info("Notification Message received")
        val messageNotification = message.notification
        // Data-only messages, which carry no notification payload, are logged above and otherwise
        // dropped.
        if (messageNotification != null) {
            val title = messageNotification.title
            val body = messageNotification.body
            val notificationId: String? = message.data["notification_id"]
            val deepLink: String? = message.data["onTap"]
            // With no "onTap" key the route stays null. Otherwise the value is first decoded as
            // Route JSON, and any failure is logged and yields null. The elvis then falls back to
            // deepLinkResolver.resolve, so a value that is not Route JSON still gets a route if
            // the resolver can map it.
            val route: Route? = deepLink?.let {
                try {
                    json.decodeFromString(Route.serializer(), it)
                } catch (error: Throwable) {
                    (CoreServices.container() as ServiceContainer).logger.error("Couldn't resolve route", error)
                    null
                } ?: deepLinkResolver.resolve(deepLink, null)
            }

            val channelId: String = getString(R.string.notification_channel_id)
            val alarmSound: Uri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_notification_icon)
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setSound(alarmSound)
            }

            val notificationManager: NotificationManagerCompat =
                NotificationManagerCompat.from(applicationContext)

            val activity = MainActivity::class.java

            // Only keys that have values are added. The route is encoded back to JSON, so the
            // launch intent always carries it in serialized form under "onTap", even when it came
            // from the resolver.
            val extras = Bundle().apply {
                if (route != null) {
                    putString(
                        "onTap",
                        (unwrap(
                            CoreServices.container().resolve(Json::class, Unit, BindingParams())
                        ) as Json).encodeToString(
                            Route.serializer(),
                            route
                        )
                    )
                }
                if (notificationId != null) putString("notification_id", notificationId)
            }
            val resultIntent =
                Intent(this, activity).apply {
                    action = Intent.ACTION_MAIN
                    putExtras(extras)
                }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
            // whose extras are replaced by the latest message's. FLAG_IMMUTABLE stops whoever
            // fires the PendingIntent from altering its intent.
            val resultPendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            notificationBuilder.setContentIntent(resultPendingIntent)
            // The fixed id 0 makes each new message replace the notification posted for the
            // previous one instead of adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * error can be null, and then the message text shows "null".
     */
    override fun onSendError(messageId: String, error: Exception?) {
        (CoreServices.container() as ServiceContainer).logger.warn("Error $messageId happened: $error", error)
    }

    companion object
}
