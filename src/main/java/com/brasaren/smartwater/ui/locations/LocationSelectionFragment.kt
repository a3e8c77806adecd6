/*
 * Shows the user's locations in a horizontal list and keeps the highlighted one in step with the
 * view model. Each new locations list sets the list's visibility and subscribes to alert data,
 * which sets every location's active-alert flag before the adapter gets the list. Taps go to the
 * view model, and selectedLocationId comes back to scroll to the chosen row. A long press loads
 * the location's devices in a coroutine and opens an edit bottom sheet. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.databinding.FragmentLocationSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LocationSelectionFragment : Hilt_LocationSelectionFragment() {

    private val viewModel: LocationSelectionViewModel by viewModels()
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentLocationSelectionBinding? = null
    lateinit var adapter: LocationSelectionAdapter
    /**
     * Remembers the alerts LiveData now observed, so the next locations list can detach it before
     * attaching again.
     */
    private var alertsSource: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers below, which read the lateinit adapter and would throw if
        // it were unset.
        setupRecyclerView()

        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            binding.rvLocations.isVisible = locations.size > 1
            fetchAlerts(locations)
        }

        viewModel.selectedLocationId.observe(viewLifecycleOwner) { locationId ->
            adapter.selectedLocationId = locationId
            adapter.selectedIndex?.let {
                binding.rvLocations.scrollToPosition(it)
            }
        }
    }

    private fun fetchAlerts(locations: List<Location>) {
        // Scroll to the selected location
        adapter.selectedIndex?.let {
            binding.rvLocations.scrollToPosition(it)
        }

        // Every locations emission calls this method, so without the removal each one would stack
        // another alerts observer.
        alertsSource?.removeObservers(viewLifecycleOwner)
        val source = viewModel.allAlerts
        alertsSource = source
        source.observe(viewLifecycleOwner) {
            val locationIdsWithAlerts = viewModel.setOfActiveAlerts(it)
            // An earlier list's alerts may arrive after a later list's: the newest locations are shown.
            val latest = viewModel.locations.value ?: locations
            latest.forEach {
                // The flag is set in place on the Location objects themselves before the list is
                // handed to the adapter.
                it.hasActiveAlerts = locationIdsWithAlerts.contains(it.locationId)
            }
            adapter.locations = latest
        }
    }

    private fun setupRecyclerView() {
        adapter = LocationSelectionAdapter()

        adapter.setOnLocationSelectedListener { location ->
            viewModel.setSelectedLocationId(location.locationId)
        }

        adapter.setOnLocationLongPressListener { location ->
            lifecycleScope.launch {
                val devices =
                    viewModel.getDevicesListAssociatedToLocation(location.locationId)
                val locationArgs = viewModel.mapLocationToLocationArgsModel(
                    location = location,
                    devices = devices,
                    isDefaultLocation = adapter.locations.size == 1,
                )
                val args = bundleOf(
                    "title" to locationArgs.nickname,
                    "location" to locationArgs,
                )
                findNavController().navigate(R.id.editLocationBottomSheet, args)
            }
        }

        binding.rvLocations.adapter = adapter
        binding.rvLocations.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release view
        // references.
        _binding = null
    }
}
