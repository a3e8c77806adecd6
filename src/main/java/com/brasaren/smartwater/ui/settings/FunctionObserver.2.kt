package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("RedundantVisibilityModifier")
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    public override val functionDelegate: kotlin.Function<*>
        get() = function

    /**
     * Equality and hash go by the wrapped function. Two wrappers of one function therefore compare
     * equal, for example when an observer is removed.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = this.functionDelegate
        return other is Observer<*> && other is FunctionAdapter && thisFun == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(data: Any?) {
        function(data)
    }
}
