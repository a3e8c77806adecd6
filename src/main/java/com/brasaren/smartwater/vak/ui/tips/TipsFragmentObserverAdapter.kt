package com.brasaren.smartwater.vak.ui.tips

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to the wrapped function; equality follows that function.
internal class TipsFragmentObserverAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two adapters wrapping the same function compare equal, so a fresh wrapper matches one stored
   * earlier wherever equality is used.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
      functionDelegate == other.functionDelegate

  /**
   * Hashes the wrapped function so equal adapters hash alike, keeping equals and hashCode
   * consistent.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(value: Any?) = function.invoke(value)
}
