package com.brasaren.smartwater.base.data.repositories

import com.google.firebase.firestore.ListenerRegistration

// Removes the Firestore listener when invoked.
internal class ListenerRegistrationRemover(val listenerRegistration: ListenerRegistration) :
    () -> Unit {
    /**
     * Lets callers keep a plain () -> Unit to detach the listener.
     */
    override fun invoke() = listenerRegistration.remove()
}
