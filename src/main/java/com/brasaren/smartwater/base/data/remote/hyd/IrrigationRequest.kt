/*
 * A request body for irrigation settings or commands. Every property defaults to null, so a caller
 * fills in only the values it needs.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.FlowSensor
import com.brasaren.smartwater.base.data.model.hyd.RainSensor
import com.brasaren.smartwater.base.data.model.hyd.WateringMode

data class IrrigationRequest(
    val masterValveConnected: Boolean? = null,
    val seasonalAdjust: List<Int>? = null,
    val wateringMode: WateringMode? = null,
    val rainSensor: RainSensor? = null,
    val flowSensor: FlowSensor? = null,
    val cmd: CMD? = null,
    val cmdArguments: CommandArguments? = null, /*Arguments for the CMD*/
) {
    /**
     * Holds the timeout in seconds that goes with cmd. It is nullable and has no default.
     */
    data class CommandArguments(
        val timeoutSecs: Int?
    )

}
