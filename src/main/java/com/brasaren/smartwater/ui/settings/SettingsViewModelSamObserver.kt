/*
 * Adapts a Kotlin one-argument function into an Observer, forwarding each changed value to that
 * function. Equality and hashing both go through the wrapped function, so two adapters around the
 * same lambda count as the same observer.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName", "KotlinRedundantDiagnosticSuppress")
internal class SettingsViewModelSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashing the delegate keeps adapters that are equal under equals on the same hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
