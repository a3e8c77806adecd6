/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight to that
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PresetFragmentObserver<T> internal constructor(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T): Unit = function(value)

  override fun equals(other: Any?): Boolean {
    val thisFunctionDelegate = this.function
    // other is equal only when it is an Observer and also a FunctionAdapter whose delegate equals
    // this function. Any non-adapter gives a null delegate and fails the comparison.
    val otherFunctionDelegate = (other as? FunctionAdapter)?.functionDelegate
    return other is Observer<*> && thisFunctionDelegate == otherFunctionDelegate
  }

  override fun hashCode(): Int = this.function.hashCode()

  override fun getFunctionDelegate(): Function<*> = this.function
}
