package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Runs the provided function when an observed object changes.
 *
 * @param function Any function that is run on an observed object change.
 */
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Runs the provided function when an observed object changes.
     *
     * @param t An object whose value can change over time.
     */
    override fun onChanged(t: Any?) {
        // The value, null included, is passed straight to the wrapped function. Equality and
        // hashCode both come from that function, so two adapters wrapping the same function
        // compare equal and hash alike.
        function(t)
    }

    /**
     * Returns whether the object passed to it is an adapter wrapping an equal function.
     *
     * @param other A provided object.
     */
    override fun equals(other: Any?): Boolean {

        // return whether @param other wraps an equal function
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Returns the wrapped function.
     */
    override fun getFunctionDelegate(): Function<*> {

        // return wrapped function
        return function
    }

    /**
     * Returns the function hashcode.
     */
    override fun hashCode(): Int {

        // return hashCode of functionDelegate
        return getFunctionDelegate().hashCode()
    }
}
