package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }
            
    /**
     * Equality follows the wrapped function, so two wrappers around one function count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        } else {
            return if (other !is FunctionAdapter) false else this.getFunctionDelegate() == other.getFunctionDelegate()
        }
   }
            
    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return this.getFunctionDelegate().hashCode()
    }
            
    override fun onChanged(p0: Any?) {
        this.function.invoke(p0)
    }
}
