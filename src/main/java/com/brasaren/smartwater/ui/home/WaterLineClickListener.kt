/*
 * Wraps two lambdas so the adapter can report a switch tap, with an error flag, and ask for a
 * loading device's system state to be refreshed.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.model.flo.FloDevice

class WaterLineClickListener(
    val clickListener: (device: FloDevice, hasError: Boolean) -> Unit,
    val onSystemListener: (device: FloDevice) -> Unit
) {

    fun onClick(floDevice: FloDevice, hasError: Boolean) {
        clickListener(floDevice, hasError)
    }

    fun onSystemAction(floDevice: FloDevice) {
        onSystemListener(floDevice)
    }
}
