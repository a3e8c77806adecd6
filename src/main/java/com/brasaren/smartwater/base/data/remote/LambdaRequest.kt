/*
 * Wraps a typed body with a function name, escape/parse flags defaulting true, and optional
 * ClientContext.
 */
package com.brasaren.smartwater.base.data.remote

import com.amazonaws.mobileconnectors.util.ClientContext

data class LambdaRequest<T>(
    val fn: String,
    val escape: Boolean = true,
    val parse: Boolean = true,
    val clientContext: ClientContext? = null,
    val body: T
)
