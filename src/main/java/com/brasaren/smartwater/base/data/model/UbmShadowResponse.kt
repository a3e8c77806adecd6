package com.brasaren.smartwater.base.data.model

/**
 * The JSON must carry its payload under the key "state", read as UbmState.
 */
data class UbmShadowResponse(
    val state: UbmState
)
