/*
 * Updates the automatic-shutoff settings section each time it receives a list of devices. Notes
 * and the "empty list" card switch on whether any device in the list is a Flo device. When there
 * is one, the action rules are requested; when there is none, the card opens a web page. The whole
 * section is then shown only for a puck. It reads its view model through the fragment it was
 * given, so it must run while that fragment's view model is reachable.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.databinding.LayoutSettingsAutomaticShutoffBinding

internal class AutomaticShutoffDevicesListener(
    private val automaticShutoffLayout: LayoutSettingsAutomaticShutoffBinding,
    private val fragment: SettingsFragment,
) : (List<Device>) -> Unit {
    override fun invoke(devices: List<Device>) {
        // Any one Flo device in the list is enough, and an empty list counts as none. For example,
        // [non-Flo, Flo] gives true and [] gives false.
        val hasFloDevices = devices.any { it.isFlo }

        automaticShutoffLayout.tvNote.visibility = if (hasFloDevices) {
            View.VISIBLE
        } else {
            View.GONE
        }

        automaticShutoffLayout.cvEmptyList.visibility = if (hasFloDevices) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The two branches never both run. Rules are fetched only when a Flo device exists;
        // otherwise the empty card becomes clickable instead.
        if (hasFloDevices) {
            fragment.parentViewModel.getActionRules()
        } else {
            automaticShutoffLayout.cvEmptyList.setOnClickListener {
                // The page address comes from a string resource, so the destination can change
                // without touching this code.
                val webPage = fragment.getString(R.string.moen_saver)
                fragment.findNavController()
                    .navigate(WebViewFragmentDirections.actionGlobalWebViewFragment(webPage))
            }
        }

        // This visibility is decided apart from the device list, so a puck still shows the section
        // even when the list is empty.
        automaticShutoffLayout.root.visibility = if (fragment.parentViewModel.isPuck()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
