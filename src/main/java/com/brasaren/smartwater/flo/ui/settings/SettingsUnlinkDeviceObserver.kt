/*
 * Reacts to the state of an unlink request on the settings screen. While loading, it disables the
 * unlink and restart buttons. On error, it enables them again and stops loading. On success, it
 * stops loading, shows a toast and leaves through the activity's back action. It touches the
 * fragment's binding, so it must only receive updates while the fragment's view exists.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.lifecycle.lifecycleScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.flo.R
import kotlinx.coroutines.launch

internal class SettingsUnlinkDeviceObserver(
    private val fragment: SettingsFragment,
) : (Resource<Device>) -> Unit {
    override fun invoke(resource: Resource<Device>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.parentViewModel.showLoading(false)
                // The toast and back navigation are launched in the fragment's lifecycle scope, so
                // they are dropped if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.requireContext()
                        .toast(fragment.getString(R.string.alert_97))
                    fragment.requireActivity().onBackPressed()
                }
            }

            // Buttons come back only on error; after success the screen is left with them still
            // disabled.
            Status.ERROR -> {
                fragment.binding.btnUnlinkDevice.isEnabled = true
                fragment.binding.btnRestartDevice.isEnabled = true
                fragment.parentViewModel.showLoading(false)
            }

            Status.LOADING -> {
                fragment.binding.btnUnlinkDevice.isEnabled = false
                fragment.binding.btnRestartDevice.isEnabled = false
            }
        }
    }
}
