/*
 * Wraps a plain function as a LiveData Observer that hands each changed value straight to it.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

	override fun onChanged(value: Any?) = function(value)

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Two observers are equal when they wrap the same function, so separate wrappers of one lambda
	 * count as one observer. hashCode follows the same rule.
	 */
	override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode() = getFunctionDelegate().hashCode()

}
