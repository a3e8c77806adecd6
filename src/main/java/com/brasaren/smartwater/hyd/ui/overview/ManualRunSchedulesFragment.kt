/*
 * Lists a device's irrigation schedules and, when one is tapped, opens the order-and-duration
 * screen with that schedule's zones. Dagger fills the two factories in onCreate; onViewCreated
 * then loads the device, which feeds zoneListViewModel and linkedSensors, and loads the schedules
 * for hydViewModel's device id. Each schedule result goes through submitData, which shows either
 * the empty layout or the sorted list. The zones and linkedSensors fields are set by observers and
 * read only when an item is clicked, so a click before they arrive passes an empty zones array and
 * hasLinkedSensors false.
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
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentScheduleListBinding
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleItemClickListener
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListAdapter
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListViewModel
import com.brasaren.smartwater.hyd.ui.zones.ZoneListViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import javax.inject.Inject

class ManualRunSchedulesFragment : Fragment() {

    @Inject
    lateinit var scheduleListViewModelFactory: ViewModelFactory<ScheduleListViewModel>

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Both view models are scoped to the hydFragment back stack entry, so other destinations in that
     * graph share the same instances.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }
    private val scheduleListViewModel: ScheduleListViewModel by navGraphViewModels(R.id.hydFragment) { scheduleListViewModelFactory }
    /**
     * Scoped to this fragment only, so its zone list stays unset until getHydDevice hands it a
     * device.
     */
    private val zoneListViewModel: ZoneListViewModel by viewModels()

    private var _binding: FragmentScheduleListBinding? = null
    /**
     * Valid only from onCreateView until _binding is cleared in onDestroyView; access outside that
     * window throws.
     */
    private val binding get() = _binding!!

    private var responseList: List<IrrigationSchedule>? = null
    private lateinit var scheduleListAdapter: ScheduleListAdapter
    /**
     * Both default to empty and are replaced whenever their observers emit; the click listener
     * reads whatever is current at tap time.
     */
    private var zones: List<Zone> = emptyList()
    private var linkedSensors: List<SoilSensor> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the delegated view models are first read, because reading a
        // lateinit factory before assignment throws UninitializedPropertyAccessException.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentScheduleListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getHydDevice()

        // Sets the lateinit scheduleListAdapter, which submitData dereferences whenever a
        // non-empty list arrives.
        initializeAdapter()

        // The request is keyed on the device id held by the shared hydViewModel at the moment the
        // view is created.
        scheduleListViewModel.getSchedules(hydViewModel.deviceId.value.toString())
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        val scheduleListResponse = response.data
                        // A success whose data is null is handled like an empty list and shows the
                        // empty layout.
                        submitData(scheduleListResponse?.items ?: emptyList())
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("GetSchedules: Loading")
                    }
                    is NetworkResult.Error -> {
                        // The snackbar appears only while the view is attached to a window, but
                        // the list is cleared and the error tracked either way.
                        if (requireView().isAttachedToWindow) {
                            defaultSnackbar(
                                msg = getString(R.string.view_schedules_failed),
                                view = requireView()
                            )
                        }
                        // Submitting an empty list on error hides the progress bar and shows the
                        // empty layout instead of leaving loading visible.
                        val empty = listOf<IrrigationSchedule>()
                        submitData(empty)

                        FirebaseTracker().trackError(
                            "Error in getting schedules: ${response.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                    }
                }
            }
    }

    private fun getHydDevice() {
        // Null emissions are ignored; each non-null device resets the zone view model and replaces
        // linkedSensors, which falls back to empty when irrigation or soilSensors is null.
        hydViewModel.getDevice(expandAddons = Expand.ADDONS.expand).observe(viewLifecycleOwner) { dev ->
            dev?.let {
                zoneListViewModel.setDevice(it)
                linkedSensors = it.irrigation?.soilSensors ?: emptyList()
            }
        }
    }

    private fun submitData(scheduleList: List<IrrigationSchedule>) {
        responseList = scheduleList
        // Both add buttons end up hidden on every path, and the progress bar is hidden once any
        // result arrives.
        binding.btnAddNewSchedule.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        if (scheduleList.isEmpty()) {
            binding.llEmptySchedules.visibility = View.VISIBLE
            binding.btnAddNewScheduleEmpty.visibility = View.GONE
            binding.scheduleList.visibility = View.GONE
        } else {
            binding.llEmptySchedules.visibility = View.GONE
            binding.scheduleList.visibility = View.VISIBLE
            // sortedBy returns a new list ordered by status and is stable, so schedules with equal
            // status keep the order the server sent.
            scheduleListAdapter.submitList(scheduleList.sortedBy { it.status })
        }
    }

    private fun initializeAdapter() {
        zoneListViewModel.zoneList.observe(viewLifecycleOwner) {
            it?.let { list ->
                zones = list
            }
        }

        // The lambda reads zones and linkedSensors when the item is clicked, not when the adapter
        // is built, so later updates are picked up.
        scheduleListAdapter = ScheduleListAdapter(ScheduleItemClickListener {
            findNavController().safeNavigate(
                ManualRunOverviewFragmentDirections.actionManualRunOverviewToOrderAndDuration(
                    scheduleName = it.name,
                    zones = zones.toTypedArray(),
                    scheduledZones = it.zones.toTypedArray(), // List of zones selected in schedule
                    hasLinkedSensors = linkedSensors.isNotEmpty(),
                    isFromSchedules = true
                )
            )
        }, true)
        binding.scheduleList.adapter = scheduleListAdapter
    }

    override fun onDestroyView() {
        // The adapter is kept as a field beyond the view's life; detaching it here stops the
        // destroyed RecyclerView from staying reachable through the adapter.
        binding.scheduleList.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
