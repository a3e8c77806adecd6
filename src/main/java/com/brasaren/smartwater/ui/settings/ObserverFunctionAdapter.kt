/*
 * Wraps a lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer for lambda
class ObserverFunctionAdapter<T : Any>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two adapters are equal when they wrap the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Equality depends only on the wrapped function: two adapters around the same lambda
        // instance compare equal and hash alike, so collections treat them as one observer.
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

}
