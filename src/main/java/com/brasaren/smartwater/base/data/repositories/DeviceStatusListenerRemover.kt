/*
 * Wraps a Firestore listener registration as a plain function, so calling it detaches that
 * listener.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.firebase.firestore.ListenerRegistration

internal class DeviceStatusListenerRemover(
    private val listenerRegistration: ListenerRegistration
) : () -> Unit {

    override fun invoke() {
        listenerRegistration.remove()
    }
}
