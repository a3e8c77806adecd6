/*
 * Fetches action rules for deviceId from repository and collects every emission with
 * FloGetActionRulesCollector, suspending until the flow ends.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import timber.log.Timber

suspend fun FloProvisioningViewModel.getActionRulesRoutine(deviceId: String) {
    Timber.d("getActionRules():: from: $deviceId")
    val flowNetwork = repository.getActionRules(deviceId)
    flowNetwork.collect(FloGetActionRulesCollector(this))
}
