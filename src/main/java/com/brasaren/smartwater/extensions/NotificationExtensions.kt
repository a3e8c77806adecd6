package com.brasaren.smartwater.extensions

import android.os.Bundle
import com.brasaren.smartwater.base.extensions.containsAny

/**
 * Extension method for checking the intent comes from a notification.
 */
fun Bundle.isFromNotification(): Boolean {
    // Any one key is enough. Keys are matched exactly.
    return keySet().containsAny(
        "messageId",
        "google.message_id",
        "message_id",
        "notification"
    )
}
