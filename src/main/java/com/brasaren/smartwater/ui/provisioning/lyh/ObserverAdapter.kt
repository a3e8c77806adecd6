/*
 * Adapts a plain function to a LiveData Observer, so each changed value is passed straight to that
 * function.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
  private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
  override fun onChanged(param: Any) {
    function(param)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  // Two adapters are equal when they wrap the same function.
  override fun equals(other: Any?): Boolean {
    // Equality and hashing both go by the wrapped function, so two adapters around the same
    // function instance count as the same observer, for example when one is removed.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
