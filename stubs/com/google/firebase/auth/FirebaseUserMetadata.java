// Stand-in for firebase-auth (not served here): only the members this app calls.
package com.google.firebase.auth;

/** When a user was created and last signed in, in epoch milliseconds. */
public class FirebaseUserMetadata {
    private final long creationTimestamp;
    private final long lastSignInTimestamp;

    FirebaseUserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    public long getCreationTimestamp() { return creationTimestamp; }

    public long getLastSignInTimestamp() { return lastSignInTimestamp; }
}
