/*
 * Holds the error type and message for one device; every field has a default.
 */
package com.brasaren.smartwater.base.data.model.flo

data class WaterLineErrorItem (
        val floDeviceId: String = "",
        val errorType: String = "",
        val errorMsg: String = ""
)
