package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    private val functionDelegate = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = functionDelegate

    /**
     * Equality follows the wrapped function, so two wrappers of one function count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
