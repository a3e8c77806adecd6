/*
 * Bridges a Firebase task failure into a suspended coroutine by resuming the stored continuation
 * with Result.Error.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseUser
import com.brasaren.smartwater.base.data.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Call-back listener for FirebaseAuth failure
 */
internal class AuthFailureListener(private val continuation: Continuation<Result<FirebaseUser>>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        // The original exception becomes the cause of a new Exception.
        continuation.resume(Result.Error(Exception(e)))
    }
}
