/*
 * Shows a full-screen bottom sheet with the status of a manual irrigation run: a list of completed
 * and planned zones, a progress bar with elapsed and remaining times, and buttons to skip, pause,
 * continue and stop the run. It starts from the run message and zone data in its navigation
 * arguments. After that, each run message from the shared OverviewViewModel can rebuild the list,
 * but only when the active zone or event has changed. Elapsed, remaining and paused seconds also
 * arrive as view model LiveData, while a main-looper Handler counts paused seconds locally and
 * writes them back to the view model. Injection must happen in onCreate before onViewCreated reads
 * the arguments and wires the views, adapter, observers and buttons in that order.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationZoneRunStatus
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationEvent
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setFullScreen
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.ManualRunZoneStatusBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ManualRunZoneStatusFragment : BottomSheetDialogFragment() {

    private var _binding: ManualRunZoneStatusBinding? = null
    /**
     * Valid only from onCreateView until onDestroy sets _binding to null; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * Must be injected before overviewViewModel is first read, because the navGraphViewModels
     * delegate uses this factory when it creates the view model.
     */
    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>
    /**
     * The view model is scoped to the hydFragment back stack entry, so the paused-second count and timers it
     * holds are shared with the pause screen and outlive this sheet.
     */
    private val overviewViewModel: OverviewViewModel by navGraphViewModels(R.id.hydFragment) { overviewViewModelFactory }
    private val args: ManualRunZoneStatusFragmentArgs by navArgs()
    /**
     * Starts as the message from the navigation arguments and is replaced by each observed update.
     * configureActions reads it only once, when the view is set up.
     */
    private var irrigationRunMessage: IrrigationRunMessage? = null
    private lateinit var statusAdapter: ManualRunZoneStatusAdapter
    /**
     * When true, updateZoneRunStatusList rebuilds and resubmits the whole list. It turns false
     * only when the active item has the same zone name and event as the previous message.
     */
    private var firmwareTimeSyncRequired = true
    /**
     * Zone name and event of the last active non-soak planned item, kept to detect a move to
     * another zone or event.
     */
    private var currentZoneName: String? = null
    private var currentIrrigationEvent: IrrigationEvent? = null
    /**
     * Sum of the planned durations of all non-pause items, used as the progress bar maximum.
     */
    private var totalPlannedDurationSeconds = 0
    private var totalElapsedSeconds = 0
    /**
     * Formatted texts shown beside the progress bar; these defaults stay until the first elapsed
     * or remaining value arrives.
     */
    private var totalElapsedTime = "0:00"
    private var remainingTime = "-0:00"
    /**
     * Starts from the navigation arguments, and is then overwritten by the view model observer and
     * incremented by pauseWateringRunnable.
     */
    private var totalPausedSeconds = 0
    private val pauseWateringHandler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second on the main thread, adding one paused second, publishing it and
     * reposting itself until removeCallbacks cancels it.
     */
    private val pauseWateringRunnable = object : Runnable {
        override fun run() {
            totalPausedSeconds++
            overviewViewModel.updatePausedSeconds(totalPausedSeconds)
            pauseWateringHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is set before any lifecycle code can
        // reach the view model.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ManualRunZoneStatusBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return setFullScreen(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values must be set before initView and initializeAdapter, because those steps read
        // the message and the paused count.
        irrigationRunMessage = args.irrigationRunMessage
        totalPausedSeconds = args.currentPausedSeconds
        initView()
        initializeAdapter()
        initializeViewModelObserver()

        //This observer is used to pause timer of the frontend
        // when user taps on 'ivPause' and comes back again
        //and navigates here.
        getNavigationResult<Int>(R.id.manualRunZoneStatus, PAUSE_MANUAL_RUN) {
            binding.ivPause.visibility = View.GONE
            binding.ivContinue.visibility = View.VISIBLE
            overviewViewModel.updateIrrigationRunTimer(shouldStop = true)
            startPauseWateringTimer()
        }
        configureActions()
    }

    private fun configureActions() {
        // Sets the button state only from the message known at view creation. Later switches come
        // from the pause result handler and from a successful continue.
        if (irrigationRunMessage?.body?.state?.status == IrrigationRunStatus.PAUSED) {
            binding.ivPause.visibility = View.GONE
            binding.ivContinue.visibility = View.VISIBLE
        } else {
            binding.ivPause.visibility = View.VISIBLE
            binding.ivContinue.visibility = View.GONE
        }
        binding.horizontalProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(com.brasaren.smartwater.R.color.green, null))
        binding.ivSkip.setOnClickListener {
            // The skip button stays disabled while the request is loading and is enabled again
            // after success or error. Each click observes the new result returned by skipZone.
            overviewViewModel.updateSkipButtonDisabledStatus(isDisabled = true)
            overviewViewModel.skipZone(duid = args.duId).observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Manual Run! SkipCurrentZone: Success")
                        overviewViewModel.updateSkipButtonDisabledStatus(isDisabled = false)
                    }

                    is NetworkResult.Loading -> Timber.d("Manual Run! SkipCurrentZone: Loading")

                    is NetworkResult.Error -> {
                        Timber.d("Manual Run! SkipCurrentZone: Error")
                        overviewViewModel.updateSkipButtonDisabledStatus(isDisabled = false)
                        FirebaseTracker().trackError(
                            "Error in skipping zone: ${it.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }

        binding.ivPause.setOnClickListener {
            // Pausing happens on a separate screen, and its outcome comes back through the
            // PAUSE_MANUAL_RUN navigation result.
            findNavController().safeNavigate(ManualRunZoneStatusFragmentDirections.actionManualRunZoneStatusToPauseManualRun(duId = args.duId))
        }

        binding.ivContinue.setOnClickListener {
            overviewViewModel.continuePausedRun(duid = args.duId).observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Manual Run! Success: continuePausedRun")
                        // After a successful resume, the run timer restarts, Pause shows again,
                        // and the paused count is cancelled and reset to zero. After an error, the
                        // buttons stay as they were.
                        overviewViewModel.updateIrrigationRunTimer(shouldStop = false)
                        binding.ivPause.visibility = View.VISIBLE
                        binding.ivContinue.visibility = View.GONE
                        stopPauseWateringTimer()
                    }

                    is NetworkResult.Loading -> Timber.d("Manual Run! Loading: continuePausedRun")

                    is NetworkResult.Error -> {
                        defaultSnackbar("Error in continuing!", binding.root)
                        FirebaseTracker().trackError(
                            "Error in resuming manual run: ${it.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }

        binding.ivStop.setOnClickListener {
            overviewViewModel.stopManualRun(duid = args.duId).observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is NetworkResult.Success -> {
                        // The adapter timer is stopped before "stop_manual_run" is handed to the
                        // previous destination and the sheet is dismissed.
                        statusAdapter.stopUpdatingTimer()
                        setNavigationResult("stop_manual_run", true)
                        dismiss()
                        Timber.d("Manual Run! StopManualRun: Success")
                    }

                    is NetworkResult.Loading -> Timber.d("Manual Run! StopManualRun: Loading")

                    is NetworkResult.Error -> {
                        Timber.d("Manual Run! StopManualRun: Error")
                        FirebaseTracker().trackError(
                            "Error in stopping manual run: ${it.errorMessage}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }
    }

    private fun initializeAdapter() {
        statusAdapter = ManualRunZoneStatusAdapter()
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.manualRunZoneList.addItemDecoration(dividerItemDecoration)
        binding.manualRunZoneList.adapter = statusAdapter
        updateZoneRunStatusList(irrigationRunMessage, args.currentZoneRemainingSeconds)
    }

    /**
     * This function calculates and sets the total span of progress bar
     * by adding all the planned duration.
     */
    private fun calculateTotalPlannedDurationSeconds(irrigationRunMessage: IrrigationRunMessage?) {
        // Resetting first keeps repeated calls from adding up. For example, planned A 300, PAUSE
        // 120 and B 600, with a completed entry for A whose plannedDuration is 240, gives 240 +
        // 600 = 840. A completed entry for the same zoneId takes precedence over the planned
        // duration.
        totalPlannedDurationSeconds = 0
        irrigationRunMessage?.body?.state?.planned?.forEach { plannedItem ->
            if (plannedItem.event != IrrigationEvent.PAUSE) {
                val completed =
                    irrigationRunMessage.body?.state?.completed?.find { it.zoneId == plannedItem.zoneId }
                totalPlannedDurationSeconds += (completed?.plannedDuration ?: plannedItem.duration)
            }
        }
        Timber.d("Manual Run!! totalPlannedDurationSeconds =  $totalPlannedDurationSeconds")
        binding.horizontalProgressBar.max = totalPlannedDurationSeconds
    }

    private fun updateZoneRunStatusList(
        irrigationRunMessage: IrrigationRunMessage?,
        currentZoneRemainingSeconds: Int?
    ) {
        // The first active planned item decides which zone and event count as current.
        val activeList = irrigationRunMessage?.body?.state?.planned?.filter { it.isActive == true }
        var newZoneName: String? = null
        var newIrrigationEvent: IrrigationEvent? = null
        // If no item is active, firmwareTimeSyncRequired keeps its value from the previous
        // message.
        activeList?.firstOrNull()
            ?.let {
                // A soak item always forces a rebuild and records only its event. Because the
                // event then differs, the next non-soak active item also forces a rebuild.
                if (it.event != IrrigationEvent.SOAK) {
                    newZoneName = args.zonesList.find { zone -> zone.id == it.zoneId }?.name
                    newIrrigationEvent = it.event
                    Timber.d("Manual Run! MQTT ZonStatus new: $newZoneName, current: $currentZoneName")
                    Timber.d("Manual Run! MQTT ZonStatusEvent new: $newIrrigationEvent, current:$currentIrrigationEvent")
                    if (newZoneName == currentZoneName && newIrrigationEvent == currentIrrigationEvent) {
                        firmwareTimeSyncRequired = false
                    } else {
                        firmwareTimeSyncRequired = true
                        currentZoneName = newZoneName
                        currentIrrigationEvent = newIrrigationEvent
                    }
                } else {
                    firmwareTimeSyncRequired = true
                    currentIrrigationEvent = it.event
                }

            }
        // The list is rebuilt with completed entries first, then planned ones.
        if (firmwareTimeSyncRequired) {
            val statusList = mutableListOf<IrrigationZoneRunStatus>()
            totalPlannedDurationSeconds = 0
            irrigationRunMessage?.body?.state?.completed?.let { completedList ->
                completedList.forEachIndexed { index, completed ->
                    when {
                        // Pause entries, and entries whose status text contains the paused status,
                        // get no row; return@forEachIndexed moves on to the next entry.
                        completed.event == IrrigationEvent.PAUSE ||
                                completed.status.contains(IrrigationRunStatus.PAUSED.status) -> {
                            return@forEachIndexed
                        }

                        // A soak row uses only its own actualDuration.
                        completed.event == IrrigationEvent.SOAK -> {
                            statusList.add(
                                overviewViewModel.getZoneRunStatusForCompletedItem(
                                    irrigationCompleted = completed,
                                    zones = args.zonesList.toList(),
                                    totalActualDuration = completed.actualDuration
                                )
                            )
                        }

                        // For a zone entry, the shown duration is the sum of actualDuration over
                        // every completed non-pause entry for that zoneId whose status contains
                        // "manual". For example, two manual runs of 120 and 60 seconds each get a
                        // row showing 180. If that sum is 0, the entry's own actualDuration is
                        // used. Completed entries with a null zoneId that are not soak or pause
                        // get no row.
                        completed.zoneId != null -> {
                            var totalTimeSum = 0
                            val completedManualData =
                                completedList.filter { it.event != IrrigationEvent.PAUSE && it.status.contains("manual") }
                                    .groupBy { it.zoneId }
                            completedManualData.forEach { (key, value) ->
                                if (key == completed.zoneId) {
                                    totalTimeSum = value.sumOf { it.actualDuration }
                                }
                            }
                            statusList.add(
                                overviewViewModel.getZoneRunStatusForCompletedItem(
                                    irrigationCompleted = completed,
                                    zones = args.zonesList.toList(),
                                    totalActualDuration = if (totalTimeSum == 0) completed.actualDuration else totalTimeSum
                                )
                            )
                        }
                    }
                }
            }

            irrigationRunMessage?.body?.state?.planned?.let { plannedList ->
                //The below plannedItemId is used to make sure that in case, user continues the
                //paused zone, that item should not be rendered again in the status list, because
                //it was already rendered at the top in the completed list.
                val pausedPlannedItem = plannedList.find { it.event == IrrigationEvent.PAUSE }
                val plannedItemId = pausedPlannedItem?.zoneId
                plannedList.forEach { plannedItem ->
                    when {
                        (plannedItem.event == IrrigationEvent.PAUSE) -> {
                            // The pause row shows durationRemaining minus the paused seconds
                            // counted so far, for example 300 − 45 = 255. It is null when
                            // durationRemaining is null.
                            statusList.add(
                                overviewViewModel.getZoneRunStatusForPlannedList(
                                    irrigationPlanned = plannedItem,
                                    remainingPausedDuration = plannedItem.durationRemaining?.minus(
                                        totalPausedSeconds
                                    ),
                                    zones = args.zonesList.toList(),
                                    irrigationRunStatus = irrigationRunMessage?.body?.state?.status
                                )
                            )
                        }

                        (plannedItem.event == IrrigationEvent.SOAK) -> {
                            statusList.add(
                                overviewViewModel.getZoneRunStatusForPlannedList(
                                    irrigationPlanned = plannedItem,
                                    remainingPausedDuration = null,
                                    zones = args.zonesList.toList(),
                                    irrigationRunStatus = irrigationRunMessage?.body?.state?.status
                                )
                            )
                        }

                        (plannedItem.zoneId != plannedItemId) -> {
                            // Only the active item gets currentZoneRemainingSeconds. That value
                            // comes from the arguments on the first build and is null for updates
                            // from the view model.
                            statusList.add(
                                overviewViewModel.getZoneRunStatusForPlannedList(
                                    irrigationPlanned = plannedItem,
                                    remainingPausedDuration = if (plannedItem.isActive == true) currentZoneRemainingSeconds else null,
                                    zones = args.zonesList.toList(),
                                    irrigationRunStatus = irrigationRunMessage?.body?.state?.status
                                )
                            )
                        }

                        else -> {
                            //do nothing
                        }
                    }
                }
            }

            Timber.d("Manual Run!! updateUI List: $statusList")
            // An empty result leaves the previously submitted list on screen instead of clearing
            // it.
            if (statusList.isNotEmpty()) {
                statusAdapter.submitList(statusList)
            }
        }
    }

    /**
     * Discards any paused count from the arguments and posts with zero delay, so the first tick
     * shows 1 right away.
     */
    private fun startPauseWateringTimer() {
        lifecycleScope.launch {
            totalPausedSeconds = 0
            pauseWateringHandler.postDelayed(pauseWateringRunnable, 0)
        }
    }

    /**
     * Removes pending ticks, then publishes 0 so the view model and pause screen see the reset.
     */
    private fun stopPauseWateringTimer() {
        lifecycleScope.launch {
            pauseWateringHandler.removeCallbacks(pauseWateringRunnable)
            totalPausedSeconds = 0
            overviewViewModel.updatePausedSeconds(totalPausedSeconds)
        }
    }

    private fun updateProgressBar() {
        ThreadUtils.runOnUiThread {
            Timber.d("Manual Run!! totalElapsedSeconds: $totalElapsedSeconds, totalElapsedTime: $totalElapsedTime, totalRemainingTime: $remainingTime")
            // Progress takes the raw elapsed seconds, which are measured against the max set from
            // totalPlannedDurationSeconds.
            binding.horizontalProgressBar.progress = totalElapsedSeconds
            binding.tvMinValue.text = totalElapsedTime
            binding.tvMaxValue.text = remainingTime
        }
    }

    private fun initializeViewModelObserver() {
        overviewViewModel.irrigationRunMessage.observe(
            viewLifecycleOwner,
            Observer {
                Timber.d("Manual Run! irrigationMessage = $it")
                irrigationRunMessage = it
                // On COMPLETED the adapter timer is stopped and the sheet is dismissed, but the
                // list update below still runs for this message.
                if(irrigationRunMessage?.body?.state?.status == IrrigationRunStatus.COMPLETED) {
                    statusAdapter.stopUpdatingTimer()
                    dismiss()
                }
                updateZoneRunStatusList(it, currentZoneRemainingSeconds = null)
            }
        )
        overviewViewModel.totalElapsedSeconds.observe(
            viewLifecycleOwner,
            Observer {
                Timber.d("Manual Run! totalElapsedSeconds $it")
                totalElapsedSeconds = it
                // The elapsed text is updated only while it is within the bar maximum; past it,
                // the text stays at its last value while progress is still set. For example, 125
                // seconds gives "02:05".
                if (totalElapsedSeconds <= binding.horizontalProgressBar.max) {

                    val mm = totalElapsedSeconds / 60
                    val ss = totalElapsedSeconds % 60
                    totalElapsedTime = "${mm.toString().padStart(2, '0')}:${ss.toString().padStart(2, '0')}"
                }
                updateProgressBar()
            }
        )
        overviewViewModel.totalRemainingSeconds.observe(
            viewLifecycleOwner,
            Observer {
                Timber.d("Manual Run!! remainingTotalSeconds $it")
                // Negative values are ignored and the last text is kept. For example, 61 seconds
                // gives "-01:01".
                if (it >= 0) {
                    val mm = it / 60
                    val ss = it % 60
                    remainingTime = "-${mm.toString().padStart(2, '0')}:${ss.toString().padStart(2, '0')}"
                }
                updateProgressBar()
            }
        )

        overviewViewModel.totalPausedSeconds.observe(
            viewLifecycleOwner,
            Observer {
                Timber.d("Manual Run!! PAUSE:  pausedSeconds: $it")
                Timber.d("Manual Run! pausedSeconds: $it")
                // The view model value replaces the local count. The runnable publishes each tick
                // to the view model, so both values stay in step.
                totalPausedSeconds = it
            }
        )

        //Below observer is used to disable the skip button while a skip request
        //is being processed. Only when that request is processed,
        //button will be available to tap.
        overviewViewModel.skipButtonDisabled.observe(
            viewLifecycleOwner,
            Observer {
                // Half alpha shows the disabled state, since isEnabled alone does not change how
                // the icon looks.
                binding.ivSkip.isEnabled = !it
                if (it) {
                    binding.ivSkip.alpha = 0.5f
                } else {
                    binding.ivSkip.alpha = 1.0f
                }
            }
        )
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = args.title
        // Relies on irrigationRunMessage already being set from the arguments in onViewCreated.
        calculateTotalPlannedDurationSeconds(irrigationRunMessage = irrigationRunMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Stops the adapter timer and clears every pending Handler message, so no paused-second
        // tick runs after the fragment is destroyed.
        statusAdapter.stopUpdatingTimer()
        pauseWateringHandler.removeCallbacks(pauseWateringRunnable)
        pauseWateringHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Key under which the pause screen returns its result to the manualRunZoneStatus back
         * stack entry.
         */
        private const val PAUSE_MANUAL_RUN = "pause_manual_run"
    }
}
