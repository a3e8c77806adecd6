/*
 * Runs a test on the zone and device passed in the navigation arguments, and shows its progress.
 * The play button toggles between startTest and stopTest based on its current label. Each call to
 * the shared ViewModel returns a result that is observed on the view lifecycle. A successful start
 * launches a coroutine that fills the progress bar one step per second, after which doneTesting
 * restores the idle UI. A successful stop navigates to the zone screen. The nullable _binding and
 * the progress job are both cleared in onDestroyView, and the coroutine checks _binding before
 * each step.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.TestZoneFragmentBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class TestZoneFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: TestZoneFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the running progress coroutine so that a new run or view destruction can cancel it.
     */
    private var job: Job? = null

    /**
     * Must be set by the injection in onCreate before testZoneViewModel is first read, because the
     * lazy delegate's factory lambda returns this field.
     */
    @Inject
    lateinit var testZoneViewModelFactory: ViewModelFactory<TestZoneViewModel>
    /**
     * The ViewModel is scoped to zoneTestFragment, so every destination in that graph shares the same
     * instance.
     */
    private val testZoneViewModel: TestZoneViewModel by navGraphViewModels(
        R.id.zoneTestFragment
    ) { testZoneViewModelFactory }
    /**
     * Supplies the zone and deviceId used for the title, both network calls and the navigation
     * back to the zone screen.
     */
    private val args: TestZoneFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Builds the feature component from the application-level DfmModuleDependencies entry
        // point and injects this fragment. This runs before super.onCreate, so the factory is
        // already set when creation continues.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TestZoneFragmentBinding.inflate(inflater, container, false)
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.zoneTitle.text = args.zone.name

        // The instruction string contains markup, so Html.fromHtml renders it as styled text.
        binding.zoneContent.text = Html.fromHtml(getString(R.string.zone_instruction_text))
        binding.playTestZone.setOnClickListener {

            // While the label equals zone_test_button, a tap starts a test. Any other label, such
            // as zone_stop_test set by startTest, stops it, so every path must keep the label in
            // step with the test state.
            if (binding.playTestZone.text == getString(R.string.zone_test_button)) {
                startTest()
            } else {
                stopTest()
            }

        }
    }

    /**
     * Switches the UI to the running state right away, before the start request has answered.
     */
    private fun startTest() {
        binding.zoneContent.text = getString(R.string.zone_testing_instruction)
        binding.playTestZone.text = getString(R.string.zone_stop_test)
        binding.playTestZone.setIconResource(com.brasaren.smartwater.R.drawable.ic_stop_preset)
        binding.zonePic.setImageResource(R.drawable.ic_zone_running)
        binding.horizontalProgressBar.visibility = View.VISIBLE

        val testZoneResult = testZoneViewModel.startTest(args.deviceId, args.zone.id)

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        testZoneResult.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    // The progress timer starts only after the device accepts the start, while
                    // Loading only logs.
                    runProgressbar()
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: Start Test Zone")
                }

                is NetworkResult.Error -> {
                    // Shows the error in a snackbar anchored to the play button and reports it
                    // with the device_type HYD tag.
                    defaultSnackbar(
                        it.errorMessage,
                        requireView(),
                        binding.playTestZone
                    )
                    FirebaseTracker().trackError(
                        "Failed to start Test Zone: ${it.errorMessage}",
                        Bundle().apply { putString("device_type", "HYD") }
                    )
                }
            }
        }
    }

    private fun stopTest() {

        // Unlike startTest, the UI is left unchanged until the stop result arrives.
        val testZoneResult = testZoneViewModel.stopTest(args.deviceId)
        testZoneResult.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is NetworkResult.Success -> {
                    navigateToZoneScreen()
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: Stop Test Zone")
                }

                is NetworkResult.Error -> {
                    // Resets to the idle UI so the play button shows the start label again before
                    // the error is shown.
                    doneTesting()
                    defaultSnackbar(
                        it.errorMessage,
                        requireView(),
                        binding.playTestZone
                    )
                    FirebaseTracker().trackError(
                        "Failed to stop Test Zone: ${it.errorMessage}",
                        Bundle().apply { putString("device_type", "HYD") }
                    )
                }

            }
        }
    }

    private fun navigateToZoneScreen() {
        // Falls back to the unnamed-zone title formatted with clientId when the zone has no name;
        // for example, clientId 3 is inserted as 3.
        val zoneName = args.zone.name ?: getString(R.string.str_unnamed_zone_title, args.zone.clientId.toInt())
        findNavController().safeNavigate(
            TestZoneFragmentDirections.actionZoneTestFragmentToZoneFragment(
                zoneName,
                args.zone,
                args.deviceId,
                null,
                true
            )
        )
    }

    /**
     * Reverses every change startTest makes, and zeroes the bar so the next run counts from an
     * empty bar.
     */
    internal fun doneTesting() {
        binding.zoneContent.text = Html.fromHtml(getString(R.string.zone_instruction_text))
        binding.playTestZone.text = getString(R.string.zone_test_button)
        binding.playTestZone.setIconResource(com.brasaren.smartwater.R.drawable.ic_play_blue)
        binding.zonePic.setImageResource(R.drawable.ic_zone_not_running)
        binding.horizontalProgressBar.progress = 0
        binding.horizontalProgressBar.visibility = View.GONE
    }

    private fun runProgressbar() {
        // Counting starts from the bar's current value; after doneTesting this is 0, so a bar with
        // max 60 takes 60 one-second steps.
        var currentProgress: Int = binding.horizontalProgressBar.progress
        val maxProgress: Int = binding.horizontalProgressBar.max
        // Advance the bar by one step per second until it is full
        job?.cancel()
        // The previous job is cancelled first, so two loops never advance the same bar.
        job = lifecycleScope.launch {
            while (currentProgress < maxProgress) {
                // Breaks out if the view was destroyed during a delay, so no view is touched after
                // onDestroyView.
                if (_binding != null) {
                    currentProgress++
                    binding.horizontalProgressBar.incrementProgressBy(1)
                    delay(1000L)
                } else break
            }
            if (_binding != null) {
                // doneTesting runs only when the bar actually filled, not when the loop ended
                // because the view went away.
                if (currentProgress == maxProgress) {
                    doneTesting()
                }
            }

        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()

        // Tied to viewLifecycleOwner and RESUMED, so the close-only menu shows only while this
        // view is resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_close_only, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // Close leaves the screen through the pop-back-stack action without stopping a
                    // running test.
                    R.id.action_close -> {
                        findNavController().safeNavigate(
                            R.id.action_PopBackStack
                        )
                        true
                    }
                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Clearing _binding and cancelling the job together ensure that the progress loop can no
     * longer update the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        job?.cancel()
    }

}
