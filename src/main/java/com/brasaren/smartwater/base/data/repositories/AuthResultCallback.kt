/*
 * Resumes a suspended coroutine once Firebase authentication completes: with Result.Success
 * holding the signed-in user, or with Result.Error when the AuthResult carries no user.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.brasaren.smartwater.base.data.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Call-back listener for FirebaseAuth completion
 */
internal class AuthResultCallback internal constructor(private val continuation: Continuation<Result<FirebaseUser>>) :
    (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        result.user?.let { user ->
            continuation.resume(Result.Success(user))
            // Returning here keeps the error resume below from also running, because a
            // continuation may only be resumed once.
            return
        }
        continuation.resume(Result.Error(Exception("User not found")))
    }
}
