/*
 * Sends the create-schedule request carried in the navigation arguments through a shared view
 * model and shows a progress bar that a `Timer` advances every 100 ms while waiting. The observed
 * result either shows a snackbar and navigates to the HYD screen, or shows a failure dialog. The
 * bar reaching its maximum also shows that dialog, acting as a client-side timeout. The timer is
 * cancelled on success, on error, when the dialog opens and when the view is destroyed.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.brasaren.smartwater.MainActivity
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentCreateSmartScheduleBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

class CreateSmartScheduleFragment : Fragment() {

    /**
     * The view model is scoped to createSmartScheduleFragment, so it is shared by that graph's
     * destinations and lives while the graph is on the back stack.
     */
    private val createSmartScheduleViewModel: CreateSmartScheduleViewModel by
        navGraphViewModels(R.id.createSmartScheduleFragment) { viewModelFactory }

    /**
     * Must be set before `createSmartScheduleViewModel` is first read, because the
     * `navGraphViewModels` factory lambda reads this field lazily on that first access.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<CreateSmartScheduleViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs in `onCreate`, which comes before the view model is first touched in
        // `onViewCreated`, so the factory is ready in time.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication<DfmModuleDependencies>(requireContext()),
            )
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    private val args: CreateSmartScheduleFragmentArgs by navArgs()

    private var _binding: FragmentCreateSmartScheduleBinding? = null
    /**
     * Throws if used outside the span from `onCreateView` to `onDestroyView`, while `_binding` is
     * null.
     */
    private val binding get() = _binding!!

    /**
     * Created in `runProgressbar` and cancelled from several paths so that no timeout dialog
     * follows a finished request.
     */
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCreateSmartScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
        // Starting the bar before sending the request makes the timeout count from when the
        // request goes out.
        runProgressbar()

        val createSmartSchedule =
            createSmartScheduleViewModel.createSchedule(args.createScheduleRequest)

        // Observing with `viewLifecycleOwner` stops result callbacks once the view is destroyed.
        createSmartSchedule.observe(viewLifecycleOwner) { schedule ->
            when (schedule) {
                is NetworkResult.Success -> {
                    // Stops the ticks so the timeout branch cannot open a failure dialog after a
                    // successful save.
                    timer?.cancel()
                    Timber.d("Success: Create Schedule")
                    FirebaseTracker()
                        .trackEvent(
                            FirebaseTrackerEvent.SCHEDULE_ADDED,
                            bundleOf("device_type" to "HYD"),
                        )

                    // The snackbar is shown only when the result carries data, but the navigation
                    // below happens either way.
                    schedule.data?.let {
                        val delDialogTitle = getString(R.string.schedule_created_snackbar, it.name)
                        defaultSnackbar(delDialogTitle, binding.root)
                    }

                    findNavController().safeNavigate(CreateSmartScheduleFragmentDirections
                            .actionCreateSmartScheduleFragmentToHydFragment(),
                    )
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: Create Schedule")
                }

                is NetworkResult.Error -> {
                    timer?.cancel()
                    Timber.d("Error: Create Schedule ${schedule.errorMessage}")

                    // Only an `invalid_name` error shows the server's message; any other code
                    // falls back to the generic dialog body.
                    if (schedule.errorCode == "invalid_name") {

                        displayScheduleFailedDialog(schedule.errorMessage)
                    } else {
                        // Error dialog
                        displayScheduleFailedDialog(null)
                    }

                    FirebaseTracker()
                        .trackError(
                            "Failed to create schedule: ${schedule.errorMessage}",
                            bundleOf("device_type" to "HYD"),
                        )
                }
            }
        }
    }

    private fun runProgressbar() {
        // The task counts with this captured local copy, not with the bar's live value, to decide
        // when the timeout is reached. For example, if max were 300, at one tick per 100 ms the
        // dialog would appear after about 30 seconds.
        var progress = binding.horizontalProgressBar.progress
        val max = binding.horizontalProgressBar.max
        timer = Timer()

        // The first tick fires with no delay, then one tick every 100 ms.
        timer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // `TimerTask.run` executes on the timer's own thread, so every view access is
                    // posted to the UI thread.
                    ThreadUtils.runOnUiThread {
                        if (progress < max) {
                            // Skips the update when the view is gone; `progress` then stops rising
                            // and the timeout branch cannot be reached.
                            if (_binding != null) {
                                progress++
                                binding.horizontalProgressBar.incrementProgressBy(1)
                                Timber.d(binding.horizontalProgressBar.progress.toString())
                            }
                        }
                        // The dialog cancels the timer, so ticks stop after the first timeout.
                        if (progress == max) {
                            Timber.d("Schedule Creation: Time out error")
                            // Error Dialog
                            displayScheduleFailedDialog(null)
                        }
                    }
                }
            },
            0,
            100,
        )
    }

    internal fun displayScheduleFailedDialog(errorMessage: String?) {
        // Cancelling first means a timeout tick cannot open a second dialog on top of this one.
        timer?.cancel()
        val dialogModal =
            MoenDialogModal.Builder(TYPE.DEFAULT)
                .title(getString(R.string.schedule_save_failed_dialog_title))
                .message(errorMessage ?: getString(R.string.schedule_save_failed_dialog_body))
                .primary(getString(com.brasaren.smartwater.R.string.cancel)) {
                    // Cancel abandons the schedule and leaves for the HYD screen.
                    findNavController().safeNavigate(CreateSmartScheduleFragmentDirections
                            .actionCreateSmartScheduleFragmentToHydFragment(),
                    )
                }
                .secondary(getString(R.string.try_again_text)) {
                    // Try again pops this fragment and returns to the screen that started the
                    // request.
                    findNavController().popBackStack()
                    if (errorMessage != null) {
                        // A server-side error message pops one more destination
                        findNavController().popBackStack()
                    }
                }
                .build()

        dialogModal.show(childFragmentManager, "failed-schedule-dialog")
    }

    private fun configureAppBar() {
        val navController = findNavController()
        // Marking this destination as top-level means the action bar shows no Up arrow for it.
        val topLevelDestinations = setOf(R.id.createSmartScheduleFragment)
        val appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        // The cast fails when the host activity is not `MainActivity`; the exception is only
        // printed, and the action bar is left unconfigured.
        try {
            NavigationUI.setupActionBarWithNavController(
                requireContext() as MainActivity,
                navController,
                appBarConfiguration,
            )
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the ticks after the view is gone; the `_binding` null check in the task covers any
        // tick that is already queued.
        timer?.cancel()
    }
}
