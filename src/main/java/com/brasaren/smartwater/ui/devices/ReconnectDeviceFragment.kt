/*
 * Shows the reconnect screen for one device, reading its identity, power source and battery level
 * from navigation arguments. When the power source is a battery, a low-battery group is shown with
 * an icon for the current level. The reconnect chip leaves this screen and opens provisioning
 * through a deep link built from the arguments. The troubleshoot chip picks a destination by
 * device type. The view binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.devices

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentReconnectDeviceBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setBatteryLevelIcon

class ReconnectDeviceFragment : Fragment() {

    private var _binding: FragmentReconnectDeviceBinding? = null
    /**
     * Non-null access to the binding, valid only while the view exists; reading it before
     * onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!
    private val args: ReconnectDeviceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReconnectDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The match ignores case, so "battery" also shows the group; a null powerSource gives
        // false and keeps it hidden.
        binding.groupLowBatteries.isVisible = "BATTERY".equals(args.powerSource, true)
        if (binding.groupLowBatteries.isVisible) {
            showCurrentBatteryLevel(args.batteryLevel)
        }

        binding.chipReconnect.setOnClickListener {
            findNavController().apply {
                // The pop runs before navigate, so this screen is off the back stack and back from
                // provisioning does not return here.
                this.popBackStack()
                // The nickname is encoded so spaces or slashes cannot split the path, e.g.
                // "Kitchen Tap" becomes "Kitchen%20Tap". The type is lowercased, e.g. "VAK"
                // becomes "vak".
                this.navigate(Uri.parse("app://base-provisioning/${args.clientId}/${Uri.encode(args.nickname)}/${args.deviceType.lowercase()}/${args.isComingFromReconnect}"))
            }
        }

        binding.chipTroubleshoot.setOnClickListener {
            // Lowercasing lets "NAB" match "nab"; any type other than the three listed does
            // nothing on click.
            when (args.deviceType.lowercase()) {
                "vak" -> {
                    findNavController().safeNavigate(ReconnectDeviceFragmentDirections.actionReconnectDeviceFragmentToMoreInformationVakBottomModal())
                }
                "nab" -> {
                    findNavController().safeNavigate(WebViewFragmentDirections.actionGlobalWebViewFragment(getString(R.string.reconnect_device_troubleshoot_url_nab)))
                }
                "hyd" -> {
                    findNavController().safeNavigate(WebViewFragmentDirections.actionGlobalWebViewFragment(getString(R.string.solution_guide_hyd_url)))
                }
            }
        }
    }

    private fun showCurrentBatteryLevel(batteryLevel: Int) {
        setBatteryLevelIcon(batteryLevel, binding.ivCurrentBatteryLevel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
