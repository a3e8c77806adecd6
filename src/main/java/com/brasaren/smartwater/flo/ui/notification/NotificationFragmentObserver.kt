/*
 * Adapts a Kotlin function to an androidx Observer and forwards each changed value to it. Equality
 * and hashCode are taken from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.brasaren.smartwater.flo.ui.notification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NotificationFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter
    )
        getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
