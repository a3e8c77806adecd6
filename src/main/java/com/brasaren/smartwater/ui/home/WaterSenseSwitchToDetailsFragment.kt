/*
 * Shows a fixed switch-to details page. The binding is created in onCreateView and cleared in
 * onDestroyView, so it is valid only between those two calls. This lets the view be released while
 * the fragment itself lives on.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brasaren.smartwater.databinding.FragmentWaterSenseSwitchToDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WaterSenseSwitchToDetailsFragment : Hilt_WaterSenseSwitchToDetailsFragment() {

    private var _binding: FragmentWaterSenseSwitchToDetailsBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterSenseSwitchToDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
