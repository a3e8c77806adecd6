/*
 * Shows a blinking device picture and reboot instructions while the user restarts the device,
 * choosing both from the device navigation argument. onViewCreated wires the try-again chip back
 * to access-point connection, picks the content, then starts a one-second timer whose ticks are
 * posted to the UI thread. onDestroyView clears the binding and cancels that timer.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentRebootMonitorBinding
import java.util.Timer
import java.util.TimerTask

class RebootMonitorFragment : Fragment() {

    private var _binding: FragmentRebootMonitorBinding? = null

    private val binding get() = _binding!!

    private var timer: Timer? = null

    /**
     * Incremented before each frame, so the first frame shows the amber image (1 % 2 = 1).
     */
    private var imageIndex = 0

    private val args: RebootMonitorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRebootMonitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chipTryAgain.setOnClickListener {
            findNavController().navigate(R.id.action_rebootMonitorFragment_to_apConnectionFragment)
        }

        // Only the exact string hyd selects the controller images; any other value falls to the
        // control box set. The list therefore always has two entries, and the modulo never divides
        // by zero.
        val images: List<Int> = if (args.device == "hyd") {
            listOf(R.drawable.ic_controller_blue, R.drawable.ic_controller_amber)
        } else {
            listOf(R.drawable.ic_control_box_blue, R.drawable.ic_control_box_amber)
        }

        binding.tvRebootInstruction.text = if (args.device == "hyd") {
            getString(R.string.unplug_sprinkler_and_wait_time)
        } else {
            getString(R.string.unplug_monitor_and_wait_time)
        }

        // Alternate the device images once per second so the device appears to blink.
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    imageIndex++
                    requireActivity().runOnUiThread {
                        // Skips the frame once the binding is null, since a tick can already be
                        // queued when the timer is cancelled; the safe call also skips it when the
                        // image view is absent.
                        _binding?.apply {
                            ivBlinkingControlBox?.setImageResource(images[imageIndex % images.size])
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        timer?.cancel()
    }
}
