/*
 * A WorkManager worker that posts one reminder notification from its input data. The title becomes
 * the notification's title. The schedule item id goes into a push route to
 * Event.ScheduleItemDetail (version 1), which is JSON-encoded as the "onTap" extra of an intent
 * for MainActivity. The id also serves as the PendingIntent request code and the notification id,
 * so each item gets its own tap intent and notification slot.
 */
package com.allevan.event.reminders.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.locator.ServiceLocator
import app.util.get
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows the reminder of a schedule item of the user's schedule: its title ("key.title"), and a tap
 * opens the item's detail ("key.scheduleItemId") in the app.
 */
class NotificationWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        // Without a title nothing is posted and the work reports failure.
        val title = inputData.getString("key.title") ?: return Result.failure()
        // A missing id reads as -1 and still flows into the route and both ids. Later, toInt()
        // keeps only the low 32 bits, so 4294967297 becomes 1.
        val scheduleItemId = inputData.getLong("key.scheduleItemId", -1)
        val route = Route.Push(
            FeatureInfo(FeatureKey("Event.ScheduleItemDetail", 1), JsonObject(mapOf("id" to JsonPrimitive(scheduleItemId)))),
        )
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            // Encoded with the app's shared Json from the service locator, so the reader needs the
            // same Route serializer.
            putExtra("onTap", ServiceLocator.container().get<Json>().encodeToString(Route.serializer(), route))
        }
        // The channel id comes from resources. On Android 8 and later the channel must already
        // exist for the notification to appear.
        val notification = NotificationCompat.Builder(applicationContext, applicationContext.getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext, scheduleItemId.toInt(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()
        // One notification per schedule item: a later reminder of the same item replaces it.
        NotificationManagerCompat.from(applicationContext).notify(scheduleItemId.toInt(), notification)
        // Reports success once notify has been called, whether or not the notification is shown.
        return Result.success()
    }
}
