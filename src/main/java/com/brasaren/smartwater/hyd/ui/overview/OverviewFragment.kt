/*
 * Runs the overview screen for one irrigation device and drives a "mini player" card that follows
 * a manual or scheduled watering run. Run state arrives from MQTT updates observed on HydViewModel
 * and from navigation results posted by the manual-run, pause and stop destinations. These sources
 * update shared fields such as irrigationState, currentZoneSecondsCount, pausedSeconds,
 * elapsedSeconds and remainingSeconds. Four main-looper Handlers drive the repeating work: a
 * user-presence call every 28 s, a per-zone second counter, a whole-run elapsed/remaining counter
 * and a paused-seconds counter. The updateIrrigationRunTimer LiveData switches between the run and
 * pause counters. When a run completes or is stopped, the counters are cancelled after 3 s, the
 * fields are reset and the Manual Run button replaces the mini player.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationEvent
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.data.remote.hyd.getIrrigationState
import com.brasaren.smartwater.base.extensions.buildSpannableString
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentOverviewHydBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneListViewModel
import com.brasaren.smartwater.hyd.utils.getZoneRunStatus
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * The fragment's Handlers live as long as the fragment, not its view, so any runnable or callback
 * that touches views checks _binding first.
 */
class OverviewFragment : Fragment() {
    /**
     * Set by the Dagger inject call in onCreate, which runs before any of the lazy
     * navGraphViewModels delegates is first read in onViewCreated.
     */
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * All three navGraphViewModels are scoped to hydFragment. They are shared with other
     * destinations in that graph and outlive this fragment's view, while zoneListViewModel belongs
     * to this fragment alone.
     */
    internal val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeviceDetailsOverviewViewModel>
    internal val deviceDetailsOverviewViewModel: DeviceDetailsOverviewViewModel by navGraphViewModels(R.id.hydFragment) { viewModelFactory }

    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>
    internal val overviewViewModel: OverviewViewModel by navGraphViewModels(
        R.id.hydFragment
    ) { overviewViewModelFactory }
    /**
     * Scoped to this fragment, unlike the graph-scoped models above; its zoneList feeds the zones
     * field.
     */
    internal val zoneListViewModel: ZoneListViewModel by viewModels()

    private var _binding: FragmentOverviewHydBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so code
     * that can run without a view checks _binding instead.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onCreate only when arguments exist; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var duid: String
    /**
     * Set only by the SHOW_MANUAL_RUN_VIEW result; onViewCreated checks it to decide on the first
     * sendUserPresence call.
     */
    private var isFromManualRun: Boolean = false
    /**
     * When non-null, configureDefaultValues fills the mini player from this schedule instead of
     * the running or next schedule name.
     */
    private var irrigationSchedule: IrrigationSchedule? = null
    /**
     * Used to map zone ids from schedules and MQTT planned items to display names; stays empty
     * until zoneList emits.
     */
    internal var zones: List<Zone> = emptyList()

    private val presenceHandler = Handler(Looper.getMainLooper())
    /**
     * Sends a presence request and then reposts itself, so one post starts a loop that repeats
     * until stopSendingUserPresence removes it.
     */
    private val presenceRunnable: Runnable = object : Runnable {
        override fun run() {
            val duration = 30
            Timber.d("Manual Run! sendUserPresence with $duration")
            overviewViewModel.sendUserPresence(UserPresenceRequest(duration))
            // Repeats every PRESENCE_API_CALL_REPEAT_IN_MILLISECONDS (28 s) until onDestroy or
            // stopSendingUserPresence.
            presenceHandler.postDelayed(this, PRESENCE_API_CALL_REPEAT_IN_MILLISECONDS)
        }
    }

