package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to [Observer].
 * */
private class ObserverFunctionAdapter(
    private val callback: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(p0: Any) {
        callback.invoke(p0)
    }

    /**
     * Adapters wrapping the same callback are equal, so a new adapter around that callback matches
     * the registered observer when removing it.
     */
    override fun equals(p0: Any?): Boolean {
        return p0 is Observer<*> &&
                p0 is FunctionAdapter &&
                functionDelegate == p0.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = callback

    /**
     * Hashes the callback to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
