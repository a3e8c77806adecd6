// Stand-in for firebase-auth (not served here): only the members this app calls.
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() { return user; }
}