    /**
     * Seconds spent paused in the current run; mirrored into overviewViewModel so the value
     * survives view recreation and is read back through totalPausedSeconds.
     */
    private var pausedSeconds = 0
    private val pauseWateringHandler = Handler(Looper.getMainLooper())
    /**
     * Counts paused seconds once per second and reuses the mini player's progress bar and timer
     * text to show them.
     */
    private val pauseWateringRunnable: Runnable = object : Runnable {
        override fun run() {
            pausedSeconds += 1
            // Formats as m:ss; for example, pausedSeconds 75 gives minutes 1 and seconds 15, shown
            // as "1:15".
            val minutes = pausedSeconds / 60
            val seconds = pausedSeconds % 60
            currentZoneElapsedTime = "$minutes:${seconds.toString().padStart(2, '0')}"

            currentZoneProgress = pausedSeconds
            Timber.d("Manual Run!! currentZoneProgress = $currentZoneProgress")
            // Once the count passes the current zone's total duration, the bar and text stop
            // updating while the count keeps rising.
            if (_binding != null && currentZoneProgress <= currentZoneTotalDuration) {
            binding.layoutMiniPlayer.horizontalProgressBar.progress = currentZoneProgress
            binding.layoutMiniPlayer.tvZoneTimer.text =
                " · $currentZoneElapsedTime"
            }

            // Pushing each tick to the graph-scoped view model echoes back through the
            // totalPausedSeconds observer, which reassigns the same value.
            overviewViewModel.updatePausedSeconds(pausedSeconds)

            pauseWateringHandler.postDelayed(this, 1000)
        }
    }

    internal val currentZoneHandler = Handler(Looper.getMainLooper())
    /**
     * Adds one second per tick to the current zone's count; onCurrentZoneSecondsCountChanged
     * redraws the bar and timer from it.
     */
    internal val currentZoneRunnable: Runnable = object : Runnable {
        override fun run() {
            currentZoneSecondsCount += 1
            onCurrentZoneSecondsCountChanged()
            currentZoneHandler.postDelayed(this, 1000)
        }
    }

