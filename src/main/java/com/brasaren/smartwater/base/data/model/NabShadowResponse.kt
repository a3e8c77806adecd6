/*
 * Wraps one NabState under a single state property.
 */
package com.brasaren.smartwater.base.data.model

data class NabShadowResponse(
    val state: NabState
)
