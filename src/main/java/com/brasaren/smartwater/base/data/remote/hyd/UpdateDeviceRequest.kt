/*
 * Device update request; nickname and sprinkler settings are optional and default to null.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class UpdateDeviceRequest(
    val nickname: String? = null,
    val sprinkler: IrrigationRequest? = null
)
