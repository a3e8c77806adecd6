/*
 * Holds one snapshot of reported values as an immutable data class, so equality and copy() cover
 * every constructor field.
 */
package com.brasaren.smartwater.base.data.model

/**
 * Only the seven fields typed with ? may be null; temperature is typed Any, so its runtime type
 * must be checked before use.
 */
data class VakShadow(
    val state: String,
    val connected: Boolean,
    val volume: Double,
    val flowRate: Int,
    val lowFlowRate: Int,
    val defaultFlowRate: Int,
    val maxFlowRate: Int,
    val temperature: Any,
    val temperatureLast: Double,
    val defaultTemp: String?,
    val learnedMinTemp: Double,
    val learnedMaxTemp: Double,
    val handleTimeout: Int,
    val voiceTimeout: Int,
    val dispenseActivateTimeout: Int,
    val freezeEnable: Boolean,
    val firmwareVersion: String,
    val temperatureGoal: String,
    val batteryLifeRemaining: Int,
    val batteryPercentage: Int,
    val powerSource: String,
    val wifiNetwork: String,
    val gestureMode: String?,
    val gestureFW: String?,
    val handleFW: String?,
    val latchFW: String?,
    val sensorCommError: Boolean,
    val handleCommError: Boolean,
    val gestureCommError: Boolean,
    val sensorConfig: String?,
    val safetyLimitTemp: Double?
) {
    /**
     * Named values for state; since state is a plain String, other values are not rejected.
     */
    companion object {
         const val STATE_IDLE="idle"
         const val STATE_RUNNING="running"
    }
}
