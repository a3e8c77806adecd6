/*
 * Shows the result screen for a micro-leak test that found a small drip. When the view is created,
 * the description, daily water loss, duration and pressure from the navigation argument are copied
 * into text views. A troubleshoot button passes a URL to any app that can view it. The view
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestSmallDripBinding

class MicroLeakTestSmallDripDetectedFragment : Fragment() {

    private var _binding: FragmentMicroLeakTestSmallDripBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily by navArgs from the fragment's arguments bundle on first access, which goes
     * through the Args class's fromBundle.
     */
    private val args: MicroLeakTestSmallDripDetectedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The one-argument inflate has no parent, so the root layout gets no layout params from a
        // container.
        _binding = FragmentMicroLeakTestSmallDripBinding.inflate(inflater)

        // configure UI
        configureUi()

        // troubleshoot button opens the URL held in a string resource
        binding.btnTroubleshoot.setOnClickListener {
            val url = getString(-2113208127)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        return binding.root
    }

    /**
     * Runs on every view creation, so the same arguments are applied again to a recreated view.
     */
    private fun configureUi() {
        // location label
        binding.tvLocationLabel.text = args.microLeakTestSmallDetect.description
        // daily water loss
        binding.tvDailyWaterLoss.text = args.microLeakTestSmallDetect.dailyWaterLoss
        // duration
        binding.tvMicroLeakTestDuration.text = args.microLeakTestSmallDetect.duration
        // water pressure
        binding.tvDailyWaterPressure.text = args.microLeakTestSmallDetect.pressure
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // itself stays on the back stack.
        _binding = null
    }
}
