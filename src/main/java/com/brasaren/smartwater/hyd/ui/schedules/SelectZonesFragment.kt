/*
 * Lets the user pick irrigation zones, either to carry into the schedule details screen when
 * creating a schedule or to save them back onto an existing one. On view creation it asks
 * HydViewModel for the device and hands it to SelectZonesViewModel. That model's active zone list
 * is shown through a ZoneListAdapter, which holds the set of selected zone ids. Checkbox changes,
 * the select-all toggle and zones passed in as arguments all change selection through the adapter,
 * and updateUI then syncs the toggle label and button enablement. Save writes the zones through
 * SelectZonesViewModel, updates the shared ScheduleViewModel, returns the selection as a
 * navigation result and pops back.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSelectZonesBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneItemCheckedChangeListener
import com.brasaren.smartwater.hyd.ui.zones.ZoneListAdapter
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber
import androidx.fragment.app.Fragment

class SelectZonesFragment : Fragment() {

    /**
     * navGraphViewModels gives one instance to every destination in the hydFragment graph, so this
     * screen reads the same device state as the others.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    /**
     * Assigned by the inject call in onCreate and read lazily by the delegate above on first
     * access.
     */
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    // Scoped to the navigation graph with this resource id
    private val selectZonesViewModel: SelectZonesViewModel by navGraphViewModels(-2080177749) { selectZonesViewModelFactory }

    @Inject
    lateinit var selectZonesViewModelFactory: ViewModelFactory<SelectZonesViewModel>

    // Scoped to the navigation graph with this resource id
    private val scheduleViewModel: ScheduleViewModel by navGraphViewModels(-2080177762) { scheduleViewModelFactory }

    @Inject
    lateinit var scheduleViewModelFactory: ViewModelFactory<ScheduleViewModel>

    /**
     * Created in initializeAdapter; its selectedZoneIdList is the only record of the current
     * selection.
     */
    private lateinit var zoneListAdapter: ZoneListAdapter

    private val args: SelectZonesFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSelectZonesBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Filled from the device's irrigation soil sensors and empty until the device arrives, so a
     * Continue tap before then passes hasLinkedSensors = false.
     */
    private var soilSensors: List<SoilSensor> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection assigns the lateinit factories; a view model delegate read before this would
        // throw UninitializedPropertyAccessException.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectZonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device request starts before the adapter exists, but LiveData only calls the
        // observer once the view lifecycle is started, and by then initializeAdapter has assigned
        // zoneListAdapter.
        getHydDevice()
        initializeAdapter()

        binding.btnSelectAll.setOnClickListener {
            // The current label sets the direction: while it reads select_all, a tap selects every
            // zone and flips the label, otherwise it clears them all.
            val selectText = binding.btnSelectAll.text == getString(R.string.select_all)
            if (selectText) {
                binding.btnSelectAll.text = getString(R.string.unselect_all)
                zoneListAdapter.selectAll(true)
            } else {
                binding.btnSelectAll.text = getString(R.string.select_all)
                zoneListAdapter.selectAll(false)
            }
        }

        binding.btnContinue.setOnClickListener {

            // In the create flow the chosen zones go to the details screen with no schedule yet,
            // along with whether the device has any linked soil sensors.
            findNavController().safeNavigate(
                SelectZonesFragmentDirections.actionSelectZonesFragmentToScheduleDetailsFragment(
                    duid = args.duid,
                    zones = getSelectedZones().toTypedArray(),
                    irrigationSchedule = null,
                    currentScheduleNames = args.currentScheduleNames,
                    hasLinkedSensors = soilSensors.isNotEmpty()
                )
            )
        }

        binding.btnSave.setOnClickListener {
            // Only editing an existing schedule supplies a scheduleId; without one the tap does
            // nothing.
            args.scheduleId?.let { scheduleId ->
                showSaveLoading()
                // A new LiveData is observed on each tap; Loading only logs, while Success and
                // Error both restore the button.
                selectZonesViewModel.updateScheduleZones(
                    scheduleId = scheduleId,
                    irrigationSchedule = args.irrigationSchedule!!,
                    zones = getSelectedZones()
                ).observe(viewLifecycleOwner) { result ->
                    if (result is NetworkResult.Success) {
                        Timber.d("Success: Update Schedule Zones")
                        showSaveDefault()
                        result.data?.let { schedule ->
                            scheduleViewModel.updateIrrigationSchedule(schedule)
                            defaultSnackbar(
                                msg = getString(R.string.schedule_edited, schedule.name),
                                view = binding.root
                            )
                            FirebaseTracker().trackEvent(
                                FirebaseTrackerEvent.SCHEDULE_EDITED,
                                Bundle().apply { putString("device_type", "HYD") }
                            )
                            // The previous screen gets the selection under "selected-zones" before
                            // this one is popped.
                            setNavigationResult(key = "selected-zones", value = getSelectedZones())
                            findNavController().popBackStack()
                        } ?: run {
                            defaultSnackbar(getString(R.string.snackbar_generic_error), binding.root)
                        }
                    } else if (result is NetworkResult.Loading) {
                        Timber.d("Loading: Update Schedule Zones")
                    } else if (result is NetworkResult.Error) {
                        Timber.d("Error: Update Schedule Zones")
                        showSaveDefault()
                        defaultSnackbar(getString(R.string.snackbar_generic_error), binding.root)
                        FirebaseTracker().trackError(
                            "Failed to update schedule zones: ${result.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                    }
                }
            }
        }
    }


    private fun showSaveLoading() {
        binding.btnSave.isEnabled = false
        // Clearing the label leaves the progress bar showing over an empty, disabled button.
        binding.btnSave.text = null
        binding.saveProgressBar.visibility = View.VISIBLE
    }

    private fun showSaveDefault() {
        binding.btnSave.isEnabled = true
        // The label comes from the base module's resources, not this module's R.
        binding.btnSave.text = getString(com.brasaren.smartwater.R.string.action_save)
        binding.saveProgressBar.visibility = View.GONE
    }

    private fun initializeAdapter() {
        zoneListAdapter =
            ZoneListAdapter(
                zoneItemCheckedChangeListener =
                ZoneItemCheckedChangeListener { zone, isChecked ->
                    zoneListAdapter.updateSelectedZoneList(zone, isChecked)
                    updateUI()
                }
            )

        binding.zoneList.adapter = zoneListAdapter

        selectZonesViewModel.activeZoneList.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.progressBar.visibility = View.GONE
                binding.groupData.visibility = View.VISIBLE
                // Zones passed as an argument mean editing, so Save is shown and Continue hidden;
                // with no zones it is the other way round.
                binding.btnSave.visibility = args.zones?.let { View.VISIBLE } ?: View.GONE
                binding.btnContinue.visibility = args.zones?.let { View.GONE } ?: View.VISIBLE
                zoneListAdapter.submitList(it)
                // Only in edit mode do the preselected zones need the label and button enablement
                // refreshed when the list loads.
                if (args.zones != null) {
                    updateUI()
                }
            }
        }

        // Preselects the argument zones in the adapter; this runs before the first list delivery
        // because the observer above waits for the started lifecycle.
        args.zones?.let { zones ->
            zones.forEach {
                zoneListAdapter.updateSelectedZoneList(it, true)
            }
        }

    }

    private fun getSelectedZones(): List<Zone> {
        // Ids are matched against the active zone list in selection order. An id with no matching
        // zone is dropped, and a null list gives an empty result. Example: selected ids [4, 9]
        // with active zones 1 and 4 yields only zone 4.
        val selected = zoneListAdapter.selectedZoneIdList
        val selectedZones = mutableListOf<Zone>()
        selected.forEach { id ->
            selectZonesViewModel.activeZoneList.value?.find { it.id == id }?.let { zone ->
                selectedZones.add(zone)
            }
        }
        return selectedZones
    }


    private fun updateUI() {
        val zone = selectZonesViewModel.activeZoneList.value
        if (zone != null) {
            // The label reads unselect_all only when every active zone is selected. For example, 3
            // of 3 selected gives unselect_all, while 2 of 3 keeps select_all.
            if (zoneListAdapter.selectedZoneIdList.size == zone.size) {
                binding.btnSelectAll.text = getString(R.string.unselect_all)
            } else {
                binding.btnSelectAll.text = getString(R.string.select_all)
            }

        } else {
            binding.btnSelectAll.text = getString(R.string.select_all)
        }
        // With nothing selected, neither Continue nor Save can be pressed.
        binding.btnContinue.isEnabled = zoneListAdapter.selectedZoneIdList.isNotEmpty()
        binding.btnSave.isEnabled = zoneListAdapter.selectedZoneIdList.isNotEmpty()
    }

    private fun getHydDevice() {
        hydViewModel.getDevice(
            Expand.MEDIA.expand,
            Expand.ADDONS.expand
        ).observe(viewLifecycleOwner) { hydDevice ->
            hydDevice?.let {
                selectZonesViewModel.setDevice(it)
                soilSensors = it.irrigation?.soilSensors ?: listOf()
                zoneListAdapter.linkedSensorsList(soilSensors)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is torn down and the binding is nulled
        // afterwards, so the fragment keeps no references to the destroyed views.
        binding.zoneList.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
