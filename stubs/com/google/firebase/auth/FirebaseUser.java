// Stand-in for firebase-auth (not served here): only the members this app calls.
package com.google.firebase.auth;

/** A signed-in user, known by its id. */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() { return uid; }
}
