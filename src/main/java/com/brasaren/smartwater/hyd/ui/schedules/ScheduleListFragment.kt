/*
 * Shows the irrigation schedules of one device and keeps their running state in step with the
 * device while the screen is visible. Each resume starts a repeating user-presence signal, then
 * observes the device and loads its schedules through the shared view models. Irrigation updates
 * from the hyd view model mark one row as running or clear every row. Tapping a running schedule
 * opens a stop dialog; any other row, or an add button, navigates onward and passes along the
 * names already in use.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.MqttIrrigationUpdateUIState
import com.brasaren.smartwater.hyd.databinding.FragmentScheduleListBinding
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ScheduleListFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at any other
     * time.
     */
    private var _binding: FragmentScheduleListBinding? = null

    /**
     * Throws IllegalStateException when read while no view exists, so callers must only use it
     * during the view's lifetime.
     */
    private val binding: FragmentScheduleListBinding
        get() = checkNotNull(_binding)

    /**
     * Set only in onCreate from the arguments bundle; if the fragment has no arguments it stays
     * unset and the first read throws, so instances should come from newInstance.
     */
    private lateinit var duid: String

    @Inject
    lateinit var scheduleListViewModelFactory: ViewModelFactory<ScheduleListViewModel>

    /**
     * Scoped to hydFragment, so this view model is shared with other fragments in that graph and
     * lives as long as the graph stays on the back stack.
     */
    private val scheduleListViewModel: ScheduleListViewModel by navGraphViewModels(R.id.hydFragment) { scheduleListViewModelFactory }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    internal val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>

    private val overviewViewModel: OverviewViewModel by navGraphViewModels(R.id.hydFragment) { overviewViewModelFactory }

    internal lateinit var scheduleListAdapter: ScheduleListAdapter

    /**
     * Id of the schedule last marked running by an irrigation update, used to skip repeated
     * updates for the same schedule; reset to null when a run completes.
     */
    internal var runningScheduleId: String? = null
    /**
     * Names of the loaded schedules that have a name, rebuilt on each successful load and passed
     * as an array to the schedule and zone-selection screens.
     */
    private val currentScheduleNames: MutableList<String> = mutableListOf()

    /**
     * Copied from the device's watering state on each device emission and read by getSchedules to
     * decide which rows are flagged as running.
     */
    private var isWatering = false
    /**
     * Kept so onResume can detach the observer of the previous resume before attaching a new one.
     */
    private var deviceLiveData: LiveData<HydDevice?>? = null

    // Re-sends the user presence every 28 seconds while the screen is resumed
    private val presenceHandler = Handler(Looper.getMainLooper())
    private val presenceRunnable = object : Runnable {
        override fun run() {
            Timber.d("Manual Run! sendUserPresence with 30")
            overviewViewModel.sendUserPresence(UserPresenceRequest(30))
            // Re-posts itself, so after one start it keeps firing until onPause removes it; each
            // run sends a presence request with the value 30.
            presenceHandler.postDelayed(this, 28000)
        }
    }

    /**
     * Injection runs before super.onCreate so the factories are set before any lazily created view
     * model delegate is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)

        super.onCreate(savedInstanceState)

        arguments?.let {
            duid = "${it.getString(DUID)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Firebase analytics logging for the Schedules screen
        FirebaseTracker().trackScreen(
            screenName = ScreenName.SCHEDULES,
            properties = Bundle().apply {
                putString("device_type", "HYD")
            }
        )

        initializeAdapter()

        // When the device is disconnected both add buttons are disabled and the adapter is told to
        // disable all of its row views; reconnecting reverses both.
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            binding.btnAddNewSchedule.isEnabled = isConnected
            binding.btnAddNewScheduleEmpty.isEnabled = isConnected
            scheduleListAdapter.shouldDisableAllViews(!isConnected)
        }

        binding.btnAddNewScheduleEmpty.setOnClickListener { addNewSchedule() }
        binding.btnAddNewSchedule.setOnClickListener { addNewSchedule() }

        hydViewModel.mqttIrrigationUpdateUIState.observe(viewLifecycleOwner) { irrigationUpdateUIState: MqttIrrigationUpdateUIState ->
            Timber.d("Manual Run!!! mqttIrrigationRunMessage From Schedules : $irrigationUpdateUIState")
            // A null isCompleted is ignored; true clears every running flag, false applies the run
            // message if one is present.
            irrigationUpdateUIState.isCompleted?.let { isCompleted ->
                if (isCompleted) {
                    onCompletedIrrigationMessage()

                } else {
                    irrigationUpdateUIState.irrigationRunMessage?.let {
                        onIrrigationMessageUpdated(it)
                    }
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, so presence is restarted and the device and schedules
     * are reloaded each time; with no connection only the error snackbar is shown.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("Manual Run! onResume")
        sendUserPresence()
        hydViewModel.getCurrentRunningScheduleName()

        if (requireContext().hasInternetConnection()) {
            hydViewModel.setDeviceId(duid)
            // Without this removal each resume would leave an extra device observer attached to
            // the same view lifecycle.
            deviceLiveData?.removeObservers(viewLifecycleOwner)
            deviceLiveData = hydViewModel.getDevice()
            // Each non-null device emission refreshes isWatering and then reloads the schedules,
            // so the running flags follow the latest device state.
            deviceLiveData?.observe(viewLifecycleOwner) { device ->
                if (device != null) {
                    isWatering = device.irrigation?.wateringState?.running ?: false
                    getSchedules()
                }
            }
        } else {
            showScheduleErrorSnackbar()
        }
    }

    /**
     * Removing first keeps a single presence loop; posting with zero delay sends at once, so a
     * resume at 0 s sends at 0 s, 28 s, 56 s and so on until onPause.
     */
    private fun sendUserPresence() {
        lifecycleScope.launch {
            presenceHandler.removeCallbacks(presenceRunnable)
            presenceHandler.postDelayed(presenceRunnable, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Manual Run! onPause")
        presenceHandler.removeCallbacks(presenceRunnable)
        // Passing null clears every pending callback and message on this handler, not just the
        // presence runnable.
        presenceHandler.removeCallbacksAndMessages(null)
    }

    private fun getSchedules() {
        // Success filters out unnamed schedules, rebuilds the name list and sets running flags
        // before display; Error shows the snackbar, shows the empty state and logs to analytics;
        // Loading only logs.
        scheduleListViewModel.getSchedules(duid).observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    val enabledSchedules = it.data?.items?.filter { schedule -> schedule.name != null }
                    currentScheduleNames.clear()
                    enabledSchedules?.forEach { schedule -> currentScheduleNames.add(schedule.name) }

                    // With isWatering true and a running name of Front, for rows Front and Back
                    // only Front is flagged; rows keep whatever flag they already had. With
                    // isWatering false every row is cleared.
                    if (isWatering) {
                        val runningSchedule = enabledSchedules?.firstOrNull { schedule -> schedule.name == hydViewModel.getRunningScheduleName() }
                        runningSchedule?.isRunning = true
                    } else {
                        enabledSchedules?.forEach { schedule -> schedule.isRunning = false }
                    }
                    submitData(enabledSchedules ?: emptyList())
                }

                is NetworkResult.Loading -> {
                    Timber.d("GetSchedules: Loading")
                }

                is NetworkResult.Error -> {
                    showScheduleErrorSnackbar()
                    submitData(emptyList())

                    FirebaseTracker().trackError(
                        message = "Error in getting schedules: ${it.errorMessage}",
                        properties = Bundle().apply { putString("device_type", "HYD") }
                    )
                }
            }
        }
    }

    private fun showScheduleErrorSnackbar() {
        lifecycleScope.launch {
            this@ScheduleListFragment.defaultSnackbar(getString(R.string.unable_to_load_schedules), requireView())
        }
    }

    private fun initializeAdapter() {
        // Rows flagged as running open the stop dialog instead of the schedule editor; the editor
        // receives the schedule, its name, the device id and the names in use.
        scheduleListAdapter = ScheduleListAdapter(ScheduleItemClickListener { irrigationSchedule ->
            if (irrigationSchedule.isRunning) {
                displayStopScheduleDialog(irrigationSchedule)

            } else {
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToScheduleFragment(
                        name = irrigationSchedule.name,
                        duid = duid,
                        irrigationSchedule = irrigationSchedule,
                        currentScheduleNames = currentScheduleNames.toTypedArray()
                    )
                )
            }
        })
        binding.scheduleList.adapter = scheduleListAdapter
    }

    /**
     * An empty list hides the list and the top add button and shows the empty-state layout with
     * its own add button; a non-empty list does the opposite. The progress bar is hidden in both
     * cases.
     */
    private fun submitData(scheduleList: List<IrrigationSchedule>) {
        binding.progressBar.visibility = View.GONE
        binding.llEmptySchedules.visibility = if (scheduleList.isNotEmpty()) View.GONE else View.VISIBLE
        binding.scheduleList.visibility = if (scheduleList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnAddNewSchedule.visibility = if (scheduleList.isNotEmpty()) View.VISIBLE else View.GONE

        lifecycleScope.launch {
            // The adapter is only updated when there is data to show, since an empty list is
            // covered by the empty-state layout.
            if (scheduleList.isNotEmpty()) {
                scheduleListAdapter.submitList(scheduleList)
                scheduleListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun addNewSchedule() {
        // The three nulls leave the new schedule's optional arguments unset; only the device id
        // and the names already in use are passed.
        findNavController().safeNavigate(
            HydFragmentDirections.actionHydFragmentToSelectZonesFragment(
                duid,
                null,
                null,
                null,
                currentScheduleNames.toTypedArray()
            )
        )
    }

    /**
     * Finds the row whose id matches the message body, flags it as running and redraws just that
     * row; a missing id, an id equal to runningScheduleId, or an id not in the list changes no
     * row.
     */
    private fun onIrrigationMessageUpdated(mqttMessage: IrrigationRunMessage) {
        lifecycleScope.launch {
            val scheduleId = mqttMessage.body?.id
            scheduleId?.let { id ->
                if (id != runningScheduleId) {
                    val scheduleItem = scheduleListAdapter.currentList.find { it.id == id }
                    Timber.d("Manual Run! update schedule item = $scheduleItem")
                    scheduleItem?.isRunning = true
                    scheduleItem?.let { scheduleListAdapter.notifyItemChanged(scheduleListAdapter.currentList.indexOf(it)) }
                    runningScheduleId = id
                }
            }
        }
    }

    /**
     * Clears the flag on every row in the adapter and redraws the full range from 0 to itemCount.
     */
    private fun onCompletedIrrigationMessage() {
        lifecycleScope.launch {
            runningScheduleId = null
            scheduleListAdapter.currentList.forEach {
                it.isRunning = false
            }
            scheduleListAdapter.notifyItemRangeChanged(0, scheduleListAdapter.itemCount)
        }
    }

    /**
     * The primary button only dismisses; the secondary button asks the overview view model to stop
     * the manual run for this device and follows its result.
     */
    private fun displayStopScheduleDialog(irrigationSchedule: IrrigationSchedule) {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.dialog_title_stop_schedule, irrigationSchedule.name))
            .message(getString(R.string.dialog_message_stop_schedule))
            .primary(getString(R.string.dialog_primary_cta_text)) { dialogFragment ->
                dialogFragment.dismiss()
            }
            .secondary(getString(R.string.dialog_secondary_cta_text)) { dialogFragment ->
                overviewViewModel.stopManualRun(duid).observe(viewLifecycleOwner) {
                    when (it) {
                        is NetworkResult.Success -> {
                            Timber.d("Success: Stop schedule")
                            dialogFragment.dismiss()
                            // On success the tapped schedule is flagged as stopped and the saved
                            // running name is cleared, so a later load with watering still set
                            // finds no running name for this schedule.
                            irrigationSchedule.isRunning = false
                            hydViewModel.saveRunningScheduleName(null)
                            scheduleListAdapter.notifyDataSetChanged()
                        }

                        is NetworkResult.Loading -> {
                            Timber.d("Loading: Stop schedule")
                        }

                        is NetworkResult.Error -> {
                            Timber.d("Error: Stop schedule")
                            dialogFragment.dismiss()
                            // The snackbar is anchored to the activity's content view, since the
                            // dialog has already been dismissed at this point.
                            this@ScheduleListFragment.defaultSnackbar(
                                getString(R.string.unable_to_stop_schedule, irrigationSchedule.name),
                                requireActivity().findViewById<View>(android.R.id.content)!!
                            )
                            FirebaseTracker().trackError(
                                message = "Error in stopping manual run: ${it.errorMessage}",
                                properties = Bundle().apply { putString("device_type", "HYD") }
                            )
                        }
                    }
                }
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "stop-schedule")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val DUID = "duid"

        @JvmStatic
        fun newInstance(duid: String) = ScheduleListFragment().apply {
            arguments = Bundle().apply {
                putString(DUID, duid)
            }
        }
    }
}
