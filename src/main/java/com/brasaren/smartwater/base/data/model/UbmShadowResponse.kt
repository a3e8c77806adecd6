package com.brasaren.smartwater.base.data.model

/**
 * The JSON must carry its payload under the key "state", read as VakState.
 */
data class UbmShadowResponse(
    val state: VakState
)
