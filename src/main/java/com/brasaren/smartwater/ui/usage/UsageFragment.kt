/*
 * Shows the usage screen by feeding a child UsageContainerFragment with devices from a view model
 * shared across the main navigation graph, and drives pull-to-refresh. Device results arrive
 * through LiveData. Only successful results reach the child, and only devices whose deviceType is
 * "VAK". The swipe indicator stops on any non-loading status, so an error also ends the refresh.
 */
package com.brasaren.smartwater.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.databinding.FragmentUsageBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UsageFragment : Hilt_UsageFragment() {

    private var _binding: FragmentUsageBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the main_navigation graph, so every destination in that graph that asks for this
     * view model gets the same instance and its already-loaded device list.
     */
    private val viewModel: UsageViewModel by navGraphViewModels(R.id.main_navigation) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingManager.trackScreen(requireContext(), ScreenName.USAGE)

        // The cast assumes the layout hosts a UsageContainerFragment under fragment_usage; a child
        // of another type would throw ClassCastException here.
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragment_usage) as UsageContainerFragment
        fragment.showLegend = true

        viewModel.devices.observe(viewLifecycleOwner) { devices ->
            if (devices.status != Status.LOADING) {
                binding.refresh.isRefreshing = false
            }
            if (devices.status == Status.SUCCESS) {
                devices.data?.filter {
                    it.deviceType == "VAK"
                }?.let {
                    fragment.setDevices(it)
                }
            }
        }

        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
