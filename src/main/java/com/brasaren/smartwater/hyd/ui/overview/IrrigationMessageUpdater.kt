/*
 * Pushes one received run message into the overview by storing it on the fragment first and then
 * forwarding that same message to the ViewModel.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage

/**
 * Applies an IrrigationRunMessage to the overview ViewModel.
 */
internal class IrrigationMessageUpdater(
    private val overview: OverviewFragment,
    private val mqttMessage: IrrigationRunMessage,
) {
    suspend fun update() {
        overview.irrigationRunMessage = mqttMessage
        overview.overviewViewModel.updateIrrigationRunMessage(mqttMessage)
    }
}
