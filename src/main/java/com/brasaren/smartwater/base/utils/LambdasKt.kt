/*
 * Lets callers build a Lambda invoker proxy from a reified type.
 */
@file:JvmName("LambdasKt")

package com.brasaren.smartwater.base.utils

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory

inline fun <reified T : Any> LambdaInvokerFactory.build(): T = build(T::class.java)
