/*
 * Models the outcomes a Flo pairing flow can report as a closed set of subclasses, so a `when`
 * over it can be exhaustive; data-class states carry defaulted payloads, while object states carry
 * nothing.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse

sealed class FloPairingState {

    /**
     * Every field has a default, so `Success()` is valid and equals any other empty `Success`.
     */
    data class Success(
        val floDevice: FloDevice? = null,
        val wifiList: FloScanListResponse? = null,
        val finalize: Boolean = false
    ) : FloPairingState()

    data class Loading(
        val progress: Int = 0
    ) : FloPairingState()

    data class FirmwareUpdateLoading(
        val isDuringProvisioning: Boolean = false
    ) : FloPairingState()

    object FirmwareUpdateSuccess : FloPairingState()
    object FirmwareUpdateError : FloPairingState()

    object Error : FloPairingState()

    object ReconnectToHome : FloPairingState()

}
