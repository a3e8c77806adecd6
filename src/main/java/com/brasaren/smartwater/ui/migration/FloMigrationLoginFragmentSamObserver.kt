/*
 * Adapts a plain function into a LiveData observer of login results, passing each emitted value
 * straight to that function.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.Observer

import com.brasaren.smartwater.base.data.remote.account.UserCognitoResult

import kotlin.jvm.internal.FunctionAdapter

internal class FloMigrationLoginFragmentSamObserver(
    private val function: (UserCognitoResult) -> Unit
) : Observer<UserCognitoResult>, FunctionAdapter {
    // Observers wrapping the same function compare equal, so removeObserver works on a fresh wrapper
    override operator fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can match; null or plain observers
        // fall through to false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash comes from the wrapped function, so wrappers that compare equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: UserCognitoResult) = function.invoke(value)
}
