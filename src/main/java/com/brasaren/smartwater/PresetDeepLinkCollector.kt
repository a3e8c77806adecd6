/*
 * Collects a device lookup result and blocks interaction while it loads. It restores interaction
 * on any other result. A found device triggers navigation from home, passing its nickname, client
 * id and "preset_list".
 */
package com.brasaren.smartwater

import androidx.navigation.findNavController
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.ui.home.HomeFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

internal class PresetDeepLinkCollector(
    private val activity: MainActivity
) : FlowCollector<NetworkResult<Device?>> {
    override suspend fun emit(result: NetworkResult<Device?>) {
        // Interaction is re-enabled for errors as well, not only for success.
        when (result) {
            is NetworkResult.Loading -> activity.disableInteraction()
            else -> activity.enableInteraction()
        }

        when (result) {
            is NetworkResult.Success -> {
                val device = result.data
                // A success with no device only re-enables interaction and does not navigate.
                if (device != null) {
                    val directions =
                        HomeFragmentDirections.actionNavigationHomeToVakFragment(device.nickname, device.clientId, "preset_list")
                    activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(directions)
                }
            }

            else -> {}
        }
    }
}
