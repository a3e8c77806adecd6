/*
 * Shows a schedule's zones in a drag-to-reorder list and lets the user change one zone's duration
 * or all zones' durations through a bottom sheet. Zones arrive either from an existing irrigation
 * schedule or from a create request. They are joined with the zone details in the navigation args
 * and kept in orderDurationZonesList, which the adapter callbacks and the bottom-sheet result keep
 * in step with what is on screen. The action buttons then map that list into one of three things:
 * an update request, the create request passed on to the next screen, or a manual-run call. Each
 * of these ends by navigating away or popping back with a result.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleZones
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.ui.DraggableAdapterCallback
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import com.brasaren.smartwater.hyd.databinding.FragmentOrderDurationBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber
import androidx.fragment.app.Fragment

class OrderDurationFragment : Fragment() {

    companion object {
        /**
         * Keys read from the map that the duration bottom sheet returns. SMART switches a zone to
         * weather adjustment, and FIXED_TIME carries a duration in minutes.
         */
        const val SMART = "smart"
        const val FIXED_TIME = "fixed_time"
        const val ZONE_ID = "zoneId"
        const val IS_DURATION_SET_FOR_ALL = "isSetDurationForAll"
        /**
         * Used by startManualRun when a zone has no duration: 5 * 60 = 300 seconds.
         */
        const val DEFAULT_MANUAL_RUN_TIME_IN_SECONDS = 5 * 60
        const val DEFAULT_DURATION_FOR_ALL_ZONES = 5 // duration in minutes
    }

    @Inject
    lateinit var orderDurationViewModelFactory: ViewModelFactory<OrderDurationViewModel>

    @Inject
    lateinit var scheduleViewModelFactory: ViewModelFactory<ScheduleViewModel>

    /**
     * Scoped to the back stack entry of R.id.orderDurationFragment, so it lives as long as that
     * entry and not just this view.
     */
    private val orderDurationViewModel: OrderDurationViewModel by navGraphViewModels(R.id.orderDurationFragment) {
        orderDurationViewModelFactory
    }

    /**
     * This view model is shared across scheduleFragment, so a schedule updated here is seen by
     * the other screens in that graph.
     */
    private val scheduleViewModel: ScheduleViewModel by navGraphViewModels(R.id.scheduleFragment) {
        scheduleViewModelFactory
    }

    private val args: OrderDurationFragmentArgs by navArgs()

    private var _binding: FragmentOrderDurationBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding: FragmentOrderDurationBinding get() = _binding!!

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The working list whose order and durations are sent by every action. Drag and dismiss
     * callbacks replace it with a new list, while submitData clears and refills the same instance.
     */
    private var orderDurationZonesList: MutableList<OrderDurationZones> = mutableListOf()

    private lateinit var orderDurationListAdapter: OrderDurationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factories are set before any lazy
        // view-model delegate is first read.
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
        _binding = FragmentOrderDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before configureAction and the submit calls, because both use
        // orderDurationListAdapter.
        initializeAdapter()

        configureAction()

        // If both args are present, the create-request zones win, because submitData clears the
        // list before refilling it.
        args.irrigationSchedule?.let { irrigationSchedule ->
            submitScheduleZones(irrigationSchedule.zones)
        }

        args.createScheduleRequest?.let { createScheduleRequest ->
            submitCreateScheduleZones(createScheduleRequest.zones)
        }

        // The returned map must contain IS_DURATION_SET_FOR_ALL as a Boolean, or the cast throws.
        getNavigationResult<Map<String, Any>>(R.id.orderDurationFragment, key = "schedule_duration") { result ->
            val isSetDurationForAll = result[IS_DURATION_SET_FOR_ALL] as Boolean
            updateDurationInZone(result, isSetDurationForAll)
            // The zones were changed in place, so the same list is pushed back to redraw durations
            // and adjust modes.
            orderDurationListAdapter.setData(orderDurationZonesList)
        }

        // Dragging and swiping are handled by the callback on the adapter, which then reports
        // through onItemMoved and onItemDismiss.
        val adapterCallback = DraggableAdapterCallback(orderDurationListAdapter)
        itemTouchHelper = ItemTouchHelper(adapterCallback)
        itemTouchHelper?.attachToRecyclerView(binding.zoneList)
    }

    /**
     * When only one zone is targeted, it is found by equality between its id and the map's ZONE_ID
     * value. If no zone matches, nothing changes. If both SMART and FIXED_TIME are present,
     * FIXED_TIME is applied second and wins. For example, FIXED_TIME = 10 gives smartAdjust NONE
     * and duration 600 seconds.
     */
    private fun updateDurationInZone(
        result: Map<String, Any>,
        isSetDurationForAll: Boolean = false
    ) {
        if (!isSetDurationForAll) {
            val orderDurationZone = orderDurationZonesList.firstOrNull { it.id == result[ZONE_ID] }

            if (orderDurationZone != null) {
                val index = orderDurationZonesList.indexOf(orderDurationZone)

                if (result.containsKey(SMART)) {
                    orderDurationZone.smartAdjust = SmartAdjust.WEATHER
                }
                if (result.containsKey(FIXED_TIME)) {
                    orderDurationZone.smartAdjust = SmartAdjust.NONE

                    val duration = result[FIXED_TIME] as kotlin.Int
                    orderDurationZone.duration = duration * 60
                }

                orderDurationZonesList[index] = orderDurationZone
            }
        } else {

            // Apply-to-all mode gives every zone the same adjust mode and the same
            // minutes-to-seconds duration.
            orderDurationZonesList.forEach { zone ->
                if (result.containsKey(SMART)) {
                    zone.smartAdjust = SmartAdjust.WEATHER
                }

                if (result.containsKey(FIXED_TIME)) {
                    zone.smartAdjust = SmartAdjust.NONE
                    val fixedTime = result[FIXED_TIME] as Int
                    zone.duration = fixedTime * 60
                }
            }
        }
    }

    /**
     * A row click opens the bottom sheet for that zone. Moves and dismissals hand back the
     * adapter's current list, which replaces the working list so later saves follow the on-screen
     * order.
     */
    private fun initializeAdapter() {
        orderDurationListAdapter = OrderDurationListAdapter(
            orderDurationItemClickListener = OrderDurationItemClickListener { orderDurationZone ->
                findNavController().safeNavigate(OrderDurationFragmentDirections.actionOrderDurationFragmentToDurationBottomSheetDialogFragment(
                        orderDurationZone
                    )
                )
            }, onItemMoved = { orderDurationList ->
                orderDurationZonesList = orderDurationList.toMutableList()

            }, onItemDismiss = { orderDuration ->
                orderDurationZonesList = orderDuration.toMutableList()
                binding.tvSetAll.visibility = if (orderDurationZonesList.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })
        binding.zoneList.adapter = orderDurationListAdapter
    }

    /**
     * Joins schedule zones with args.zones by id. The result follows the schedule's order, and
     * schedule zones with no matching zone are dropped. A zone with no name gets a generated label
     * from its clientId. The sensor flag needs both linked sensors on the device and at least one
     * soil sensor on the zone.
     */
    private fun submitScheduleZones(scheduleZones: List<ScheduleZones>) {
        val orderDurationZones = mutableListOf<OrderDurationZones>()

        scheduleZones.forEach { scheduleZone ->
            args.zones.forEach { zone ->
                if (zone.id == scheduleZone.id) {
                    orderDurationZones.add(
                        OrderDurationZones(
                            scheduleZone.smartAdjust,
                            scheduleZone.clientId,
                            scheduleZone.id,
                            scheduleZone.duration,
                            scheduleZone.seasonalAdjust,
                            zone.name ?: getString(R.string.text_zone_name, zone.clientId.toInt()),
                            zone.mediaUrl,
                            zone.zoneDefaultMedia,
                            args.hasLinkedSensors && !zone.soilSensors.isNullOrEmpty(),
                            enabled = zone.enabled,
                            auditStatus = zone.auditStatus
                        )
                    )
                }
            }
        }

        submitData(orderDurationZones)
    }

    /**
     * Builds the same joined list as submitScheduleZones but from a create request, taking
     * clientId from the zone details instead of the schedule zone.
     */
    private fun submitCreateScheduleZones(scheduleZones: List<CreateScheduleZones>) {
        val orderDurationZones = mutableListOf<OrderDurationZones>()

        scheduleZones.forEach { scheduleZone ->
            args.zones.forEach { zone ->
                if (zone.id == scheduleZone.id) {
                    orderDurationZones.add(
                        OrderDurationZones(
                            scheduleZone.smartAdjust,
                            zone.clientId,
                            scheduleZone.id,
                            scheduleZone.duration,
                            scheduleZone.seasonalAdjust,
                            zone.name ?: getString(R.string.text_zone_name, zone.clientId.toInt()),
                            zone.mediaUrl,
                            zone.zoneDefaultMedia,
                            args.hasLinkedSensors && !zone.soilSensors.isNullOrEmpty(),
                            enabled = zone.enabled,
                            auditStatus = zone.auditStatus
                        )
                    )
                }
            }
        }

        submitData(orderDurationZones)
    }

    private fun submitData(orderDurationZones: List<OrderDurationZones>) {

        // The field instance is cleared and refilled here instead of being replaced.
        orderDurationZonesList.clear()
        orderDurationZonesList.addAll(orderDurationZones)

        binding.tvSetAll.visibility = if (orderDurationZonesList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The adapter gets the passed list, which at this point holds the same items as the
        // working list.
        orderDurationListAdapter.setData(orderDurationZones)
    }

    private fun configureAction() {
        // Create mode shows only the create button, and edit mode shows only save. Manual-run mode
        // then hides save and shows the run button.
        binding.btnCreateSchedule.visibility = if (args.createScheduleRequest != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.btnSave.visibility = if (args.createScheduleRequest != null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (args.isManualRun) {
            binding.btnSave.visibility = View.GONE
            binding.tvSmartDurationText.visibility = View.GONE
            binding.btnManualRun.visibility = View.VISIBLE

            binding.btnManualRun.setOnClickListener {
                startManualRun()
            }
        }

        // This runs before any zones are submitted, so the list is still empty here; submitData
        // sets the real visibility afterwards.
        binding.tvSetAll.visibility = if (orderDurationZonesList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvSetAll.setOnClickListener {
            // A null zone together with true asks the bottom sheet to apply its choice to every
            // zone.
            findNavController().safeNavigate(OrderDurationFragmentDirections.actionOrderDurationFragmentToDurationBottomSheetDialogFragment(
                    null,
                    true
                )
            )
        }

        binding.btnCreateSchedule.setOnClickListener {
            /**
             * Pass the new list to create request
             */
            val createScheduleRequest = args.createScheduleRequest!!
            createScheduleRequest.zones = orderDurationZonesList.map { zone ->
                CreateScheduleZones(
                    zone.smartAdjust,
                    zone.id,
                    zone.duration,
                    zone.seasonalAdjust
                )
            }

            findNavController().safeNavigate(OrderDurationFragmentDirections.actionOrderDurationFragmentToCreateSmartScheduleFragment(
                    createScheduleRequest
                )
            )
        }

        // Save is shown only when there is no create request, and it expects irrigationSchedule to
        // be present for the id. Each press observes a new LiveData tied to the view's lifecycle.
        binding.btnSave.setOnClickListener {
            showSaveLoading()

            orderDurationViewModel.updateScheduleOrderDuration(
                scheduleId = args.irrigationSchedule!!.id,
                updateScheduleRequest = UpdateScheduleRequest(
                    zones = orderDurationZonesList.map { zone ->
                        UpdateScheduleRequest.ScheduleZones(
                            zone.smartAdjust,
                            zone.id,
                            zone.duration,
                            zone.seasonalAdjust
                        )
                    }
                )
            ).observe(viewLifecycleOwner) { it ->
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: Schedule order and duration")

                        showSaveDefault()

                        val updatedSchedule = it.data

                        // A success without a body is reported as an error and the screen stays
                        // open.
                        if (updatedSchedule != null) {
                            defaultSnackbar(
                                                getString(
                                    R.string.schedule_successfully_updated,
                                    updatedSchedule.name
                                ),
                                binding.root
                            )

                            // Sync the updated Irrigation Schedule to the ScheduleViewModel
                            scheduleViewModel.updateIrrigationSchedule(updatedSchedule)

                            FirebaseTracker().trackEvent(
                                FirebaseTrackerEvent.SCHEDULE_EDITED,
                                Bundle().apply {
                                    putString("device_type", "HYD")
                                }
                            )
                            /**
                             * Pass result back
                             */
                            setNavigationResult(
                                value = updatedSchedule,
                                key = "schedule-order-duration"
                            )
                            findNavController().popBackStack()
                        } else {
                            defaultSnackbar(
                                                getString(R.string.error_update_new_schedule_order_duration),
                                view = binding.root
                            )
                        }
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Update Schedule order and duration")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: Update Schedule order and duration")

                        // Restores the save button so the user can try again.
                        showSaveDefault()
                        defaultSnackbar(
                                        getString(R.string.error_update_new_schedule_order_duration),
                            view = binding.root
                        )
                        FirebaseTracker().trackError(
                            "Failed to update order and duration: ${it.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends each zone in on-screen order with its duration in seconds. A zone with no duration
     * runs for 300 seconds, while a 600-second zone stays at 600.
     */
    private fun startManualRun() {
        showManualRunLoading()

        val zones = orderDurationZonesList.map {
            ZoneDuration(
                it.id,
                it.duration ?: DEFAULT_MANUAL_RUN_TIME_IN_SECONDS
            )
        }

        orderDurationViewModel.startManualRun(args.duid, args.irrigationSchedule?.name, zones)
            .observe(viewLifecycleOwner) { result: NetworkResult<IrrigationSchedule> ->
                when (result) {
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Manual Run Zones from Schedules")
                    }

                    is NetworkResult.Success -> {
                        Timber.d("Success: Manual Run Zones from Schedules")
                        showManualRunDefault()

                        // On success the returned schedule goes back under "schedule-manual_run",
                        // and on error null goes back under the same key. Either way the screen
                        // pops, so the caller tells the two apart by null.
                        setNavigationResult(
                            value = result.data,
                            key = "schedule-manual_run"
                        )
                        findNavController().popBackStack()
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: Manual Run Zones from Schedules")
                        FirebaseTracker().trackError(
                            "Failed to start manual run from schedules: ${result.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                        showManualRunDefault()

                        setNavigationResult(
                            value = null,
                            key = "schedule-manual_run"
                        )
                        findNavController().popBackStack()
                    }
                }
            }
    }

    /**
     * The text is cleared so that only the progress bar shows, and the button is disabled to block
     * repeat saves while the request is in flight.
     */
    private fun showSaveLoading() = with(binding) {
        btnSave.isEnabled = false
        btnSave.text = null
        saveProgressBar.isVisible = true
    }

    private fun showSaveDefault() = with(binding) {
        btnSave.isEnabled = true
        // The label comes from the base app module's resources, not this module's R.
        btnSave.text = getString(com.brasaren.smartwater.R.string.action_save)
        saveProgressBar.isVisible = false
    }

    private fun showManualRunLoading() {
        // Mirrors showSaveLoading for the manual-run button.
        binding.btnManualRun.isEnabled = false
        binding.btnManualRun.text = null
        binding.manualRunProgressBar.isVisible = true
    }

    private fun showManualRunDefault() {
        binding.btnManualRun.isEnabled = true
        binding.btnManualRun.text = getString(R.string.action_run_now)
        binding.manualRunProgressBar.isVisible = false
    }

    /**
     * Drops the binding so the destroyed view is not held; binding reads after this throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
