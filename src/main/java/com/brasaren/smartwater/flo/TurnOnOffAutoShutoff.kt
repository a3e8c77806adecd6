/*
 * Toggles an auto-shutoff action rule for the view model's current device: an enabled rule with an
 * id is deleted, otherwise it is rebuilt as an enabled request rule and sent as an update, and
 * both results go to a TurnOnOffAutoShutoffCollector.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import timber.log.Timber

suspend fun FloViewModel.turnOnOffAutoShutoff(item: Pair<String, FloActionRulesResponse.ActionRule>) {
    // A rule with an empty id cannot be deleted by id, so it takes the enable path even when
    // enabled.
    if (item.second.enabled && item.second.id.isNotEmpty()) {
        Timber.d("Turn Off Auto-Shutoff:: $deviceId -> ${item.second.id}")
        floRepository.deleteActionRule(deviceId, item.second.id).collect(TurnOnOffAutoShutoffCollector(this))
    } else {
        val rule = FloActionRulesRequest.ActionRule(
            item.second.event,
            item.second.action,
            item.second.targetDeviceId,
            item.second.order,
            true
        )
        val request = FloActionRulesRequest(arrayListOf(rule))
        Timber.d("Turn On Auto-Shutoff:: $deviceId -> $request")
        floRepository.updateActionRules(deviceId, request).collect(TurnOnOffAutoShutoffCollector(this))
    }
}