    private val irrigationRunHandler = Handler(Looper.getMainLooper())
    /**
     * Moves elapsedSeconds up and remainingSeconds down once per second, except while the state is
     * STARTING.
     */
    private val irrigationRunRunnable: Runnable = object : Runnable {
        override fun run() {
            if (irrigationState != getIrrigationState(IrrigationRunStatus.STARTING)) {
                elapsedSeconds += 1
                remainingSeconds -= 1

                Timber.d("Manual Run!! totalElapsedSeconds = $elapsedSeconds")

                lifecycleScope.launch {
                    Timber.d("Manual Run!! remainingSeconds = $remainingSeconds")
                }
            }
            // Reposts even in the STARTING state, so counting begins on the first tick after an
            // MQTT update changes the state.
            irrigationRunHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Mirrors the last updateIrrigationRunTimer value; while true (paused),
     * startIrrigationRunTimer does nothing, so MQTT updates cannot restart the run counter.
     */
    internal var shouldStopIrrigationRunTimer = false

    /**
     * Last schedule id seen in an MQTT message; a new id triggers one schedule-name lookup, and a
     * repeated id triggers none.
     */
    private var runningScheduleId: String? = null

    /**
     * Always compared against getIrrigationState(...) results, never against raw
     * IrrigationRunStatus values.
     */
    internal var irrigationState: String = getIrrigationState(IrrigationRunStatus.STARTING)
    /**
     * Last durationRemaining credited by updateTimeTracking; an equal value in a later message
     * adds no further credit.
     */
    private var latestRemainingDuration = 0
    private var currentZoneProgress = 0
    internal var currentZoneTotalDuration = 0
    internal var currentZoneSecondsCount = 0
    private var currentZoneElapsedTime = "0:00"
    internal var currentZoneName: String? = null
    internal var currentScheduleName: String? = null
    internal var nextScheduleName: String? = null
    /**
     * Gates the recalculation in updateTimeTracking; this class sets it only to false, after the
     * first message it processes.
     */
    internal var firmwareTimeSyncRequired: Boolean = true
    internal var elapsedSeconds = 0
    internal var remainingSeconds = 0
    /**
     * Planned seconds of completed non-pause items plus the progress credited for the active item.
     */
    private var completeSecondsCredit = 0
    /**
     * Set by the stop result so that MQTT updates in the 3 s before resetFieldsOnStopMonitoring
     * cannot bring the mini player back.
     */
    private var isRunStopped = false

    internal var irrigationRunMessage: IrrigationRunMessage? = null

    companion object {
        const val PRESENCE_API_CALL_REPEAT_IN_MILLISECONDS = 28000L
        /**
         * These keys must match the keys the pause, stop and manual-run destinations use when they
         * post results to the hydFragment back-stack entry.
         */
        const val PAUSE_MANUAL_RUN = "pause_manual_run"
        const val STOP_MANUAL_RUN = "stop_manual_run"
        const val SHOW_MANUAL_RUN_VIEW = "show_run"

        @JvmStatic
        fun newInstance(duid: String) =
            OverviewFragment().apply {
                arguments = Bundle().apply {
                    putString("duid", duid)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the three lateinit factories, which must be set before any graph-scoped view model
        // is first resolved.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this@OverviewFragment)
        super.onCreate(savedInstanceState)
        arguments?.let {
            duid = it.getString("duid").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentOverviewHydBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Firebase screen tracking
        FirebaseTracker().trackScreen(ScreenName.OVERVIEW_SCREEN, properties = Bundle().apply {
            putString("device_type", "HYD")
        })

        configureScheduleStatus()

        // Observe zone list
        zoneListViewModel.zoneList.observe(viewLifecycleOwner) {
            it?.let {
                zones = it
            }
        }

        binding.btnManualRun.setOnClickListener {
            findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToManualRunOverview(duid))
        }

        binding.layoutMiniPlayer.ivPause.setOnClickListener {
            findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToPauseManualRun(duid))
        }

        binding.layoutMiniPlayer.ivContinue.setOnClickListener {
            // Resuming calls the API from this screen; pausing opens a separate destination.
            continuePausedRun()
        }

        binding.layoutMiniPlayer.layoutClick.setOnClickListener {
            // Passes a snapshot of the run. For example, with a zone total of 300 s and a count of
            // 120, currentZoneRemainingSeconds is 180.
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToManualRunZoneStatus(
                    title = binding.layoutMiniPlayer.tvName.text.toString(),
                    duId = duid,
                    zonesList = zones.toTypedArray(),
                    irrigationRunMessage = irrigationRunMessage,
                    currentPausedSeconds = pausedSeconds,
                    currentZoneRemainingSeconds = currentZoneTotalDuration - currentZoneSecondsCount
                )
            )
        }

        // Called when listening for "pause_manual_run" event
        getNavigationResult<Int>(R.id.hydFragment, PAUSE_MANUAL_RUN) {
            Timber.d("Manual Run! PAUSE_MANUAL_RUN $irrigationState")
            // Swaps the pause icon for continue and stops the zone counter.
            // updateIrrigationRunTimer(true) then reaches the observer below, which stops the run
            // counter and starts the pause counter.
            binding.layoutMiniPlayer.ivPause.visibility = View.GONE
            binding.layoutMiniPlayer.ivContinue.visibility = View.VISIBLE
            currentZoneHandler.removeCallbacks(currentZoneRunnable)
            overviewViewModel.updateIrrigationRunTimer(true)
        }

        // Called when listening for "show_run" event
        getNavigationResult<IrrigationSchedule?>(R.id.hydFragment, SHOW_MANUAL_RUN_VIEW) {
            Timber.d("Manual Run! getHydDevice: show_manual_run_view! - $it")
            // A null result means the run did not start, so only the restriction_error snackbar is
            // shown.
            if (it != null) {
                isFromManualRun = true
                irrigationSchedule = it
                // irrigationSchedule must be set before this call, because configureDefaultValues
                // reads it to fill the card.
                configureDefaultValues()
                showMiniPlayer()
                Timber.d("Manual Run! getHydDevice: irrigationSchedule: $irrigationSchedule")
            } else {
                defaultSnackbar(getString(R.string.restriction_error), requireActivity().findViewById<View>(android.R.id.content)!!)
            }
        }

        getNavigationResult<Boolean>(R.id.hydFragment, STOP_MANUAL_RUN) {
            // Set first so that MQTT updates arriving during stopMonitoringWater's 3 s delay do
            // not reshow the mini player.
            isRunStopped = true
            hydViewModel.saveRunningScheduleName(null)
            pauseWateringHandler.removeCallbacksAndMessages(null)
            showManualRunButton()
            stopMonitoringWater()
        }

        // When disconnected, shows the offline banner and disables Manual Run.
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) {
            binding.layoutDeviceOffline.deviceOffline.visibility = if (it) View.GONE else View.VISIBLE
            binding.btnManualRun.isEnabled = it
        }

        // true means paused: the run counter stops and the pause counter starts. false clears the
        // pause count, restarts the zone counter and resumes the run counter. A new observer
        // receives the view model's current value, so this state is restored after view
        // recreation.
        overviewViewModel.updateIrrigationRunTimer.observe(viewLifecycleOwner) {
            shouldStopIrrigationRunTimer = it
            if (it) {
                stopIrrigationRunTimer()
                startPauseWateringTimer()
            } else {
                handlePauseWateringTimer()
                startIrrigationRunTimer()
            }
        }

        // Restores the pause count kept in the graph-scoped view model after the view is
        // recreated.
        overviewViewModel.totalPausedSeconds.observe(viewLifecycleOwner) {
            pausedSeconds = it
        }

        if (!isFromManualRun)
            sendUserPresence()

        // The device load and the monitoring start run on every view creation.
        getDevice()
        startMonitoringWater()

        // A null isCompleted is ignored. true ends the run even when the message is null. false
        // applies the update only when a view exists and a message is present.
        hydViewModel.mqttIrrigationUpdateUIState.observe(viewLifecycleOwner) { mqttIrrigationRunMessage ->
            Timber.d("Manual Run!!! mqttIrrigationRunMessage From Overview : $mqttIrrigationRunMessage")
            mqttIrrigationRunMessage.isCompleted.let { isCompleted ->
                if (isCompleted != null) {
                    if (isCompleted) {
                        onIrrigationMessageCompleted(mqttIrrigationRunMessage.irrigationRunMessage)
                    } else {
                        if (_binding != null && mqttIrrigationRunMessage.irrigationRunMessage != null) {
                            onIrrigationMessageUpdated(mqttIrrigationRunMessage.irrigationRunMessage)
                        }
                    }
                }
            }
        }

    }

    /**
     * The schedule summary decides whether the watering-disabled card shows (ScheduleStatusBinder).
     */
    private fun configureScheduleStatus() {
        lifecycleScope.launch {
            // The binder receives the fragment itself and does its work inside a coroutine tied to
            // the fragment's lifecycle.
            ScheduleStatusBinder(this@OverviewFragment).bind()
        }
    }

    private fun getDevice() {
        // Result handling is delegated to DeviceLoadHandler, which receives this fragment.
        hydViewModel.getDevice(Expand.MEDIA.expand).observe(viewLifecycleOwner, DeviceLoadHandler(this))
    }

    private fun startMonitoringWater() {
        lifecycleScope.launch {
            // Starts the presence loop and then fills the card; on a normal launch
            // irrigationSchedule is null, so only the schedule name is set.
            sendUserPresence()
            configureDefaultValues()
        }
    }

    private fun sendUserPresence() {
        lifecycleScope.launch {
            // Removing first means repeated calls restart the loop instead of stacking a second
            // self-reposting chain.
            presenceHandler.removeCallbacks(presenceRunnable)
            presenceHandler.postDelayed(presenceRunnable, 0)
        }
    }

    private fun stopSendingUserPresence() {
        presenceHandler.removeCallbacks(presenceRunnable)
        // removeCallbacksAndMessages(null) clears everything queued on this handler, including the
        // presence runnable.
        presenceHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handles an irrigation run message update received over MQTT.
     */
    private fun onIrrigationMessageUpdated(mqttMessage: IrrigationRunMessage) {
        lifecycleScope.launch {
            // A message without a status is treated as COMPLETED, which keeps the mini player
            // hidden.
            irrigationState =
                getIrrigationState(mqttMessage.body?.state?.status ?: IrrigationRunStatus.COMPLETED)
            Timber.d("Manual Run! isRunStopped = $isRunStopped")
            Timber.d("Manual Run! irrigationState = $irrigationState")
            if (!isRunStopped && irrigationState != getIrrigationState(IrrigationRunStatus.COMPLETED)) {
                showMiniPlayer()
            }
            mqttMessage.body?.id?.let { id ->
                if (id != runningScheduleId) {
                    Timber.e("Manual Run! onIrrigationMessageUpdated")
                    updateCurrentlyRunningScheduleName(id)
                    runningScheduleId = id
                }
            }
            // Stores the message for the zone-status screen and restarts the run counter; during a
            // pause, startIrrigationRunTimer returns without posting.
            withContext(Dispatchers.Main) {
                irrigationRunMessage = mqttMessage
                startIrrigationRunTimer()
            }
            // The zone name is updated first because a zone change resets the zone counter and bar
            // maximum before time tracking runs.
            updateCurrentlyRunningZoneName(mqttMessage)
            updateTimeTracking(mqttMessage)
            Timber.d("Manual Run! onIrrigationMessageUpdated ${mqttMessage.body?.state?.status}")
            // The pause and continue icons follow the reported status, so the pause state can be
            // restored from MQTT alone.
            if (mqttMessage.body?.state?.status == IrrigationRunStatus.PAUSED) {
                binding.layoutMiniPlayer.ivPause.visibility = View.GONE
                binding.layoutMiniPlayer.ivContinue.visibility = View.VISIBLE
            } else {
                binding.layoutMiniPlayer.ivPause.visibility = View.VISIBLE
                binding.layoutMiniPlayer.ivContinue.visibility = View.GONE
            }
        }
    }

    private fun updateCurrentlyRunningScheduleName(scheduleId: String) {
        lifecycleScope.launch {
            // Observed with the fragment's lifecycle, so the result can arrive after the view is
            // gone; each call adds a new observer, and only Success results change the name.
            overviewViewModel.getSchedule(scheduleId).observe(this@OverviewFragment) { result ->
                if (result is NetworkResult.Success) {
                    Timber.d("Manual Run! running schedule $scheduleId: ${result.data?.name}")
                    currentScheduleName = result.data?.name
                    if (_binding != null) {
                        binding.layoutMiniPlayer.tvName.text =
                            currentScheduleName ?: getString(R.string.no_schedule)
                    }
                }
            }
        }
    }

    private fun updateCurrentlyRunningZoneName(irrigationRunMessage: IrrigationRunMessage) {
        lifecycleScope.launch {
            // Uses only the first active planned item, and returns early if there is none or its
            // zone is not yet in zones.
            val activePlanned = irrigationRunMessage.body?.state?.planned?.firstOrNull { it.isActive == true }
                ?: return@launch
            val zoneName = zones.find { it.id == activePlanned.zoneId }?.name ?: return@launch
            // Reacts only to a zone change. For example, moving to a zone planned for 600 s sets
            // the count to 0 and the bar's max to 600, with progress back at 0.
            if (zoneName != currentZoneName) {
                currentZoneName = zoneName
                resetMiniPlayerProgress()
                currentZoneTotalDuration = activePlanned.duration
                if (_binding != null) {
                    binding.layoutMiniPlayer.tvZoneName.text = zoneName
                    binding.layoutMiniPlayer.horizontalProgressBar.max = currentZoneTotalDuration
                    binding.layoutMiniPlayer.horizontalProgressBar.progress = 0
                }
            }
        }
    }

    internal fun resetMiniPlayerProgress() {
        currentZoneSecondsCount = 0
    }

    private fun onIrrigationMessageCompleted(irrigationRunMessage: IrrigationRunMessage?) {
        if (irrigationRunMessage != null) {
            // The final message is handed to the view model before monitoring stops; a null
            // message still stops the run.
            overviewViewModel.updateIrrigationRunMessage(irrigationRunMessage)
        }
        stopMonitoringWater()
        showManualRunButton()
    }

    // Stops the run timers after a short delay and resets the run state
    private fun stopMonitoringWater() {
        lifecycleScope.launch {
            Timber.d("Manual Run! stopMonitoringWater")
            // The wait runs in lifecycleScope, so if the fragment is destroyed first, the resets
            // are skipped and onDestroy cancels the handlers instead.
            delay(3000)
            stopCurrentZoneSecondsTimer()
            handleStoppedIrrigationRun()
            resetFieldsOnStopMonitoring()
        }
    }

    /**
     * Clears the zone and run counters and ends the isRunStopped window; latestRemainingDuration,
     * completeSecondsCredit and runningScheduleId keep their values.
     */
    private fun resetFieldsOnStopMonitoring() {
        pausedSeconds = 0
        currentZoneName = null
        currentZoneSecondsCount = 0
        currentZoneElapsedTime = "00:00"
        currentZoneTotalDuration = 0
        if (_binding != null) {
            binding.layoutMiniPlayer.horizontalProgressBar.progress = 0
        }
        elapsedSeconds = 0
        remainingSeconds = 0
        isRunStopped = false
    }

    internal fun startCurrentZoneSecondsTimer() {
        lifecycleScope.launch {
            // The zero delay makes the first tick run at once, so the count becomes 1 immediately.
            // Nothing is removed here, so callers remove any pending post first.
            currentZoneHandler.postDelayed(currentZoneRunnable, 0)
        }
    }

    private fun stopCurrentZoneSecondsTimer() {
        currentZoneHandler.removeCallbacks(currentZoneRunnable)
        currentZoneHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Formats the zone count as m:ss; for example, 125 s gives "2:05".
     */
    internal fun onCurrentZoneSecondsCountChanged() {
        lifecycleScope.launch {
            val minutes = currentZoneSecondsCount / 60
            val seconds = currentZoneSecondsCount % 60
            currentZoneElapsedTime = "$minutes:${seconds.toString().padStart(2, '0')}"
            Timber.d("Manual Run! currentZoneElapsedTime = $currentZoneElapsedTime")
            currentZoneProgress = currentZoneSecondsCount
            Timber.d("Manual Run! currentZoneProgress = $currentZoneProgress")
            Timber.d("Manual Run! currentZoneTotalDuration = $currentZoneTotalDuration")
            if (_binding != null) {
                // Past the planned duration, the bar and timer freeze at their last values while
                // the count keeps rising.
                if (currentZoneProgress <= currentZoneTotalDuration) {
                    binding.layoutMiniPlayer.horizontalProgressBar.progress =
                        currentZoneProgress
                    binding.layoutMiniPlayer.tvZoneTimer.text = " · $currentZoneElapsedTime"
                }
            }
        }
    }

    internal fun startIrrigationRunTimer() {
        if (!shouldStopIrrigationRunTimer) {
            // Removing before posting keeps a single ticking chain however often MQTT updates call
            // this.
            irrigationRunHandler.removeCallbacks(irrigationRunRunnable)
            irrigationRunHandler.postDelayed(irrigationRunRunnable, 0)
        }
    }

    private fun handleStoppedIrrigationRun() {
        // Forces the COMPLETED state, so a later tick of the run counter would still count;
        // stopping the handler prevents that.
        irrigationState = getIrrigationState(IrrigationRunStatus.COMPLETED)
        stopIrrigationRunTimer()
    }

    private fun stopIrrigationRunTimer() {
        irrigationRunHandler.removeCallbacks(irrigationRunRunnable)
        irrigationRunHandler.removeCallbacksAndMessages(null)
    }

    private fun showManualRunButton() {
        lifecycleScope.launch {
            binding.btnManualRun.visibility = View.VISIBLE
            binding.cardLayoutMiniPlayer.visibility = View.GONE
            // Clears the card's labels so a later run does not briefly show stale values, then
            // refreshes the schedule-status card.
            binding.layoutMiniPlayer.tvZoneName.text = "-"
            binding.layoutMiniPlayer.tvRunStatus.text = "-"
            binding.layoutMiniPlayer.horizontalProgressBar.progress = 0
            binding.layoutMiniPlayer.tvZoneTimer.text = "-"
            configureScheduleStatus()
        }
    }

    private fun showMiniPlayer() {
        lifecycleScope.launch {
            binding.btnManualRun.visibility = View.GONE
            binding.cardLayoutMiniPlayer.visibility = View.VISIBLE
            binding.layoutMiniPlayer.horizontalProgressBar.progressTintList = ColorStateList.valueOf(resources.getColor(com.brasaren.smartwater.R.color.green, null))
            Timber.d("Manual Run! showMiniPlayer $irrigationState" )
            // The icons follow irrigationState as it is when the coroutine runs.
            if (irrigationState == getIrrigationState(IrrigationRunStatus.PAUSED)) {
                binding.layoutMiniPlayer.ivContinue.visibility = View.VISIBLE
                binding.layoutMiniPlayer.ivPause.visibility = View.GONE
            } else {
                binding.layoutMiniPlayer.ivContinue.visibility = View.GONE
                binding.layoutMiniPlayer.ivPause.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets the card for a new run. With a schedule, it labels the card from the schedule's first
     * zone and sets a starting status. Without one, it shows the running or next schedule name.
     */
    private fun configureDefaultValues() {
        Timber.d("Manual Run!! configureDefaultValues")
        currentZoneName = null
        binding.layoutMiniPlayer.horizontalProgressBar.progress = 0
        shouldStopIrrigationRunTimer = false
        irrigationSchedule?.let { schedule ->
            Timber.d("Manual Run! getHydDevice: configureDefaultValues: $schedule - zones: $zones")
            // The schedule's first zone is looked up in zones by id to get a display name.
            val firstZone = if (schedule.zones.isNotEmpty()) schedule.zones.first().id else ""
            val zoneFiltered = zones.find { it.id == firstZone }
            val zoneName = zoneFiltered?.name.orEmpty()
            binding.layoutMiniPlayer.tvName.text = schedule.name ?: getString(R.string.no_schedule)
            hydViewModel.saveRunningScheduleName(schedule.name)
            binding.layoutMiniPlayer.tvZoneName.text = zoneName
            val status = getZoneRunStatus(requireContext(), getIrrigationState(IrrigationRunStatus.STARTING))
            // The " · " separator is added only when a zone name was found.
            binding.layoutMiniPlayer.tvRunStatus.text = if (zoneName.isNotEmpty()) " · $status" else status
            currentZoneSecondsCount = 0
            // Falls back to 300 s when the schedule has no zones or the first zone has no
            // duration; for example, a first zone of 900 s sets the bar's max to 900.
            currentZoneTotalDuration = if (schedule.zones.isNotEmpty()) schedule.zones.first().duration ?: 300 else 300
            binding.layoutMiniPlayer.horizontalProgressBar.max = currentZoneTotalDuration
        } ?: run {
            // Prefers the running schedule's name, then the next schedule's name, then the
            // no_schedule text.
            binding.layoutMiniPlayer.tvName.text = currentScheduleName ?: nextScheduleName ?: getString(R.string.no_schedule)
        }
    }

    private fun startPauseWateringTimer() {
        lifecycleScope.launch {
            Timber.d("Manual Run! PAUSE: startPauseWateringTimer")
            // Stops the zone counter so that it does not advance while paused.
            stopCurrentZoneSecondsTimer()
            pauseWateringHandler.removeCallbacks(pauseWateringRunnable)
            // Restarts the pause counter from the current pausedSeconds, which may have been
            // restored from the view model, so a pause continues counting after view recreation.
            pauseWateringHandler.postDelayed(pauseWateringRunnable, 0)
        }
    }

    private fun stopPauseWateringTimer() {
        Timber.d("Manual Run!! stopPauseWateringTimer")
        pauseWateringHandler.removeCallbacks(pauseWateringRunnable)
        pauseWateringHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Used on resume: the pause count is cleared locally and in the view model, and the zone
     * counter restarts from its current count.
     */
    private fun handlePauseWateringTimer() {
        Timber.d("Manual Run!! handlePauseWateringTimer $irrigationState")
        stopPauseWateringTimer()
        pausedSeconds = 0
        overviewViewModel.updatePausedSeconds(pausedSeconds)
        currentZoneHandler.removeCallbacks(currentZoneRunnable)
        startCurrentZoneSecondsTimer()
    }

    private fun continuePausedRun() {
        // Each tap observes a new LiveData. Success resumes the counters, Loading only logs, and
        // Error shows a snackbar and records the failure.
        overviewViewModel.continuePausedRun(duid).observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    Timber.d("Success: continuePausedRun")
                    // On success, handlePauseWateringTimer runs on this path and again on the
                    // observer path that updateIrrigationRunTimer(false) triggers.
                    overviewViewModel.updateIrrigationRunTimer(false)
                    handlePauseWateringTimer()
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: continuePausedRun")
                }

                is NetworkResult.Error -> {
                    defaultSnackbar("Error in continuing!", binding.root)
                    FirebaseTracker().trackError("Error in resuming manual run: ${it.errorMessage}", Bundle().apply {
                        putString("device_type", "HYD")
                    })
                }

                else -> {}
            }
        }
    }

    /**
     * Updates the skip-button state and, on the first pass only, rebuilds remainingSeconds and
     * elapsedSeconds from the message's planned and completed lists.
     */
    private fun updateTimeTracking(irrigationRunMessage: IrrigationRunMessage) {
        val activePlanned = irrigationRunMessage.body?.state?.planned
        if (!activePlanned.isNullOrEmpty()) {
            // Skip is disabled when exactly one non-pause planned item is left.
            overviewViewModel.updateSkipButtonDisabledStatus(
                activePlanned.filter { it.event != IrrigationEvent.PAUSE }.size == 1
            )
            if (firmwareTimeSyncRequired) {
                remainingSeconds = 0
                // For example, an active item with 300 s planned and 120 s remaining plus an
                // inactive 600 s item gives 120 + 600 = 720 remaining seconds.
                activePlanned.forEach { planned ->
                    if (planned.isActive == true) {
                        planned.durationRemaining?.let {
                            remainingSeconds += it
                        } ?: run {
                            remainingSeconds += planned.duration
                        }
                    } else {
                        remainingSeconds += planned.duration
                    }
                }
            }
        }
        if (firmwareTimeSyncRequired) {
            val completed = irrigationRunMessage.body?.state?.completed
            var hasCompletedItem = false
            // Elapsed time is the sum of the actual durations, and the credit is the sum of the
            // planned durations. For example, one completed item planned at 300 s that ran 290 s
            // gives elapsed 290 and credit 300.
            if (!completed.isNullOrEmpty()) {
                hasCompletedItem = true
                elapsedSeconds = 0
                completeSecondsCredit = 0
                // Pause events are not counted towards the elapsed time
                completed.forEach { complete ->
                    if (complete.event != IrrigationEvent.PAUSE) {
                        completeSecondsCredit += complete.plannedDuration
                        elapsedSeconds += complete.actualDuration
                    }
                }
            }
            if (!activePlanned.isNullOrEmpty()) {
                if (!hasCompletedItem) {
                    completeSecondsCredit = 0
                    elapsedSeconds = 0
                }
                // No credit is given while PAUSED or STARTING, because durationRemaining is not
                // counting down in those states.
                if (irrigationState != getIrrigationState(IrrigationRunStatus.PAUSED) &&
                    irrigationState != getIrrigationState(IrrigationRunStatus.STARTING)
                ) {
                    // Only the first active item is credited
                    activePlanned.firstOrNull { it.isActive == true }?.let { active ->
                        val duration = active.duration
                        val durationRemaining = active.durationRemaining

                        if (durationRemaining != null) {
                            if (durationRemaining != latestRemainingDuration) {
                                // Continuing the example, an active item of 300 s with 120 s
                                // remaining adds 180, so elapsed becomes 470 and credit becomes
                                // 480.
                                val updateDuration = duration - durationRemaining
                                completeSecondsCredit += updateDuration
                                elapsedSeconds += updateDuration
                                latestRemainingDuration = durationRemaining
                            } else {
                                Timber.d("Duration Remaining - No Change.")
                            }
                        }
                    }
                }
            }
        }
        // Cleared even when the message had no planned or completed items, so later messages only
        // update the skip state.
        firmwareTimeSyncRequired = false
    }

    /**
     * The Handlers outlive the view and are cancelled only here, when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        Timber.d("Manual Run! onDestroy")
        stopCurrentZoneSecondsTimer()
        stopSendingUserPresence()
        stopIrrigationRunTimer()
        stopPauseWateringTimer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets code paths that check _binding skip view work while the
        // fragment has no view.
        _binding = null
    }

    private fun showPopupForOverrideRestriction() {
        val fullText = getString(R.string.waterways_water_schedule_override_text1)
        val highlightedText = getString(R.string.restrictions_title)

        // Tapping the highlighted restrictions_title text inside the message navigates to the
        // waterways destination.
        val spannableString = buildSpannableString(fullText, highlightedText) {
            findNavController().navigate(R.id.waterways)
        }

        // Both buttons are given empty click handlers; the sheet is shown through the activity's
        // fragment manager under the "water-during-restriction" tag.
        MoenBottomSheetDialogFragment.Builder(layout = TYPE.V2)
            .title(getString(R.string.water_schedule_override_title))
            .message(spannableString)
            .primary(getString(R.string.edit_message)) { }
            .secondary(getString(com.brasaren.smartwater.R.string.cancel)) { }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
            .displayCloseButton(true)
            .build().show(requireActivity().supportFragmentManager, "water-during-restriction")
    }
}
