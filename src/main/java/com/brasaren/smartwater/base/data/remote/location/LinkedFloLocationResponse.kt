/*
 * Wraps one FloLocationResponse under the flo key of a response.
 */
package com.brasaren.smartwater.base.data.remote.location

import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse

data class LinkedFloLocationResponse(
    val flo: FloLocationResponse
)
