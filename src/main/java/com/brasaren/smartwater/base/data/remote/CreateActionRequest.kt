/*
 * Payload for creating an action; each target id defaults to null.
 */
package com.brasaren.smartwater.base.data.remote

data class CreateActionRequest(
    val routine: Routine,
    val duid: String? = null,
    val clientId: String? = null,
    val locationId: String? = null
)
