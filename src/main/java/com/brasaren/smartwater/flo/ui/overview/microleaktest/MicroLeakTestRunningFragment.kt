/*
 * Shows a micro leak test in progress and moves the user to a result screen when the test ends.
 * invokeApi collects the test status while the view is started, and each successful result sets
 * the progress bar and restarts a one-second countdown job. Five seconds after the view is
 * created, the fragment starts observing the device status. A completed or cancelled health test
 * triggers a fetch of the latest test, which picks the confirmation, small drip detected or
 * interrupted screen. The cancel button asks for confirmation, then calls the cancel API. The view
 * binding and the countdown job are shared state, and onDestroyView releases both.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestRunnerBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MicroLeakTestRunningFragment : Fragment() {
    /**
     * The view model is shared by every fragment in the floFragment navigation graph. The factory
     * lambda reads viewModelFactory only on first access, so injection must have happened before
     * then.
     */
    private val viewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    private var _binding: FragmentMicroLeakTestRunnerBinding? = null
    /**
     * This throws while no view exists. Coroutines that can outlive the view use _binding?
     * instead.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before any lifecycle
        // callback can reach viewModel.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMicroLeakTestRunnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wait before watching the device status for a finished or cancelled test
        lifecycleScope.launch {
            // The delay runs in the fragment's scope, not the view's, so the view may be gone when
            // it ends. The _binding null check then skips registering the observer, because
            // viewLifecycleOwner would throw without a view.
            delay(5000)
            _binding?.apply {
                viewModel.deviceStatus.observe(viewLifecycleOwner) { device ->
                    device.healthTest?.let { test ->
                        if (test.isCompleted) {
                            lifecycleScope.launch {
                                getLatestMicroLeakTestStatus(false)
                            }
                        }
                        if (test.isCancelled) {
                            lifecycleScope.launch {
                                getLatestMicroLeakTestStatus(true)
                            }
                        }
                    }
                }
            }
        }

        binding.btnCancel.setOnClickListener { displayCancelTestDialog() }
        invokeApi()
    }

    /**
     * Holds the running countdown coroutine so a new status can replace it and onDestroyView can
     * stop it.
     */
    private var job: Job? = null

    /**
     * The caller's flag picks the branch: true leads to the interrupted screen. Otherwise
     * hasNoLeaky chooses between the confirmation and drip screens. Loading, Error and a null data
     * payload lead to no navigation.
     */
    suspend fun getLatestMicroLeakTestStatus(isCanceled: Boolean) {
        viewModel.getLatestMicroLeakTest().collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    if (isCanceled) {
                        result.data?.let { microLeakTestResponse ->
                            try {
                                // The interrupted screen receives two texts, resolved in order
                                // from the pair of string resources that the response supplies for
                                // its leak type.
                                val action =
                                    MicroLeakTestRunningFragmentDirections.actionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(
                                        getString(microLeakTestResponse.leakTypeMessageInterrupted().first),
                                        getString(microLeakTestResponse.leakTypeMessageInterrupted().second)
                                    )
                                // getString and findNavController throw when the fragment is
                                // detached or has no NavController, which the catch turns into a
                                // log entry.
                                findNavController().safeNavigate(action)
                            } catch (e: Exception) {
                                Timber.e("*******Error navigating to the interrupted screen******* $e")
                            }
                        }

                    } else {
                        result.data?.let { microLeakTestResponse ->
                            if (microLeakTestResponse.hasNoLeaky()) {
                                try {
                                    val action =
                                        MicroLeakTestRunningFragmentDirections.actionMicroLeakTestRunningFragmentToMicroLeakTestConfirmationFragment()
                                    findNavController().safeNavigate(action)
                                } catch (e: Exception) {
                                    Timber.e("*******Error navigating to the confirmation screen******* $e")
                                }
                            } else {
                                goToMicroLeakTestDripDetectedScreen(microLeakTestResponse)
                            }
                        }
                    }

                }
                is NetworkResult.Loading -> {

                }
                is NetworkResult.Error -> {

                }

            }
        }
    }

    /**
     * Navigation happens only when the response has an end date; with a null endDate the user
     * stays on this screen.
     */
    private suspend fun goToMicroLeakTestDripDetectedScreen(floMicroLeakTestResponse: FloMicroLeakTestResponse) {
        val endDate = floMicroLeakTestResponse.endDate
        if (endDate != null) {
            // The pressure loss gets a percent sign appended, so a value of 12 becomes "12%". The
            // duration and the gallons lost are formatted into string resources before the view
            // model builds the screen model.
            val model = viewModel.getSmallDripDetectInformation(
                getString(
                    R.string.micro_leak_test_drip_detected_text,
                    floMicroLeakTestResponse.microLeakTestTimeDuration()
                ),
                "${floMicroLeakTestResponse.microLeakTestLostPressurePercentage()}%",
                endDate,
                getString(
                    R.string.gal_amount_lost_during_micro_leak_test,
                    floMicroLeakTestResponse.leakLossMaxGal.toString()
                )
            )
            try {
                val action =
                    MicroLeakTestRunningFragmentDirections.actionMicroLeakTestRunningFragmentToMicroLeakTestSmallDripDetected(
                        model
                    )
                findNavController().safeNavigate(action)
            } catch (e: Exception) {
                Timber.e("*******Error navigating to the small drip detect screen******* $e")
            }

        }
    }

    private fun cancelMicroLeakTest() {
        // viewLifecycleOwner throws without a view, so the cancel request is skipped when the view
        // is already destroyed.
        view?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is limited to the fragment being at least STARTED and pauses below
                // that state.
                viewModel.cancelMicroLeakTest().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {

                        // Success and Error both navigate to the same interrupted screen with the
                        // failed and cancellation texts. Only Loading leaves the user here.
                        when (it) {
                            is NetworkResult.Success -> {

                                val action =
                                    (MicroLeakTestRunningFragmentDirections.actionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(
                                        getString(R.string.leak_test_failed),
                                        getString(R.string.micro_leak_test_cancellation_text)
                                    ))
                                findNavController().safeNavigate(action)
                            }
                            is NetworkResult.Loading -> {
                            }
                            is NetworkResult.Error -> {
                                val action =
                                    (MicroLeakTestRunningFragmentDirections.actionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(
                                        getString(R.string.leak_test_failed),
                                        getString(R.string.micro_leak_test_cancellation_text)
                                    ))
                                findNavController().safeNavigate(action)
                            }
                        }
                    }
            }
        }

    }

    private fun displayCancelTestDialog() {
        // The dialog is shown through the activity's fragment manager under the
        // "cancel-health-test" tag, and only its primary button starts the cancellation.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.please_confirm_title))
            .message(getString(R.string.cancel_test_dialog_message))
            .secondary(getString(R.string.go_back))
            .primary(
                getString(R.string.cancel_test)
            ) {
                cancelMicroLeakTest()
            }
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "cancel-health-test")
    }

    private fun invokeApi() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and starts a new status
            // collection each time it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getMicroLeakTestStatus().collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            it.data?.let { response ->
                                handleProgressBar(response)
                            }
                            Timber.e("*******Success MicroLeakTestStatus******* ")
                        }
                        is NetworkResult.Loading -> {
                            Timber.e("*******Loading MicroLeakTestStatus******* ")
                        }
                        is NetworkResult.Error -> {
                            Timber.e("*******Error MicroLeakTestStatus Network Result ******* ")
                        }
                    }
                }
            }

        }
    }

    /**
     * The bar is first set to the server-reported progress, and the countdown then advances it
     * from that point.
     */
    fun handleProgressBar(response: FloMicroLeakTestResponse) {
        _binding?.apply {
            progress.progress = response.progress()
        }
        runProgressJob(response)
    }

    private fun runProgressJob(response: FloMicroLeakTestResponse) {
        // The bar's maximum bounds the countdown. The fallback of 240 is used only when no binding
        // exists.
        val countNumber = _binding?.progress?.max ?: 240

        val startDateDateTime = response.startDate
        // The elapsed time is computed once from the test start date and reused on every tick.
        val timeElapsed = viewModel.timeElapsed(startDateDateTime)

        // Ticks once per second, updating the progress bar and the remaining time until the bar is full
        job?.cancel()
        // Any previous countdown is cancelled first, so at most one job advances the bar. The loop
        // index runs from the maximum down to 0 and is passed to timeRemaining. For example, with
        // a maximum of 240 and server progress 230, the bar reaches 240 after 10 ticks and the
        // loop stops.
        job = lifecycleScope.launch {
            for (i in countNumber downTo 0) {
                binding.progress.incrementProgressBy(1)
                binding.tvCountDown.text = getString(
                    R.string.micro_leak_test_remaining_time_min_or_sec,
                    viewModel.timeRemaining(i.toLong(), timeElapsed)
                )
                delay(1000)

                // The check runs after each one-second wait, so the loop ends as soon as the bar
                // is full instead of running every index.
                if (binding.progress.progress == countNumber) {
                    break
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. The countdown job is
        // cancelled here because its ticks dereference binding.
        _binding = null
        job?.cancel()
    }
}
