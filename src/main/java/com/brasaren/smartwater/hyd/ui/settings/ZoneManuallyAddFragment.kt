/*
 * Shows a device's inactive zones so the user can add each one manually. Dagger injection runs
 * first in onCreate, then the view builds the list adapter and fills it from the navigation
 * arguments. Each switch toggle sends an update through the shared ZoneViewModel. A success marks
 * the zone in the adapter and logs an analytics event, and an error shows a snackbar. A back press
 * always returns to zone configuration with the same arguments this screen received.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentZoneManuallyAddBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneItemCheckedChangeListener
import com.brasaren.smartwater.hyd.ui.zones.ZoneListAdapter
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class ZoneManuallyAddFragment : Fragment() {

    private var _binding: FragmentZoneManuallyAddBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, because
     * _binding is only set in between.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>
    /**
     * Scoped to the R.id.hydFragment navigation graph, so other fragments in that graph share this
     * instance. The factory lambda is only read on first access, which comes after injection in
     * onCreate.
     */
    private val zoneViewModel: ZoneViewModel by navGraphViewModels(R.id.hydFragment) { zoneViewModelFactory }

    private val args: ZoneManuallyAddFragmentArgs by navArgs()

    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Passes the received args back unchanged, so args.zones still holds the list from
            // before any toggles here.
            findNavController().safeNavigate(
                ZoneManuallyAddFragmentDirections.actionZoneManuallyAddFragmentToZoneConfigurationFragment(
                    args.duid,
                    args.destination,
                    args.zones,
                    args.isSetup
                )
            )
        }
    }

    lateinit var zoneListAdapter: ZoneListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so zoneViewModelFactory is already set before
        // anything can touch zoneViewModel.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // presses while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentZoneManuallyAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAdapter()
        updateUI()
    }

    private fun initializeAdapter() {
        zoneListAdapter = ZoneListAdapter(
            zoneItemCheckedChangeListener = ZoneItemCheckedChangeListener { zone, manuallyActive ->
                zoneViewModel.updateManuallyAddedZone(args.duid, zone.id, manuallyActive)
                    .observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is NetworkResult.Success<*> -> {
                                // The adapter's selection changes only on success, so a failed
                                // request leaves the item's state as it was.
                                zoneListAdapter.updateSelectedZoneList(zone, manuallyActive)
                                FirebaseTracker().trackEvent(
                                    FirebaseTrackerEvent.ZONE_ADDED,
                                    Bundle().apply { putString("device_type", "HYD") })
                                Timber.d("Success: adding zone manually")
                            }
                            is NetworkResult.Loading -> {
                                Timber.d("Loading: add zone manually")
                            }
                            is NetworkResult.Error -> {
                                Timber.d("Error: adding zone manually")
                                // The message embeds the zone name, for example "Kitchen", through
                                // the error_updating_zone format string.
                                defaultSnackbar(
                                    getString(R.string.error_updating_zone, zone.name),
                                    requireView()
                                )
                            }
                        }
                    }

            }
        )
        binding.zoneList.adapter = zoneListAdapter
    }

    private fun updateUI() {
        // Only zones with isActive false are offered. For zones A (active) and B (inactive), the
        // list shows just B.
        val nonSelectedZones = args.zones.filter { !it.isActive }
        submitList(nonSelectedZones)
    }

    private fun submitList(zones: List<Zone>) {
        // The list comes from the arguments, not the network, so the progress bar is hidden as
        // soon as it is submitted.
        binding.progressBar.visibility = View.GONE
        zoneListAdapter.submitList(zones)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference means the fragment does not hold the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
    }

}
