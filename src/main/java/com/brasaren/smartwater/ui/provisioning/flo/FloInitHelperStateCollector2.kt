/*
 * Behaves the same as FloInitHelperStateCollector1: each collected FloPairingState overwrites
 * _pairingState's value unchanged.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import kotlinx.coroutines.flow.FlowCollector

class FloInitHelperStateCollector2(
    private val viewModel: FloProvisioningViewModel
) : FlowCollector<FloPairingState> {
    override suspend fun emit(value: FloPairingState) {
        viewModel._pairingState.value = value
    }

}
