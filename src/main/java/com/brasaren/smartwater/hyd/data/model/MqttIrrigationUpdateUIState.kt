/*
 * Pairs an irrigation run message with a completion flag for the UI; either may be null.
 */
package com.brasaren.smartwater.hyd.data.model

import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage

data class MqttIrrigationUpdateUIState(
    val irrigationRunMessage: IrrigationRunMessage?,
    val isCompleted: Boolean?
)
