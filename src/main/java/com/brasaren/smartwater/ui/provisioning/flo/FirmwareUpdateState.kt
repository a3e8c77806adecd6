/*
 * Models firmware update progress as three singleton states: failure, loading, success.
 */
package com.brasaren.smartwater.ui.provisioning.flo

sealed class FirmwareUpdateState {
    object Failure : FirmwareUpdateState()
    object Loading : FirmwareUpdateState()
    object SuccessState : FirmwareUpdateState()
}
