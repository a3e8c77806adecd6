/*
 * Reacts to each device-list emission by moving the settings device card between loading, list and
 * empty states. On a non-empty success, it loads the adapter. If any device is Flo, it asks the
 * main view model for Flo details with false and leaves the spinner on for FloDevicesObserver to
 * clear. Otherwise it ends loading and shows the protect card itself. A null or empty list hides
 * the label and protect layout, and only ERROR ends loading on a failed emission.
 */
package com.brasaren.smartwater.ui.settings

import android.view.View
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.LayoutSettingsDeviceSettingsBinding
import com.brasaren.smartwater.databinding.LayoutSettingsGlobalSettingsBinding
import com.brasaren.smartwater.ui.devices.DeviceListAdapter

class DeviceSettingsObserver(
    private val layoutDeviceSettings: LayoutSettingsDeviceSettingsBinding,
    private val listAdapter: DeviceListAdapter,
    private val fragment: SettingsFragment,
    private val layoutGlobalSettings: LayoutSettingsGlobalSettingsBinding
) : (Resource<out MutableList<Device>?>) -> Unit {

    override fun invoke(listResource: Resource<out MutableList<Device>?>) {
        // Every emission starts in the loading state; only the non-Flo success branch, a failed
        // fetch or FloDevicesObserver restores the card.
        layoutDeviceSettings.devicesProgress.visibility = View.VISIBLE
        layoutDeviceSettings.cvDevices.visibility = View.INVISIBLE
        if (listResource.status == Status.SUCCESS) {
            val deviceList = listResource.data
            if (deviceList?.isNotEmpty() == true) {
                layoutDeviceSettings.tvDeviceSettingsLabel.visibility = View.VISIBLE
                // The adapter receives a new ArrayList built from the emitted list, not the
                // resource's own list instance.
                listAdapter.setData(ArrayList(listResource.data!!))
                val floByMoenApiList = listResource.data?.filter { device ->
                    device.isFlo
                }
                // For example, three devices with one Flo device keep the card loading until the
                // Flo details arrive. With zero Flo devices, the card is restored right here.
                if (floByMoenApiList?.isNotEmpty() == true) {
                    fragment.mainViewModel.getFloDevicesByMoenApi(false)
                } else {
                    layoutDeviceSettings.devicesProgress.visibility = View.GONE
                    layoutDeviceSettings.cvDevices.visibility = View.VISIBLE
                    fragment.displayProtectCard(layoutGlobalSettings)
                }
            } else {
                // The list is empty or null. The spinner goes away, but cvDevices stays INVISIBLE,
                // and the label and protect layout are hidden through the fragment's binding.
                fragment.binding.layoutSettingsDeviceSettings.tvDeviceSettingsLabel.visibility =
                    View.GONE
                fragment.binding.layoutSettingsGlobalSettings.protectLayout.visibility = View.GONE
                layoutDeviceSettings.devicesProgress.visibility = View.GONE
            }
        } else {
            // Every non-success status hides the label. Statuses other than ERROR leave the
            // spinner showing and the card INVISIBLE.
            fragment.binding.layoutSettingsDeviceSettings.tvDeviceSettingsLabel.visibility =
                View.GONE
            // A failed fetch ends the loading state; the card keeps the devices already listed.
            if (listResource.status == Status.ERROR) {
                layoutDeviceSettings.devicesProgress.visibility = View.GONE
                layoutDeviceSettings.cvDevices.visibility = View.VISIBLE
            }
        }
    }
}
