/*
 * Shows the current device's last and next irrigation runs on two cards and sends taps on those
 * cards to detail or edit screens. When the view is created, it watches a schedule summary cached
 * in a view model scoped to the hydFragment graph. If no summary is cached, it fetches one, and
 * both paths end in updateUI. updateUI also requests the watering history and keeps the newest
 * entry in lastRunWaterHistory, which the last-run card's click handler reads. The next-run card's
 * click handler loads all schedules and opens the matching one for editing.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.IrrigationScheduleSummary
import com.brasaren.smartwater.base.data.model.hyd.WaterHistory
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.toWaterHistoryData
import com.brasaren.smartwater.hyd.databinding.FragmentDeviceDetailsOverviewBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class DeviceDetailsOverviewFragment : Fragment() {
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeviceDetailsOverviewViewModel>
    /**
     * Scoped to the hydFragment back stack entry, so the cached summary outlives this fragment and is
     * shared with other destinations in that graph.
     */
    private val deviceDetailsOverviewViewModel: DeviceDetailsOverviewViewModel by navGraphViewModels(
        R.id.hydFragment
    ) { viewModelFactory }

    /**
     * Uses the same graph scope and factory as the overview view model; its deviceId is converted
     * with toString() for every request this fragment makes.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { viewModelFactory }
    /**
     * Set only by a successful, non-empty history response and never cleared here, so it keeps any
     * earlier value. While it is null, tapping the last-run card shows an error snackbar instead
     * of navigating.
     */
    private var lastRunWaterHistory: WaterHistory? = null

    private var _binding: FragmentDeviceDetailsOverviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before the lazily
        // created view models can be read. The component is built from application-level
        // dependencies obtained through a Hilt entry point.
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
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeviceDetailsOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both cards share one layout, so only this header text tells them apart.
        binding.cardLastRun.tvScheduleRun.text = getString(R.string.hyd_schedule_last_run)
        binding.cardNextRun.tvScheduleRun.text = getString(R.string.hyd_schedule_next_run)

        // Observing with viewLifecycleOwner stops updates after onDestroyView, so the callback
        // never touches a cleared binding.
        deviceDetailsOverviewViewModel.irrigationScheduleSummary.observe(viewLifecycleOwner) { irrigationScheduleSummary ->
            // If there is cached data, update the UI with it
            if(irrigationScheduleSummary != null) {
                updateUI(irrigationScheduleSummary)
            // If there is no data cached, refresh the data
            } else {
                fetchScheduleSummary()
            }
        }
    }

    private fun fetchScheduleSummary() {
        // Each call creates and observes a new LiveData. Loading is only logged, while Success and
        // Error both end in updateUI.
        deviceDetailsOverviewViewModel.getScheduleSummary(hydViewModel.deviceId.value.toString()).observe(viewLifecycleOwner) { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    updateUI(networkResult.data)
                }
                is NetworkResult.Loading -> {
                    Timber.d("Loading: getScheduleSummary")
                }
                is NetworkResult.Error -> {
                    Timber.e("Error: getScheduleSummary %s", networkResult.errorMessage)
                    // With null, the history request still starts with an empty schedule name, and
                    // the runSummary block is skipped, so card visibility stays as it was.
                    updateUI(null)
                    FirebaseTracker().trackError(
                        "Error in getting schedule summary: ${networkResult.errorMessage}",
                        bundleOf(
                            "device_type" to "HYD"
                        )
                    )
                }
            }
        }
    }

    private fun updateUI(irrigationScheduleSummary: IrrigationScheduleSummary?) {
        // History is requested on every update, before the cards are filled, so the last-run click
        // can find its entry later. The empty fallback name only changes the error snackbar text.
        getLastRunHistory(irrigationScheduleSummary?.runSummary?.lastRun?.name ?: "")

        irrigationScheduleSummary?.runSummary?.let {
            // Visibility is set only when runSummary exists. The next-run card needs both a name
            // and a scheduleId to be shown.
            binding.cardLastRun.scheduleCard.isVisible = it.lastRun != null
            binding.cardNextRun.scheduleCard.isVisible = it.nextRun?.name != null && it.nextRun?.scheduleId != null

            it.lastRun?.let { lastRun ->
                binding.cardLastRun.tvScheduleName.text = lastRun.name

                // Placeholders are filled by plain string replacement. For example, "{date}
                // {start_time}-{end_time}" becomes the formatted date followed by the start and
                // end times.
                binding.cardLastRun.tvScheduleDate.text = getString(R.string.hyd_schedule_last_run_date).replace(
                    "{date}",
                    it.formattedDate(lastRun.startTime)
                ).replace("{start_time}", getTime(lastRun.startTime)).replace("{end_time}", getTime(lastRun.endTime))

                // Open the details of the last run if its history was loaded, otherwise show an error
                binding.cardLastRun.scheduleCard.setOnClickListener {
                    lastRunWaterHistory?.let { water ->
                        navigateToWaterHistoryItemDetails(water)
                    } ?: displayErrorMessage(lastRun.name)
                }
            }

            it.nextRun?.let { nextRun ->
                binding.cardNextRun.tvScheduleName.text = nextRun.name

                // When startTime is null, the date row is hidden and its text is not updated.
                binding.cardNextRun.tvScheduleDate.isGone = nextRun.startTime == null

                nextRun.startTime?.let { startTime ->
                    binding.cardNextRun.tvScheduleDate.text = getString(R.string.hyd_schedule_next_run_date).replace(
                        "{date}",
                        it.formattedDate(startTime)
                    ).replace("{start_time}", getTime(startTime))
                }

                // With no scheduleId, a tap does nothing, though the check at the visibility step
                // already hides the card in that case.
                binding.cardNextRun.scheduleCard.setOnClickListener {
                    nextRun.scheduleId?.let { scheduleId -> getNextSchedule(scheduleId, nextRun.name ?: "") }
                }
            }
        }
    }

    private fun getLastRunHistory(scheduleName: String) {
        // Requests the device's watering history with a null second argument and "1" as the third.
        deviceDetailsOverviewViewModel.getWateringHistory(hydViewModel.deviceId.value.toString(),null, "1").observe(viewLifecycleOwner) { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    Timber.d("Success: getWateringHistory: ${networkResult.data}")

                    // Null data or items become an empty list. The newest start date comes first,
                    // so for start dates 3, 5 and 4 the entry dated 5 is kept.
                    val previousDaysWateringHistory: List<WaterHistory> = (networkResult.data?.items?.sortedByDescending {
                        it.summary.startDate
                    }).orEmpty()

                    if (previousDaysWateringHistory.isNotEmpty()) {
                        lastRunWaterHistory = previousDaysWateringHistory[0]
                    }
                }
                is NetworkResult.Loading -> {
                    Timber.d("Loading: getWateringHistory")
                }
                is NetworkResult.Error -> {
                    Timber.d("Error: getWateringHistory")

                    // The snackbar appears as soon as the request fails, without any tap.
                    displayErrorMessage(scheduleName)

                    FirebaseTracker().trackError(
                        "Error in getting last run history: ${networkResult.errorMessage}",
                        bundleOf(
                            "device_type" to "HYD"
                        )
                    )
                }
            }
        }
    }

    private fun navigateToWaterHistoryItemDetails(water: WaterHistory) {
        // Passes the schedule name and the history converted to its navigation data form as
        // arguments.
        findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToWateringHistoryItemDetailsFragment(
                water.summary.scheduleName, water.toWaterHistoryData()
            )
        )
    }

    private fun displayErrorMessage(scheduleName: String?) {
        // The schedule name is inserted into the resource string. requireView throws if the view
        // is already gone.
        defaultSnackbar(
            getString(
                R.string.hyd_view_run_detail_error,
                scheduleName
            ),
            requireView()
        )
    }

    private fun getNextSchedule(scheduleId: String, scheduleName: String) {
        deviceDetailsOverviewViewModel.getSchedules(hydViewModel.deviceId.value.toString()).observe(viewLifecycleOwner) { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    // Schedules without a name are dropped before both the name list and the
                    // lookup, so a nameless target schedule is not found and no navigation
                    // follows.
                    val allSchedules = networkResult.data?.items?.filter { it.name != null }
                    // The names of all named schedules are handed to the edit screen together with
                    // the chosen schedule.
                    val allScheduleNames = allSchedules?.mapNotNull { it.name }.orEmpty()
                    val scheduleItem = allSchedules?.find { it.id == scheduleId }

                    navigateToEditSchedule(scheduleItem, allScheduleNames)
                }
                is NetworkResult.Loading -> {
                    Timber.d("Loading: getSchedule")
                }
                is NetworkResult.Error -> {
                    Timber.d("Error: getSchedule")
                    displayErrorMessage(scheduleName)

                    FirebaseTracker().trackError(
                        "Error in getting next schedule: ${networkResult.errorMessage}",
                        bundleOf(
                            "device_type" to "HYD"
                        )
                    )
                }
            }
        }
    }

    private fun navigateToEditSchedule(irrigationSchedule: IrrigationSchedule?, currentScheduleNames: List<String>) {
        // A null schedule, whether missing data or no matching id, leaves the user on this screen
        // with no message.
        irrigationSchedule?.let {
            findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToScheduleFragment(
                    name = it.name,
                    duid = hydViewModel.deviceId.value.toString(),
                    irrigationSchedule = it,
                    currentScheduleNames = currentScheduleNames.toTypedArray()
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // stays on the back stack.
        _binding = null
    }
}
