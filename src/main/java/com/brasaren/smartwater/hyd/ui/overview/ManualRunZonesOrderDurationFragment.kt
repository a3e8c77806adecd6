/*
 * Builds the ordered list of zones and run times for a manual watering run, lets the user reorder
 * and remove zones by dragging and swiping, and starts the run. The list is filled once in
 * onViewCreated, either from the navigation arguments (the schedule path) or from the view model's
 * selectedList. It is then handed to ManualRunZonesListAdapter, whose move and dismiss callbacks
 * replace the fragment's copy. A bottom sheet sends back a duration in minutes for one zone or for
 * every zone, and that value is written into the list in seconds. The start button turns the list
 * into ZoneDuration items, calls startTest, and returns the result to the hydFragment back stack
 * entry.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.ui.DraggableAdapterCallback
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import com.brasaren.smartwater.hyd.databinding.ManualRunZonesOrderDurationBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ManualRunZonesOrderDurationFragment : Fragment() {

    /**
     * The keys below index the Map that the bottom sheet returns under SCHEDULE_MANUAL_RUN_TIME.
     */
    companion object {
        const val SCHEDULE_MANUAL_RUN_TIME = "schedule_manual_run_time"
        /**
         * Holds an Int in minutes, which the result handler multiplies by 60 to get seconds.
         */
        const val SCHEDULE_MANUAL_FIXED_TIME = "fixed_time"
        const val IS_DURATION_SET_FOR_ALL = "isSetDurationForAll"
        const val MANUAL_RUN_ZONE_ID = "zoneId"

        // 5 mins in seconds
        const val DEFAULT_MANUAL_RUN_TIME_IN_SECONDS = 5 * 60

        // 5 mins
        const val DEFAULT_DURATION_FOR_ALL_ZONES = 5
    }

    /**
     * All three injected fields are filled in onCreate, before super.onCreate runs.
     */
    @Inject
    lateinit var manualRunZonesViewModelFactory: ViewModelFactory<ManualRunZonesViewModel>

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so selectedList is shared with the other screens of that graph
     * and lives while the graph stays on the back stack.
     */
    private val manualRunZonesViewModel: ManualRunZonesViewModel by navGraphViewModels(R.id.hydFragment) {
        manualRunZonesViewModelFactory
    }

    /**
     * Shares the same graph scope and supplies the deviceId sent with the manual run.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        hydViewModelFactory
    }

    private val args: ManualRunZonesOrderDurationFragmentArgs by navArgs()

    private var _binding: ManualRunZonesOrderDurationBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!
    private lateinit var orderDurationListAdapter: ManualRunZonesListAdapter
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Working list and the only source the start button reads. Adapter callbacks replace it, and
     * the bottom-sheet result mutates its items in place.
     */
    private var orderDurationZones: MutableList<OrderDurationZones> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate, so the factories are ready when the view
        // models are first used.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ManualRunZonesOrderDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setData further down, because that call depends on the lateinit adapter
        // being set.
        initializeAdapter()

        // Opens the bottom sheet with no zone and isSetAll set to true. Its answer arrives with
        // IS_DURATION_SET_FOR_ALL set, and the answer is applied to every zone.
        binding.tvSetAll.setOnClickListener {
            findNavController().safeNavigate(
                ManualRunZonesOrderDurationFragmentDirections.actionManualRunOrderDurationToBottomSheetFragment(
                    orderDurationZones = null,
                    isSetAll = true,
                )
            )
        }

        binding.btnManualRun.setOnClickListener {
            // Disables the button until a Success or Error arrives, so a second tap cannot send
            // another request.
            showLoading()
            val durationList = arrayListOf<ZoneDuration>()

            // Uses the current list order, so the zones run in the order the user dragged them. A
            // null duration becomes 300 seconds.
            orderDurationZones.forEach {
                durationList.add(
                    ZoneDuration(
                        it.id,
                        it.duration ?: DEFAULT_MANUAL_RUN_TIME_IN_SECONDS
                    )
                )
            }

            // When the navigation args carry no scheduleName, the run is named with the default
            // schedule name string.
            manualRunZonesViewModel.startTest(
                hydViewModel.deviceId.value.toString(),
                args.scheduleName ?: getString(R.string.hyd_schedule_default_name),
                durationList
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Manual Run Zones")
                    }
                    is NetworkResult.Success -> {
                        Timber.d("Success: Manual Run Zones")
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Waits one second in the view's scope before hiding the spinner
                            // and leaving the screen.
                            delay(1000)
                            hideLoading()
                            setNavigationResult(
                                "show_run",
                                it.data,
                                R.id.hydFragment
                            )
                            // Pops back to the hydFragment destination and keeps it on the stack, so
                            // the result set on that entry can be read there.
                            findNavController().popBackStack(R.id.hydFragment, false)
                        }
                    }
                    is NetworkResult.Error -> {
                        Timber.e("Error: Manual Run Zones: %s", it.errorMessage)
                        hideLoading()
                        // The error path writes null under the same "show_run" key that success
                        // uses, then pops back to hydFragment in the same way.
                        setNavigationResult(
                            "show_run",
                            null,
                            R.id.hydFragment
                        )
                        findNavController().popBackStack(R.id.hydFragment, false)
                        FirebaseTracker().trackError(
                            message = "Failed to start manual run: ${it.errorMessage}",
                            properties = Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }

        // From schedules the order follows scheduledZones. Each entry takes its duration and
        // adjust settings from the schedule and its display data from the matching zone in
        // args.zones. Entries with no matching id are dropped. A missing name becomes the numbered
        // zone label taken from clientId.
        if (args.isFromSchedules) {
            args.scheduledZones.toList().forEach { zoneDuration ->
                args.zones.forEach {
                    if (it.id == zoneDuration.id) {
                        orderDurationZones.add(
                            OrderDurationZones(
                                smartAdjust = zoneDuration.smartAdjust,
                                clientId = zoneDuration.clientId,
                                id = zoneDuration.id,
                                duration = zoneDuration.duration,
                                seasonalAdjust = zoneDuration.seasonalAdjust,
                                name = it.name ?: getString(
                                    R.string.hyd_zones_number,
                                    it.clientId.toInt()
                                ),
                                zoneMediaUrl = it.mediaUrl,
                                defaultMedia = it.zoneDefaultMedia,
                                hasSoilSensor = args.hasLinkedSensors && !it.soilSensors.isNullOrEmpty(),
                                enabled = it.enabled,
                                auditStatus = it.auditStatus
                            )
                        )
                    }
                }
            }
        } else {
            // Outside the schedule path, every selected zone starts at 300 seconds with no smart
            // or seasonal adjust.
            manualRunZonesViewModel.selectedList.forEach { selectedZones ->
                orderDurationZones.add(
                    OrderDurationZones(
                        smartAdjust = SmartAdjust.NONE,
                        clientId = selectedZones.clientId,
                        id = selectedZones.id,
                        duration = DEFAULT_MANUAL_RUN_TIME_IN_SECONDS,
                        seasonalAdjust = false,
                        name = selectedZones.name!!,
                        zoneMediaUrl = selectedZones.mediaUrl,
                        defaultMedia = selectedZones.zoneDefaultMedia,
                        hasSoilSensor = args.hasLinkedSensors && !selectedZones.soilSensors.isNullOrEmpty(),
                        enabled = selectedZones.enabled,
                        auditStatus = selectedZones.auditStatus
                    )
                )
            }
        }

        orderDurationListAdapter.setData(orderDurationZones)
        // The helper is kept in a field so onDestroyView can detach it from the RecyclerView.
        ItemTouchHelper(DraggableAdapterCallback(orderDurationListAdapter)).also {
            it.attachToRecyclerView(binding.zoneList)
            itemTouchHelper = it
        }

        // Listens on this screen's own back stack entry for the bottom sheet's answer, delivered
        // as a Map keyed by the companion constants.
        getNavigationResult<Map<String, Any>>(
            R.id.manualRunOrderDuration,
            SCHEDULE_MANUAL_RUN_TIME
        ) { arguments ->
            val isSetAll = arguments[IS_DURATION_SET_FOR_ALL] as Boolean
            // A per-zone result carries MANUAL_RUN_ZONE_ID. If no zone has that id, nothing
            // changes.
            if (!isSetAll) {
                val selectedZone = orderDurationZones
                    .firstOrNull { it.id == arguments[MANUAL_RUN_ZONE_ID] }
                selectedZone?.let {
                    val position = orderDurationZones.indexOf(it)
                    // Only a fixed time changes the zone, and it also clears smart adjust. A
                    // result without the key leaves the item unchanged.
                    if (arguments.containsKey(SCHEDULE_MANUAL_FIXED_TIME)) {
                        selectedZone.smartAdjust = SmartAdjust.NONE
                        // Minutes from the sheet become seconds, so 10 becomes 600.
                        selectedZone.duration =
                            (arguments[SCHEDULE_MANUAL_FIXED_TIME] as Int).times(60)
                    }
                    // Puts the same, now changed object back at its index.
                    orderDurationZones[position] = selectedZone
                }
            } else {
                // The set-all case writes the same fixed time and NONE adjust into each zone in
                // the list.
                orderDurationZones.forEach {
                    if (arguments.containsKey(SCHEDULE_MANUAL_FIXED_TIME)) {
                        it.smartAdjust = SmartAdjust.NONE
                        it.duration = (arguments[SCHEDULE_MANUAL_FIXED_TIME] as Int).times(60)
                    }
                }
            }
            // Hands the updated list back to the adapter so the new durations are shown.
            orderDurationListAdapter.setData(orderDurationZones)
        }
    }

    private fun showLoading() {
        with(binding) {
            btnManualRun.isEnabled = false
            // Clears the label so only the progress bar shows on the disabled button.
            btnManualRun.text = null
            saveProgressBar.isVisible = true
        }
    }

    /**
     * Restores the label and enables the button again on both the success and error paths.
     */
    internal fun hideLoading() {
        with(binding) {
            btnManualRun.isEnabled = true
            btnManualRun.text = getString(R.string.hyd_start_manual_run)
            saveProgressBar.isVisible = false
        }
    }

    private fun initializeAdapter() {
        // isFromSchedules is passed through so the adapter knows which path built the list.
        orderDurationListAdapter = ManualRunZonesListAdapter(
            isFromSchedules = args.isFromSchedules,
            orderDurationItemClickListener = ManualRunOrderDurationItemClickListener {
                // Tapping a row opens the bottom sheet for that single zone.
                findNavController().safeNavigate(
                    ManualRunZonesOrderDurationFragmentDirections.actionManualRunOrderDurationToBottomSheetFragment(
                        orderDurationZones = it
                    )
                )
            },
            onItemMoved = {
                orderDurationZones = it.toMutableList()
            },
            onItemDismiss = {
                orderDurationZones = it.toMutableList()
                binding.tvSetAll.visibility = if (orderDurationZones.isNotEmpty()) {
                    View.VISIBLE
                } else
                    View.GONE
            }
        )

        // Uses the subclass below so the list does not play predictive item animations during drag
        // and swipe.
        binding.zoneList.layoutManager = LayoutManagerWithoutAnimation(requireContext())
        binding.zoneList.adapter = orderDurationListAdapter
    }

    // This is a workaround to disable the predictive animations of the recyclerview
    class LayoutManagerWithoutAnimation(context: Context) :
        LinearLayoutManager(context) {
        /**
         * Returning false turns off LinearLayoutManager's predictive item animations.
         */
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    /**
     * Detaches the touch helper and the adapter before dropping the binding, so the RecyclerView
     * keeps no link to them after the view is gone.
     */
    override fun onDestroyView() {
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        binding.zoneList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
