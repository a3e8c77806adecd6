/*
 * Forwards every FloPairingState it collects straight into the view model's _pairingState, with no
 * filtering or transformation.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import kotlinx.coroutines.flow.FlowCollector

class FloInitHelperStateCollector1(
    private val viewModel: FloProvisioningViewModel
) : FlowCollector<FloPairingState> {
    override suspend fun emit(value: FloPairingState) {
        viewModel._pairingState.value = value
    }

}
