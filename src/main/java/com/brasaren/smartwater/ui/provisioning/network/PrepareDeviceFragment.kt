/*
 * Shows the device-preparation step of provisioning. It reads the device type from a view model
 * shared across the provisioning navigation graph, then sets the instructions, help actions and a
 * pair of images to match, and blinks those images with a timer. setupUI runs from onViewCreated
 * once the binding exists. The timer it starts posts each frame to the UI thread and is cancelled
 * in onDestroyView, where the binding is also cleared. Help opens a bottom modal, a web page or a
 * dialog, depending on the type.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentPrepareDeviceBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PrepareDeviceFragment : Hilt_PrepareDeviceFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var _binding: FragmentPrepareDeviceBinding? = null

    /**
     * Throws if read while _binding is null, so it is only used during the view's lifetime; the
     * timer callback reads _binding directly instead.
     */
    private val binding get() = _binding!!

    private var timer: Timer? = null

    /**
     * Counts timer ticks and is never reset, so it keeps climbing across view recreations; it is
     * reduced modulo the image count when used.
     */
    private var imageIndex = 0

    /**
     * Scoped to the prov_navigation graph, so every fragment in that graph gets the same instance
     * and the same fields.
     */
    private val baseViewModel by navGraphViewModels<BaseProvisioningViewModel>(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrepareDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        binding.chipHavingTrouble.setOnClickListener {
            // Initialization is checked before deviceType is read; with no type set, the chip does
            // nothing.
            if (baseViewModel.fields.isDeviceTypeInitialized()) {
                // Only vak and hyd have a help target here; any other type, such as nab, leaves
                // the tap without effect.
                when (baseViewModel.fields.deviceType) {
                    "vak" -> {
                        findNavController().navigate(R.id.action_prepareDeviceFragment_to_moreInformationVakBottomModal)
                    }
                    "hyd" -> {
                        val url = getString(R.string.solution_guide_hyd_url)
                        val navigationAction: NavDirections =
                            WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                        findNavController().navigate(navigationAction)
                    }
                }
            }
        }

        binding.fabNext.setOnClickListener {
            findNavController().navigate(R.id.action_prepareDeviceFragment_to_apConnectionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops future ticks; a tick already posted to the UI thread still runs, finds _binding
        // null and returns.
        timer?.cancel()
    }

    private fun setupUI() {
        // Stays empty when the type is uninitialized or matches none of the three cases below; the
        // timer handles that case later.
        var images: List<Int> = emptyList()
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            when (baseViewModel.fields.deviceType) {
                "vak" -> {
                    binding.chipHavingTrouble.visibility = View.VISIBLE
                    images = listOf(R.drawable.faucet_blue, R.drawable.faucet_amber)
                    binding.tvInstructions.text =
                        getString(R.string.prepare_device_vak_instructions)
                    val title =
                        getString(R.string.device_registration_prepare_faucet_title)
                    // Only the vak branch changes the toolbar title.
                    setToolbarTitle(title)
                }

                "nab" -> {
                    // Each tap on "more" creates and shows its own modal instance.
                    images = listOf(
                        R.drawable.ic_control_box_blue,
                        R.drawable.ic_control_box_amber
                    )
                    binding.tvInstructions.text =
                        getString(R.string.prepare_device_nab_instructions)
                    binding.tvMore.visibility = View.VISIBLE
                    binding.tvMore.setOnClickListener {
                        DeviceNotBlinkingBottomModal().show(
                            parentFragmentManager,
                            "device_not_blinking_modal"
                        )
                    }
                }

                "hyd" -> {
                    binding.chipHavingTrouble.visibility = View.VISIBLE
                    images = listOf(R.drawable.ic_controller_blue, R.drawable.ic_controller_amber)
                    binding.tvInstructions.text =
                        getString(R.string.prepare_device_hyd_instructions)
                }
            }
        }

        // Alternate the device images once per second so the device appears to blink.
        timer = Timer().apply {
            // No initial delay and a period of 1000 ms. The task runs on the timer's background
            // thread, so view work is posted to the UI thread.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Incremented before use, so the first frame shows index 1. With two images
                    // the ticks give 1 % 2 = 1, then 2 % 2 = 0, and so on.
                    imageIndex++
                    requireActivity().runOnUiThread {
                        // The view may be destroyed between scheduling and running, so a null
                        // binding skips the frame.
                        val binding = _binding ?: return@runOnUiThread
                        try {
                            // With an empty list, images.size is 0 and the modulo throws
                            // ArithmeticException; it is logged on every tick and the image stays
                            // unchanged.
                            binding.ivBlinkingDevice.setImageResource(images[imageIndex % images.size])
                        } catch (e: ArithmeticException) {
                            Timber.e(e)
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    private fun setToolbarTitle(title: String) {
        // Casts the host to AppCompatActivity, so a host of another type throws; with no action
        // bar, the title is not set.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.title = title
    }
}
