/*
 * Lets a plain function act as an Observer. Equality and hashing both go through the wrapped
 * function, so two adapters around the same function compare equal and hash alike.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData observer.
 */
class AlertsCenterObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean =
        when {
            other !is Observer<*> -> false
            // Only an object that is both an Observer and a FunctionAdapter can be equal.
            other !is FunctionAdapter -> false
            else -> this.getFunctionDelegate() == other.getFunctionDelegate()
        }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
