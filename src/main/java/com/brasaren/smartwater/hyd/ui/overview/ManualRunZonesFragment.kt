/*
 * Lets the user pick zones for a manual run and passes the chosen zones on to the
 * order-and-duration screen. The device comes from hydViewModel and is handed to
 * zoneListViewModel. Its zone list is split into a checkable list and a list of disabled or faulty
 * zones that open the zone screen when tapped. Checkbox taps and the select-all button write to
 * manualRunZonesViewModel, whose selectedZones drives the checked rows, the select-all label and
 * the continue button. Injection in onCreate must finish before the nav-graph view models are
 * first read, because their factory lambdas use the injected factories.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.ManualRunZonesBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneListViewModel
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ManualRunZonesFragment : Fragment() {

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    @Inject
    lateinit var manualRunZonesViewModelFactory: ViewModelFactory<ManualRunZonesViewModel>

    private lateinit var manualRunZoneAdapter: ManualRunZoneAdapter
    private lateinit var manualRunZoneDisabledAdapter: ManualRunZoneDisabledAdapter
    /**
     * Uses the default factory and is scoped to this fragment, so it holds no zones until
     * setDevice is called.
     */
    private val zoneListViewModel by viewModels<ZoneListViewModel>()
    private val hydViewModel by navGraphViewModels<HydViewModel>(R.id.hydFragment) { hydViewModelFactory }
    /**
     * Scoped to the hydFragment nav graph, so the selection outlives this view and is shared with
     * other screens in that graph.
     */
    private val manualRunZonesViewModel by navGraphViewModels<ManualRunZonesViewModel>(R.id.hydFragment) { manualRunZonesViewModelFactory }

    /**
     * Stays empty until the device arrives; the zone screen gets whatever this holds at the moment
     * of the tap.
     */
    private var soilSensors = listOf<SoilSensor>()
    private var _binding: ManualRunZonesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Latest zone list, null until the first emission; the selection observer skips id mapping
     * while it is null.
     */
    private var zones: List<Zone>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the view models are first read, since their factory lambdas read these
        // lateinit fields.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(), DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = ManualRunZonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives this view, so without this a selection from an earlier visit
        // would come back.
        manualRunZonesViewModel.clearSelectionList()
        // The device observer only fires once the view lifecycle is started, by which time
        // initializeAdapter has created the adapter it calls.
        getHydDevice()
        initializeAdapter()

        binding.btnSelectAll.setOnClickListener {
            // The button's current label decides the direction; select all adds only the adapter's
            // list, so disabled or faulty zones are never added this way.
            if (binding.btnSelectAll.text == getString(R.string.select_all)) {
                binding.btnSelectAll.text = getString(R.string.deselect_all)
                manualRunZonesViewModel.updatedSelectedZoneList(manualRunZoneAdapter.currentList)
            } else {
                binding.btnSelectAll.text = getString(R.string.select_all)
                manualRunZonesViewModel.clearSelectionList()
            }
        }

        manualRunZonesViewModel.selectedZones.observe(viewLifecycleOwner) { selectedZones ->
            binding.btnContinue.isEnabled = selectedZones.isNotEmpty()
        }

        binding.btnContinue.setOnClickListener {
            // Only the selected zones vary here; the other arguments are fixed as null, empty and
            // false.
            findNavController().safeNavigate(
                ManualRunOverviewFragmentDirections.actionManualRunOverviewToOrderAndDuration(
                    null,
                    manualRunZonesViewModel.selectedList.toTypedArray(),
                    emptyArray<ScheduleZones>(),
                    false,
                    false
                )
            )
        }

    }

    private fun getHydDevice() {

        hydViewModel.getDevice(Expand.MEDIA.expand, Expand.ADDONS.expand)
            .observe(viewLifecycleOwner) {
                // A null device is ignored, leaving the loading state and earlier data as they
                // were.
                it?.let { hydDevice ->
                    soilSensors = hydDevice.irrigation?.soilSensors ?: listOf()
                    zoneListViewModel.setDevice(hydDevice)
                    manualRunZoneAdapter.linkedSensorsList(soilSensors)
                }
            }
    }

    private fun initializeAdapter() {
        manualRunZoneAdapter = ManualRunZoneAdapter(zoneItemCheckedChangeListener = ZoneItemCheckedChangeListener { zone, isChecked ->
            manualRunZonesViewModel.updateSelectedZones(zone, isChecked)
        })

        binding.zoneList.adapter = manualRunZoneAdapter

        manualRunZoneDisabledAdapter = ManualRunZoneDisabledAdapter(
            zoneItemClickListener = ManualRunZoneItemClickListener { zone ->
                findNavController().safeNavigate(
                    ManualRunOverviewFragmentDirections.actionManualRunZonesFragmentToZoneFragment(
                        title = zone.name ?: getString(
                            R.string.zone_with_no_name, zone.clientId.toInt()
                        ),
                        zone = zone,
                        deviceId = hydViewModel.deviceId.value.toString(),
                        soilSensors = soilSensors.toTypedArray()
                    ))
            }
        )

        binding.zoneListDisabled.adapter = manualRunZoneDisabledAdapter

        zoneListViewModel.zoneList.observe(viewLifecycleOwner) { zones ->
            zones?.let { zoneList ->
                binding.progressBar.visibility = View.GONE
                binding.btnSelectAll.visibility = View.VISIBLE
                this.zones = zoneList
                binding.btnContinue.visibility =
                    if (zoneList.isEmpty()) View.GONE else View.VISIBLE

                // Needs a NORMAL audit and enabled exactly true; a zone with enabled null is left
                // out.
                val enabledZones = zoneList.filter { zone ->
                    zone.auditStatus == AuditStatus.NORMAL && zone.enabled == true

                }

                manualRunZoneAdapter.submitList(enabledZones)

                // A zone must also be active to be listed, so one that is NORMAL with enabled
                // null, or inactive, appears in neither list.
                val disabledOrFaultyZones = zoneList.filter { zone ->
                    zone.isActive && (zone.auditStatus == AuditStatus.FAULT || zone.enabled == false)
                }

                binding.tvDisabledFaultyZones.visibility =
                    if (disabledOrFaultyZones.isEmpty()) View.GONE else View.VISIBLE
                binding.zoneListDisabled.visibility =
                    if (disabledOrFaultyZones.isEmpty()) View.GONE else View.VISIBLE

                manualRunZoneDisabledAdapter.submitList(disabledOrFaultyZones)
            }
        }

        manualRunZonesViewModel.selectedZones.observe(viewLifecycleOwner) { selectedZones ->
            if (selectedZones.isNotEmpty() && zones != null) {
                val currentZones = mapSelectedZonesToZones(selectedZones, zones!!)
                manualRunZoneAdapter.updateSelectedZoneList(currentZones)
                // With three checkable zones, two selected gives size 2 against 3 and shows select
                // all, while three selected shows deselect all.
                if (currentZones.size == manualRunZoneAdapter.currentList.size) {
                    binding.btnSelectAll.text = getString(R.string.deselect_all)
                } else {
                    binding.btnSelectAll.text = getString(R.string.select_all)
                }
            } else {
                manualRunZoneAdapter.updateSelectedZoneList(emptyList())
                binding.btnSelectAll.text = getString(R.string.select_all)
            }
        }
    }

    // Picks the zones from the loaded list whose id matches a selected zone
    private fun mapSelectedZonesToZones(
        selectedZones: List<Zone>, zones: List<Zone>
    ): List<Zone> {
        // Keeps the order of selectedZones, drops selected ids missing from zones, and adds every
        // zone sharing a matching id, so duplicate ids give duplicate entries.
        val mappedZones = mutableListOf<Zone>()
        selectedZones.forEach { selectedZone ->
            mappedZones.addAll(zones.filter { it.id == selectedZone.id })
        }
        return mappedZones
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not outlive the view; reading binding after this throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
