/*
 * Sends into a channel without throwing when it is closed for sending; the
 * ClosedSendChannelException is reported to Crashlytics and the value is dropped.
 */
package com.brasaren.smartwater.base.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

suspend fun <E> Channel<E>.sendOrNothing(socketUpdate: E) {
    try {
        send(socketUpdate)
    } catch (e: ClosedSendChannelException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
