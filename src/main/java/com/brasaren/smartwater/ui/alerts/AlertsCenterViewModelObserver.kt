/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash code are based on the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AlertsCenterViewModelObserver(private val function: Function1<Any, Unit>) :
    Observer<Any>, FunctionAdapter {

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
        // whatever its class.
        return (other != null) && (other is Observer<*>) && (other is FunctionAdapter)
                && (this.functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
