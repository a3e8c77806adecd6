/*
 * Runs a guided setup screen that starts a remote action for a device, polls its status once per
 * second and shows step progress in a task list. onResume restores the saved step index, then
 * either resumes polling a stored action id or starts a new action through the shared view model.
 * A main-looper Handler runnable calls checkActionStatus, whose results pass through handleAction
 * to per-step handlers that update the adapter. The action id and last step index live in a
 * Preferences DataStore, so they survive pauses; the id is cleared on completion, error or stop.
 * The continue button forwards the navigation arguments to the next screen.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.ActionApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.Action
import com.brasaren.smartwater.base.extensions.ACTION_ID
import com.brasaren.smartwater.base.extensions.PREFS_HYD_LYH_LAST_STEP
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.databinding.FragmentZoneSetupBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.provisioning.data.Task
import com.brasaren.smartwater.ui.provisioning.data.TaskAdapter

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import timber.log.Timber

class ZoneSetupFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; checkActionStatus tests it to stop
     * polling once the view is gone.
     */
    private var _binding: FragmentZoneSetupBinding? = null

    /**
     * Throws if read outside that window, so only code that runs while the view exists uses it.
     */
    private val binding
        get() = _binding!!

    @Inject
    lateinit var zoneSetupViewModelFactory: ViewModelFactory<ZoneSetupViewModel>
    /**
     * Scoped to the zoneSetupFragment back-stack entry, so every fragment in that graph shares this
     * instance.
     */
    private val zoneSetupViewModel: ZoneSetupViewModel by navGraphViewModels(com.brasaren.smartwater.hyd.R.id.zoneSetupFragment) { zoneSetupViewModelFactory }

    @Inject
    lateinit var genericNetworkFlow: GenericNetworkFlow

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var actionApiService: ActionApiService

    private lateinit var taskAdapter: TaskAdapter

    /**
     * Filled in onViewCreated with one Task per title from the string array.
     */
    private var tasks = ArrayList<Task>()

    /**
     * Bound to the main looper, so the polling runnable and its UI updates run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the first retrieveLearnYourHomeStatus call; afterwards holds the one live polling
     * loop.
     */
    private var runnable: Runnable? = null
    private val args: ZoneSetupFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields before anything reads them; the factory lambda of
        // zoneSetupViewModel reads zoneSetupViewModelFactory only on first access.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneSetupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val array = resources.getStringArray(R.array.hyd_learn_your_home_titles)

        // The cast fails when the host is not an AppCompatActivity; the error is logged and setup
        // continues without the close icon.
        try {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        } catch (e: ClassCastException) {
            Timber.e(e)
        }
        for (i in array.indices) {
            // Index i becomes the task's id, and adapter positions 0 and 1 are the rows that
            // firmware and zoneDetection address.
            tasks.add(Task(i, array[i], null, false, false, false))
        }
        taskAdapter = TaskAdapter(tasks)
        binding.rvTest.adapter = taskAdapter

        binding.btnContinue.setOnClickListener {
            // Passes the received arguments through unchanged and adds a fixed true flag.
            findNavController().safeNavigate(
                ZoneSetupFragmentDirections.actionZoneSetupFragmentToZoneConfigurationFragment(
                    args.duid,
                    args.destination,
                    args.zones,
                    true
                )
            )
        }
    }

    override fun onPause() {
        Timber.d("OnPause")
        // Reads the adapter's in-progress index synchronously; the DataStore write is launched and
        // may finish after the fragment has paused.
        val lastStep = taskAdapter.getInProgress()
        Timber.e("getInProgress $lastStep")
        MainScope().launch {
            saveProgress(lastStep)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("OnResume")
        // Progress is restored before any status arrives, so the list shows the last step at once;
        // with nothing saved, getProgress returns 0 and row 0 is marked in progress.
        MainScope().launch {
            val inProgress = getProgress()
            Timber.d("setInProgress $inProgress")
            taskAdapter.setInProgress(inProgress)
            val actionId = getActionId()
            Timber.d("actionId $actionId")
            // A stored id means an earlier action is still outstanding, so polling resumes it
            // instead of starting a second one.
            if (actionId != null ){
                retrieveLearnYourHomeStatus(actionId)
            } else {
                startLearnYourHome()
            }
        }
    }

    private fun startLearnYourHome() {
        Timber.d("start")
        val response = zoneSetupViewModel.start(args.duid)

        response.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                // On success the new id is both persisted, for later resumes, and used to begin
                // polling.
                val data = result.data!!
                Timber.d("Action Id is ${data.id}")
                saveActionId(data.id)
                retrieveLearnYourHomeStatus(data.id)
            } else if (result is NetworkResult.Error) {
                Timber.e("$result")
                // handleZoneError only logs the title and message, stops any polling and clears
                // the stored id.
                handleZoneError(getString(R.string.learn_your_home_start_error), result.errorMessage)
            } else {
                // Any other result kind is only logged and changes nothing.
                Timber.e("$result")
            }
        }
    }

    private fun retrieveLearnYourHomeStatus(actionId: String) {
        Timber.d("retrieveLearnYourHomeStatus")
        // Each call cancels and then replaces the held runnable, so only one loop polls at a
        // time.
        runnable?.let { handler.removeCallbacks(it) }
        runnable = object : Runnable {
            override fun run() {
                checkActionStatus(actionId) // Call the function to check action status
                // Reposts itself every 1000 ms until handleCompleteAction, handleZoneError or the
                // null-binding branch removes it.
                handler.postDelayed(this, 1000) // Repeat every 1 second (1000 milliseconds)
            }
        }
        // Start the repeating runnable
        handler.post(runnable!!)
    }

    private fun checkActionStatus(actionId: String) {
        Timber.d("checkActionStatus")
        // Each tick observes a new LiveData bound to viewLifecycleOwner, so observers end with the
        // view.
        MainScope().launch {
            if (_binding != null) {
                val response = zoneSetupViewModel.getActionStatus(actionId)

                response.observe(viewLifecycleOwner) { result ->
                    if (result is NetworkResult.Success) {
                        Timber.d("checkActionStatus - Success")
                        handleAction(result.data!!)
                    } else if (result is NetworkResult.Error) {
                        Timber.e("$result")
                        handleZoneError(getString(R.string.learn_your_home_status_error), result.errorMessage)
                    } else {
                        Timber.e("$result")
                    }
                }
            } else {
                // The launched block runs after run() has already reposted, so removing callbacks
                // here cancels that pending repost and ends the loop.
                handler.removeCallbacks(runnable!!)
            }
        }
    }

    private fun handleAction(action: Action) {
        Timber.d("handleAction $action")
        // WAITING and RUNNING are handled alike: every step's status is applied to its row.
        when (action.status) {
            Action.ActionStatus.WAITING -> {
                action.steps.forEach { step ->
                    handleActionStep(step)
                }
            }
            Action.ActionStatus.RUNNING -> {
                action.steps.forEach { step ->
                    handleActionStep(step)
                }
            }
            Action.ActionStatus.COMPLETE -> handleCompleteAction(action)
            Action.ActionStatus.ERROR -> {
                // Uses the first step with a non-empty error, or the default message if none has
                // one.
                val step = action.steps.firstOrNull { !it.error.isNullOrEmpty() }
                val error = step?.error ?: getString(R.string.learn_your_home_error_message)
                handleZoneError(getString(R.string.learn_your_home_error), error)
                FirebaseTracker().trackEvent(FirebaseTrackerEvent.ZONE_SETUP_FAILED, bundleOf("device_type" to "HYD"))
            }
            Action.ActionStatus.ABORTED -> {
                handleZoneError(getString(R.string.learn_your_home_error), getString(R.string.learn_your_home_error_aborted))
                FirebaseTracker().trackEvent(FirebaseTrackerEvent.ZONE_SETUP_ABORTED, bundleOf("device_type" to "HYD"))
            }
        }
    }

    private fun handleActionStep(step: Action.Step) {
        Timber.d("Action Step: name -> ${step.type.name} status -> ${step.status.name}")
        // START and STOP are only logged; AUDIT drives row 1 and FW_UPGRADE drives row 0.
        when (step.type) {
            Action.StepType.START -> Timber.d("Start $step")
            Action.StepType.AUDIT -> zoneDetection(step.status)
            Action.StepType.STOP -> Timber.d("Stop $step")
            Action.StepType.FW_UPGRADE -> firmware(step.status)
        }
    }

    private fun handleCompleteAction(action: Action) {
        // runnable is set by this point because action results reach handleAction only through the
        // polling loop.
        handler.removeCallbacks(runnable!!)
        saveActionId(null)
        // Applies the same adapter call that zoneDetection uses for a finished audit step.
        markStepRangeAsComplete(1)
        // This is the only place in this class that enables the continue button.
        binding.btnContinue.isEnabled = true
    }

    private fun handleZoneError(title: String, message: String) {
        Timber.e("$title - $message")
        runnable?.let { handler.removeCallbacks(it) }
        saveActionId(null)
    }

    /**
     * Null removes the key, so the next getActionId returns null and onResume starts a new action;
     * the write is launched without waiting.
     */
    private fun saveActionId(input: String?) {
        MainScope().launch {
            dataStore.edit { preferences ->
                if (input != null) {
                    preferences[ACTION_ID] = input
                } else {
                    preferences.remove(ACTION_ID)
                }
            }
        }
    }

    /**
     * first() takes one snapshot of the preferences instead of collecting updates.
     */
    private suspend fun getActionId(): String? {
        return dataStore.data.map { preferences ->
            preferences[ACTION_ID]
        }.first()
    }

    private suspend fun saveProgress(input: Int) {
        dataStore.edit { preferences ->
            preferences[PREFS_HYD_LYH_LAST_STEP] = input
        }
    }

    /**
     * A missing key yields 0, so the first task is treated as the current one.
     */
    private suspend fun getProgress(): Int {
        return dataStore.data.map { preferences ->
            preferences[PREFS_HYD_LYH_LAST_STEP]
        }.first() ?: 0
    }

    private suspend fun clearProgress() {
        dataStore.edit { preferences ->
            preferences.remove(PREFS_HYD_LYH_LAST_STEP)
        }
    }

    /**
     * The primary button only dismisses the sheet; the secondary one stops the action and leaves
     * the screen.
     */
    private fun displayCancelDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.cancel_learn_your_home_title))
            .message(getString(R.string.cancel_learn_your_home_message))
            .primary(primary = getString(R.string.continue_adding_device_action)) { it.dismiss() }
            .secondary(secondary = getString(R.string.stop_adding_device_action)) { stopLearnYourHome() }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            .displayCloseButton(true)
            .build()
            .show(childFragmentManager, "cancel-lyh")

    }

    /**
     * With a stored id, it asks the view model to stop the action and leaves only after a result
     * arrives, whatever its kind; without an id it leaves at once.
     */
    private fun stopLearnYourHome() {
        MainScope().launch {
            getActionId()?.let {
                val response = zoneSetupViewModel.stop(it)
                response.observe(viewLifecycleOwner) { result ->
                    Timber.d("$result")
                    saveActionId(null)
                    exitLearnYourHome()
                }
            } ?: exitLearnYourHome()
        }
    }

    private fun exitLearnYourHome() {
        findNavController().popBackStack()
    }

    private fun firmware(status: Action.StepStatus) {

        Timber.e("firmware - $status")
        // RUNNING marks row 0 in progress and ERROR marks it failed; every other status counts as
        // finished and marks it complete.
        when (status) {
            Action.StepStatus.RUNNING -> {
                taskAdapter.setInProgress(0)
            }
            Action.StepStatus.ERROR -> {
                taskAdapter.setFailed(0)
                FirebaseTracker().trackEvent(FirebaseTrackerEvent.FIRMWARE_UPDATE_FAILED, bundleOf("device_type" to "HYD" ))
            }
            else -> {
                markStepRangeAsComplete(0)
                FirebaseTracker().trackEvent(FirebaseTrackerEvent.FIRMWARE_UPDATED, bundleOf("device_type" to "HYD" ))
            }
        }
    }

    private fun zoneDetection(status: Action.StepStatus) {

        Timber.e("zone detection - $status")
        // Same mapping as firmware, applied to row 1 for the audit step and without tracking
        // events.
        when (status) {
            Action.StepStatus.RUNNING -> taskAdapter.setInProgress(1)
            Action.StepStatus.ERROR -> taskAdapter.setFailed(1)
            else -> markStepRangeAsComplete(1)
        }
    }

    private fun markStepRangeAsComplete(endIndex: Int) {
        taskAdapter.setCompleted(endIndex)
    }

    override fun onDestroy() {
        Timber.e("ON DESTROY")
        // Saved progress is cleared only when the fragment itself is destroyed, not when its view
        // is, so the step index survives pause and resume; the clear is launched and may finish
        // after destruction.
        MainScope().launch {
            clearProgress()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes the polling check in checkActionStatus stop the
        // loop.
        _binding = null
    }
}
