/*
 * Request body naming the target of a device restart.
 */
package com.brasaren.smartwater.base.data.remote.flo

data class FloRestartDeviceRequest(
    val target: String
)
