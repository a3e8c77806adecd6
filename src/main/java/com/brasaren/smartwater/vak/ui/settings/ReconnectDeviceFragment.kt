/*
 * Shows a screen that offers to reconnect a faucet or open troubleshooting help, using values
 * passed in as navigation arguments. A low-battery group appears only when the power source is
 * battery, and in that case its icon reflects the given battery level. The reconnect chip pops
 * this screen and then navigates through a deep link that starts provisioning again. The
 * troubleshoot chip opens the more-information bottom sheet.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.databinding.FragmentReconnectDeviceBinding
import com.brasaren.smartwater.extensions.setBatteryLevelIcon

class ReconnectDeviceFragment : Fragment() {

    private var _binding: FragmentReconnectDeviceBinding? = null
    private val binding get() = _binding!!

    private val args: ReconnectDeviceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReconnectDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //is displayed/used for Args of battery type/power source only
        binding.groupLowBatteries.isVisible = "BATTERY".equals(args.powerSource, ignoreCase = true)

        // Visibility was just set from the power source, so it doubles as the battery check here.
        // For any other power source, batteryLevel is never read.
        if (binding.groupLowBatteries.isVisible) {
            val currentBatteryLevel = args.batteryLevel
            showCurrentBatteryLevel(currentBatteryLevel)
        }

        binding.chipReconnect.setOnClickListener {
            with(findNavController()) {
                // Popping first takes this screen off the back stack, so leaving provisioning does
                // not return here. The nickname is URI-encoded because spaces or slashes in it
                // would break the path segments. For example, "Kitchen Sink" becomes
                // "Kitchen%20Sink".
                popBackStack()
                navigate(Uri.parse("app://base-provisioning/${args.clientId}/${Uri.encode(args.nickname)}/vak/${args.isComingFromReconnect}"))
            }
        }

        binding.chipTroubleshoot.setOnClickListener {
            with(findNavController()) {
                val direction =
                    ReconnectDeviceFragmentDirections.actionReconnectDeviceFragmentToMoreInformationVakBottomModal()
                navigate(direction)
            }
        }
    }

    private fun showCurrentBatteryLevel(batteryLevel: Int) {
        with(binding) {
            setBatteryLevelIcon(batteryLevel, ivCurrentBatteryLevel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
