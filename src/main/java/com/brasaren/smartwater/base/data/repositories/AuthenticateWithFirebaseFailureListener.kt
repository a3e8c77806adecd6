/*
 * Bridges a Firebase task failure to a suspended caller: the failing exception is wrapped in a new
 * Exception, and the continuation resumes with Result.Error.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseUser
import com.brasaren.smartwater.base.data.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AuthenticateWithFirebaseFailureListener(private val cont: Continuation<Result<FirebaseUser>>) :
    OnFailureListener {

    override fun onFailure(e: Exception) {
        cont.resume(Result.Error(Exception(e)))
    }
}
