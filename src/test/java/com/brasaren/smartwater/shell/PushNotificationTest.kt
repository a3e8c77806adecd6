/*
 * Checks what MyFirebaseMessagingService posts when data messages are fed straight into
 * onMessageReceived. Robolectric creates the service once per test instance. Posted notifications
 * are read back from the shadow NotificationManager, and the tests check title, big text, channel
 * id and the activity the content intent opens.
 */
package com.brasaren.smartwater.shell

import android.app.Notification
import android.app.NotificationManager
import com.brasaren.smartwater.AuthActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.services.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data push becomes a notification on the channel it names; tapping it opens the app. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    /**
     * A getter, so each read takes a fresh list of everything posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each pair becomes a key in the message's data map, and the message carries no notification
     * payload.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun alertPayloadPostsANotificationOnItsChannelThatOpensTheApp() {
        push("title" to "Freeze warning", "body" to "Pipes may freeze tonight", "channel" to "freeze_channel")
        // single() fails unless exactly one notification was posted.
        val n = notifications.single()
        assertEquals("Freeze warning", n.extras.getString(Notification.EXTRA_TITLE))
        // The body is read from the big-text extra, not the plain text extra.
        assertEquals("Pipes may freeze tonight", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // The "freeze_channel" key maps to the channel id held in resources.
        assertEquals(app.getString(R.string.freeze_notification_channel_id), n.channelId)
        // The content intent's saved intent must target AuthActivity.
        assertEquals(AuthActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun unknownChannelGoesToTheDefaultChannelAndAnEmptyPayloadPostsNothing() {
        // A message with no data keys posts nothing.
        push()
        assertTrue(notifications.isEmpty())
        // "promo" is not a known channel, and this message has a title but no body.
        push("title" to "Hello", "channel" to "promo")
        // single() here also shows that the earlier empty push added nothing.
        assertEquals(app.getString(R.string.default_notification_channel_id), notifications.single().channelId)
    }
}
