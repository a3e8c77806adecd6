/*
 * Adapts a plain function into a lifecycle observer that passes each changed value to it, with
 * equality tied to the wrapped function.
 */
package com.brasaren.smartwater.ui.home

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ChangeObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any adapted observer that wraps the same function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    /**
     * Hash uses the same delegate as equals, so equal adapters hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) = function(t)
}
