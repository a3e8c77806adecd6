/*
 * Handles the Flo device list and ends the loading state of the device card. A non-empty list is
 * merged into the shared adapter and the protect card is shown. A null or empty list skips both.
 * In every case the spinner is hidden and cvDevices made visible, so this call always ends the
 * device card's loading state.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.databinding.LayoutSettingsDeviceSettingsBinding
import com.brasaren.smartwater.databinding.LayoutSettingsGlobalSettingsBinding
import com.brasaren.smartwater.ui.devices.DeviceListAdapter

class FloDevicesObserver(
    private val listAdapter: DeviceListAdapter,
    private val fragment: SettingsFragment,
    private val layoutGlobalSettings: LayoutSettingsGlobalSettingsBinding,
    private val layoutDeviceSettings: LayoutSettingsDeviceSettingsBinding,
) : (ArrayList<FloDevice>?) -> Unit {

    override fun invoke(floDevices: ArrayList<FloDevice>?) {
        if (!floDevices.isNullOrEmpty()) {
            listAdapter.mergeFloInfo(floDevices)
            fragment.displayProtectCard(layoutGlobalSettings)
        }
        layoutDeviceSettings.devicesProgress.visibility = View.GONE
        layoutDeviceSettings.cvDevices.visibility = View.VISIBLE
    }
}
