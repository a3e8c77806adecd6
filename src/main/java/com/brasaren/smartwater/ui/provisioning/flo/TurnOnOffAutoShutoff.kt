/*
 * Toggles an auto-shutoff action rule for the view model's deviceId inside viewModelScope. It
 * either deletes the rule or creates it, depending on the rule's current state. The resulting
 * result flow goes to FloTurnOnOffAutoShutoffCollector.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse

import kotlinx.coroutines.launch

import timber.log.Timber

fun FloProvisioningViewModel.turnOnOffAutoShutoff(item: Pair<String, FloActionRulesResponse.ActionRule>) {
    viewModelScope.launch {
        val flow =
            if (item.second.enabled && item.second.id.isNotEmpty()) {
                Timber.d("Turn Off Auto-Shutoff:: $deviceId -> ${item.second.id}")
                repository.deleteActionRule(deviceId, item.second.id)
            } else {
                // The request copies event, action, target device and order from the existing rule
                // and forces enabled to true.
                val request = FloActionRulesRequest(arrayListOf(
                    FloActionRulesRequest.ActionRule(
                        item.second.event,
                        item.second.action,
                        item.second.targetDeviceId,
                        item.second.order,
                        true
                    )
                ))
                Timber.d("Turn On Auto-Shutoff:: $deviceId -> ${request}")
                repository.updateActionRules(deviceId, request)
            }
        flow.collect(FloTurnOnOffAutoShutoffCollector(this@turnOnOffAutoShutoff))
    }
}
