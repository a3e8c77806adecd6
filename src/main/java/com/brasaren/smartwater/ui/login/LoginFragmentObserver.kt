/*
 * Builds a LiveData Observer from a lambda, so callers can pass plain functions.
 */
package com.brasaren.smartwater.ui.login

import androidx.lifecycle.Observer

internal fun <T> observerOf(function: (T) -> Unit): Observer<T> =
    Observer(function)
