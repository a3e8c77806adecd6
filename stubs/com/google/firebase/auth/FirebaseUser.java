// Stand-in for firebase-auth (not served here): only the members this app calls.
package com.google.firebase.auth;

/** A signed-in user, known by its id. */
public class FirebaseUser {
    private final String uid;
    private final FirebaseUserMetadata metadata;

    FirebaseUser(String uid) {
        this.uid = uid;
        long now = System.currentTimeMillis();
        this.metadata = new FirebaseUserMetadata(now, now);
    }

    public String getUid() { return uid; }

    public FirebaseUserMetadata getMetadata() { return metadata; }
}
