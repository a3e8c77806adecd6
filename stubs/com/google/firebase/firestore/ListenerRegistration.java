// Stand-in for firebase-firestore (not served here): only the members this app calls.
package com.google.firebase.firestore;

/** Returned when a listener is attached; remove() detaches it. */
public interface ListenerRegistration {
    void remove();
}
