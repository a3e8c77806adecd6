/*
 * Resumes a suspended authentication call with the AuthResult's user as Result.Success, or with
 * Result.Error when the result has no user, so the waiting coroutine always gets a Result.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.brasaren.smartwater.base.data.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AuthenticateWithFirebaseResultListener(private val cont: Continuation<Result<FirebaseUser>>) :
    Function1<AuthResult, Unit> {
    override fun invoke(result: AuthResult) {
        result.user?.let {
            cont.resume(Result.Success(it))
        } ?: run {
            cont.resume(Result.Error(Exception("User not found")))
        }
    }
}
