/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Equality and hash follow the
 * wrapped function, so two adapters around the same function compare equal.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }
  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) this.getFunctionDelegate() == other.getFunctionDelegate() else false

  override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
