/*
 * Turns Firebase Cloud Messaging data payloads into system notifications and records receipt and
 * tap events through TrackingManager. onMessageReceived reads the title, body and channel keys
 * from the data map. It picks a channel name and id with the two channel helpers, registers that
 * channel and posts a notification that opens AuthActivity. handleIntent and
 * handleIntentOnMainThread let the superclass act first, then track an Event based on its result
 * or on the intent action.
 */
package com.brasaren.smartwater.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brasaren.smartwater.AuthActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.TrackingManager
import timber.log.Timber
import java.util.Date

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.e("Message data payload: ${remoteMessage.data}")

            Timber.e("TAG ${remoteMessage.data["tag"]}")
            Timber.e("CHANNEL ${remoteMessage.data["channel"]}")

            val notificationManager =
                ContextCompat.getSystemService(
                    this,
                    NotificationManager::class.java
                )

             val setpointIntent = Intent(this, AuthActivity::class.java)

            // Request code 0 with an equal intent returns the same PendingIntent for every
            // notification, and FLAG_IMMUTABLE stops whoever fires it from changing the intent.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this, 0, setpointIntent, PendingIntent.FLAG_IMMUTABLE
            )


            // Both helpers switch on the same key, so name and id come from the same entry; a
            // missing or unknown channel key gives the default pair.
            val channelName =  getChannelName(remoteMessage.data["channel"])
            val channelId =  getChannelId(remoteMessage.data["channel"])

            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // This runs for every message, and re-creating an id that already exists adds no
            // second channel; with a null manager nothing is registered or posted.
            notificationManager?.createNotificationChannel(notificationChannel)

            val builder = Notification.Builder(this, channelId)
                .setContentTitle(remoteMessage.data["title"])
                .setStyle(
                    Notification.BigTextStyle()
                    .bigText(remoteMessage.data["body"])
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources, R.mipmap.ic_launcher
                    )
                )
                .setContentIntent(pendingIntent)

            // The id is the millisecond time cut to its low 32 bits, so messages at different
            // milliseconds get separate notifications until the value wraps; 4,294,967,301 ms
            // gives id 5.
            notificationManager?.notify(Date().time.toInt(), builder.build())
        }

        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
        }
    }

    override fun handleIntentOnMainThread(intent: Intent): Boolean {
        // The tap event is recorded only when the superclass returns true, and that same value is
        // returned so the caller's dispatch is unchanged.
        val handleIntentOnMainThread = super.handleIntentOnMainThread(intent)
        if (handleIntentOnMainThread) {
            TrackingManager.trackEvent(baseContext, Event.PUSH_NOTIFICATION_TAPPED)
        }

        return handleIntentOnMainThread
    }

    override fun handleIntent(intent: Intent) {
        // The base class processes the intent before tracking; intents with any other action are
        // still dispatched but not recorded.
        super.handleIntent(intent)
        if (setOf(
                "com.google.firebase.MESSAGING_EVENT",
                "com.google.android.c2dm.intent.RECEIVE",
                "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"
            ).contains(intent.action)
        ) {
            TrackingManager.trackEvent(baseContext, Event.PUSH_NOTIFICATION_RECEIVED)
        }
    }

    private fun getChannelName(channel: String?):String{
        return when(channel){
            "freeze_channel" -> getString(R.string.freeze_notification_channel_name)
            "battery_channel" -> getString(R.string.battery_notification_channel_name)
            "offline_channel" -> getString(R.string.offline_notification_channel_name)
            "comm_channel" -> getString(R.string.comm_notification_channel_name)
            else -> {getString(R.string.default_notification_channel_name)}
        }
    }

    private fun getChannelId(channel: String?):String{
        return when(channel){
            "freeze_channel" -> getString(R.string.freeze_notification_channel_id)
            "battery_channel" -> getString(R.string.battery_notification_channel_id)
            "offline_channel" -> getString(R.string.offline_notification_channel_id)
            "comm_channel" -> getString(R.string.comm_notification_channel_id)
            else -> {getString(R.string.default_notification_channel_id)}
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        // TODO: Implement this method to send token to your app server.
        Timber.d("sendRegistrationTokenToServer($token)")
    }

}
