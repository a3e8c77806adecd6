/*
 * Shows one irrigation schedule and lets the user edit it: an enable switch, cards for zones,
 * details and order/duration, a manual-run button and a remove button. The schedule comes from the
 * schedule-scoped ViewModel, or from the navigation arguments when that ViewModel has none. Device
 * updates from HydViewModel decide whether manual run is allowed and fill in the zone list the
 * first time. Child screens return results through getNavigationResult keys, which refresh the
 * matching card. irrigationSchedule must be assigned before any configure call, because each of
 * them reads it.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Frequency
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.ScheduleStatus
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.extensions.buildSpannableString
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentScheduleBinding
import com.brasaren.smartwater.hyd.utils.mapPreferredTimeToDisplayTime
import com.brasaren.smartwater.hyd.utils.mapPreferredTimeToDisplayTime24Hour
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ScheduleFragment : Fragment() {
  private var _binding: FragmentScheduleBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!

  @Inject
  lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
  /**
   * Scoped to the hydFragment navigation graph, so every screen in that graph shares this
   * instance.
   */
  private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

  @Inject
  lateinit var scheduleViewModelFactory: ViewModelFactory<ScheduleViewModel>
  /**
   * Scoped to the scheduleFragment graph, so it outlives trips to child screens in that graph, and
   * its schedule value is used ahead of the arguments.
   */
  private val scheduleViewModel: ScheduleViewModel by navGraphViewModels(R.id.scheduleFragment) { scheduleViewModelFactory }
  private val args: ScheduleFragmentArgs by navArgs()

  /**
   * Empty means no zones have been loaded yet; getHydDevice fills it once from the device, and the
   * zone-selection result replaces it later.
   */
  private var selectedZones = listOf<Zone>()
  private var linkedSensors = listOf<SoilSensor>()
  /**
   * Written on each device update and read by the enable-switch handler, so toggling the switch
   * cannot enable the button while the device is offline or watering.
   */
  private var isConnectedAndNotRunning = false
  /**
   * Set by a successful manual-run result; getHydDevice clears it once the device reports it is
   * not watering.
   */
  private var isScheduleRunning = false
  private lateinit var irrigationSchedule: IrrigationSchedule

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection has to finish before either ViewModel delegate is first read, because each
    // delegate calls its injected factory.
    DaggerDfmDaggerComponent.factory()
      .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
      .inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentScheduleBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Get the selected schedule and update the toolbar title
    irrigationSchedule = scheduleViewModel.irrigationSchedule.value ?: args.irrigationSchedule
    (activity as AppCompatActivity?)?.supportActionBar?.setTitle(irrigationSchedule.name)
    // Each of these reads the lateinit irrigationSchedule assigned above, so they must stay after
    // that assignment.
    getHydDevice()
    configureEnableScheduleCard()
    configureSelectZonesCard()
    configureScheduleDetailsCard()
    configureOrderDurationCard()
    removeSchedule()

    // A null result means the manual run failed: the button is re-enabled and a snackbar is shown.
    // A non-null result disables the button and stores the running schedule's name.
    getNavigationResult(R.id.scheduleFragment, "schedule-manual_run") { schedule: IrrigationSchedule? ->
      isScheduleRunning = schedule != null
      if (schedule != null) {
        hydViewModel.saveRunningScheduleName(schedule.name)
      } else {
        defaultSnackbar(getString(R.string.something_went_wrong), binding.root)
      }
      binding.btnManualRunSchedule.isEnabled = schedule == null
    }
  }

  private fun getHydDevice() {
    lifecycleScope.launch {
      // Runs on every device emission. A null device skips the status logic, but the order card,
      // the run listener and the zones are still processed.
      hydViewModel.getDevice(Expand.MEDIA.expand, Expand.ADDONS.expand).observe(viewLifecycleOwner) { device: HydDevice? ->
        if (device != null) {
          val isActivelyWatering = device.irrigation?.wateringState?.running
          val isConnected = device.connected == true
          linkedSensors = device.irrigation?.soilSensors ?: emptyList()
          // The flag set by the manual-run result is folded in here, so a later device update
          // cannot re-enable the run button while a manual run is active. It is cleared once the
          // device reports that it is no longer watering.
          if (isActivelyWatering != true) isScheduleRunning = false
          // Example: not watering, connected, no manual run flagged gives true. The button is then
          // enabled only if the enable switch is also checked.
          isConnectedAndNotRunning = isActivelyWatering != true && isConnected && !isScheduleRunning
          binding.btnManualRunSchedule.isEnabled = isConnectedAndNotRunning && binding.layoutEnableScheduleItem.switchStatus.isChecked
        }
        // Uses the field, so every device update shows durations from the schedule this screen
        // loaded with.
        updateScheduleOrderDurationCard(irrigationSchedule)

        manualRunSchedule()

        // Get the selected zones for the selected schedule
        if (selectedZones.isEmpty()) {
          device?.irrigation?.let {
            selectedZones = scheduleViewModel.mapScheduleZonesToZones(irrigationSchedule.zones, it.zones)
            updateSelectedZonesCard()
          }
        } else {
          updateSelectedZonesCard()
        }
      }
    }
  }

  private fun configureEnableScheduleCard() {
    binding.layoutEnableScheduleItem.apply {
      tvTitle.text = getString(R.string.enable_schedule)
      tvSubTitle.text = getString(R.string.enable_schedule_description)
      ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_power)
      // Set before the listener is attached, so the initial state does not send a status update.
      switchStatus.isChecked = irrigationSchedule.status == ScheduleStatus.ACTIVE
      switchStatus.setOnCheckedChangeListener(setEnableStatusOnCheckedChangeListener())
    }
  }

  private fun setEnableStatusOnCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
    return CompoundButton.OnCheckedChangeListener { button, isChecked ->
      scheduleViewModel.updateScheduleStatus(irrigationSchedule.id, isChecked).observe(viewLifecycleOwner) {
        when (it) {
          is NetworkResult.Success -> {
            Timber.d("Success: Enable Schedule - $isChecked")
            binding.progressBarCenter.isVisible = false
            FirebaseTracker().trackEvent(FirebaseTrackerEvent.SCHEDULE_EDITED, bundleOf("device_type" to "HYD"))
            // After a successful update, the button is enabled only when the schedule is now
            // enabled and the device is connected and not running.
            binding.btnManualRunSchedule.isEnabled = isChecked && isConnectedAndNotRunning
          }
          is NetworkResult.Loading -> {
            Timber.d("Loading: Enable Schedule")
            binding.progressBarCenter.isVisible = true
          }
          is NetworkResult.Error -> {
            Timber.d("Error: Enable Schedule - ${it.errorMessage}")
            binding.progressBarCenter.isVisible = false
            defaultSnackbar(getString(R.string.error_update_schedule_status), binding.root)
            // The listener is removed while the switch is reverted, so the revert does not send a
            // second update request. A new listener is attached afterwards.
            binding.layoutEnableScheduleItem.switchStatus.setOnCheckedChangeListener(null)
            button.isChecked = !isChecked
            binding.layoutEnableScheduleItem.switchStatus.setOnCheckedChangeListener(setEnableStatusOnCheckedChangeListener())
            FirebaseTracker().trackError("Failed to change schedule status: ${it.errorMessage}", bundleOf("device_type" to "HYD"))
          }
          else -> Unit
        }
      }
    }
  }

  private fun configureSelectZonesCard() {
    binding.layoutSelectZoneItem.apply {
      tvTitle.text = getString(R.string.select_zone_title)
      ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_layout)
      // The returned list replaces the current selection, then the subtitle and click target are
      // refreshed.
      getNavigationResult(R.id.scheduleFragment, "selected-zones") { zones: List<Zone> ->
        selectedZones = zones
        updateSelectedZonesCard()
      }
    }
  }

  private fun updateSelectedZonesCard() {
    // Zones without a name become empty strings. Names are joined with the default ", " separator,
    // e.g. "Front, Back".
    binding.layoutSelectZoneItem.tvSubTitle.text = selectedZones.map { it.name ?: "" }.joinToString { it }
    // On click it passes the schedule and the selection held at that moment to the zone-selection
    // screen.
    binding.selectZoneCard.setOnClickListener {
      findNavController().safeNavigate(
        ScheduleFragmentDirections.actionScheduleFragmentToSelectZonesFragment(
          duid = args.duid,
          scheduleId = irrigationSchedule.id,
          irrigationSchedule = this.irrigationSchedule,
          zones = selectedZones.toTypedArray(),
          currentScheduleNames = args.currentScheduleNames
        )
      )
    }
  }

  private fun configureScheduleDetailsCard() {
    binding.layoutScheduleDetailsItem.apply {
      tvTitle.text = getString(R.string.schedule_details)
      ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info)
      updateScheduleDetailsCard(irrigationSchedule)

      // Only the card is refreshed; the irrigationSchedule field keeps its earlier value.
      getNavigationResult(R.id.scheduleFragment, "schedule-details") { schedule: IrrigationSchedule ->
        // Update the displayed schedule details
        updateScheduleDetailsCard(schedule)
      }
    }
  }

  private fun updateScheduleDetailsCard(irrigationSchedule: IrrigationSchedule) {
    // startAt takes priority over endBefore. If both are null, the !! throws. When preferredTime
    // is null, time stays null.
    val time = irrigationSchedule.preferredTime?.let { preferredTime ->
      val timeLabel = if (preferredTime.startAt != null) getString(com.brasaren.smartwater.R.string.start_at) else getString(com.brasaren.smartwater.R.string.end_before)
      // The 12- or 24-hour form follows the device's system setting.
      val selectedTime = if (DateFormat.is24HourFormat(context)) {
        mapPreferredTimeToDisplayTime24Hour(requireContext(), preferredTime.startAt ?: preferredTime.endBefore!!)
      } else {
        mapPreferredTimeToDisplayTime(requireContext(), preferredTime.startAt ?: preferredTime.endBefore!!)
      }
      getString(R.string.x_at_x, timeLabel, selectedTime)
    }
    binding.layoutScheduleDetailsItem.tvSubTitle.text =
      getString(R.string.x_frequency_x, time, getString(irrigationSchedule.frequency?.frequencyResource ?: Frequency.DAILY.frequencyResource))

    // The listener captures the parameter, so after a "schedule-details" result the edited
    // schedule is passed on, not the field.
    binding.scheduleDetailsCard.setOnClickListener {
      findNavController().safeNavigate(
        ScheduleFragmentDirections.actionScheduleFragmentToScheduleDetailsFragment(
          duid = args.duid,
          zones = selectedZones.toTypedArray(),
          irrigationSchedule = irrigationSchedule,
          currentScheduleNames = args.currentScheduleNames,
          hasLinkedSensors = linkedSensors.isNotEmpty()
        )
      )
    }
  }

  private fun configureOrderDurationCard() {
    binding.layoutOrderDurationItem.apply {
      tvTitle.text = getString(R.string.order_duration)
      ivIcon.setImageResource(R.drawable.ic_water)
      getNavigationResult(R.id.scheduleFragment, "schedule-order-duration") { schedule: IrrigationSchedule ->
        updateScheduleOrderDurationCard(schedule)
      }
    }
  }

  private fun updateScheduleOrderDurationCard(irrigationSchedule: IrrigationSchedule) {
    // Zone durations are summed in seconds, with null counted as 0; e.g. 900 + 1800 = 2700 s,
    // shown as " 45m" plus the total label.
    val totalDurationInSeconds = irrigationSchedule.zones.sumOf { it.duration ?: 0 }
    binding.layoutOrderDurationItem.tvSubTitle.text = displaySecondsToHrMins(totalDurationInSeconds)

    binding.orderDurationCard.setOnClickListener {
      findNavController().safeNavigate(
        ScheduleFragmentDirections.actionScheduleFragmentToOrderDurationFragment(
          orderDurationTitle = getString(R.string.order_duration),
          duid = args.duid,
          zones = selectedZones.toTypedArray(),
          irrigationSchedule = irrigationSchedule,
          createScheduleRequest = null,
          hasLinkedSensors = linkedSensors.isNotEmpty(),
          isManualRun = false
        )
      )
    }
  }

  private fun removeSchedule() {
    binding.btnRemoveSchedule.setOnClickListener {
      MoenBottomSheetDialogFragment.Builder(TYPE.V2)
        .title(getString(R.string.delete_schedule))
        .message(getString(R.string.delete_schedule_warning))
        .primary(getString(com.brasaren.smartwater.R.string.cancel)) { it.dismiss() }
        .secondary(getString(R.string.confirm_delete)) {
          // Disabled while the delete request is in flight to block repeat taps; re-enabled only
          // on error.
          binding.btnRemoveSchedule.isEnabled = false

          scheduleViewModel.removeSchedule(irrigationSchedule.id).observe(viewLifecycleOwner) {
            if (it is NetworkResult.Success) {
              FirebaseTracker().trackEvent(FirebaseTrackerEvent.SCHEDULE_REMOVED, bundleOf("device_type" to "HYD"))
              // On success, leaves for the previous screen because this schedule no longer exists.
              findNavController().popBackStack()
            } else if (it is NetworkResult.Error) {
              binding.btnRemoveSchedule.isEnabled = true
              defaultSnackbar(getString(R.string.something_went_wrong), binding.root)
            }
          }
        }
        .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
        .displayCloseButton(true)
        .build()
        .show(requireActivity().supportFragmentManager, "delete-device")
    }
  }

  /**
   * Opens the same order/duration screen as the card, but titled with the schedule name and with
   * isManualRun true. Its outcome comes back as the "schedule-manual_run" result.
   */
  private fun manualRunSchedule() {
    binding.btnManualRunSchedule.setOnClickListener {
      findNavController().safeNavigate(
        ScheduleFragmentDirections.actionScheduleFragmentToOrderDurationFragment(
          orderDurationTitle = irrigationSchedule.name,
          duid = args.duid,
          zones = selectedZones.toTypedArray(),
          irrigationSchedule = irrigationSchedule,
          createScheduleRequest = null,
          hasLinkedSensors = linkedSensors.isNotEmpty(),
          isManualRun = true
        )
      )
    }
  }

  /**
   * Builds a restriction dialog whose message includes a link to the seasonal-adjust tutorial;
   * both buttons only dismiss it.
   */
  private fun showPopupForOverrideRestriction() {
    val descriptionSpannable = buildSpannableString(
      getString(R.string.this_device_cannot_manually_override),
      getString(R.string.more_about_seasonal_adjust)
    ) {
      // Runs when the link part of the message is tapped.
      findNavController().navigate(R.id.nav_sunsave_tutorial)
    }
    MoenBottomSheetDialogFragment.Builder(TYPE.V2)
      .title(getString(R.string.seasonal_adjust_restriction))
      .primary(getString(R.string.got_it)) { it.dismiss() }
      .message(descriptionSpannable)
      .secondary(getString(R.string.override)) { it.dismiss() }
      .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
      .displayCloseButton(true)
      .build()
      .show(requireActivity().supportFragmentManager, "water-during-restriction")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view binding so the fragment does not hold the destroyed view.
    _binding = null
  }

  /**
   * Integer division drops leftover seconds. Examples: 3900 s is 65 min, giving "1h 5m"; 7200 s
   * gives "2h 0m".
   */
  private fun displaySecondsToHrMins(totalDurationInSeconds: Int): String {
    val totalMinutes = totalDurationInSeconds / 60
    val hours = (totalMinutes / 60)
    // A total of exactly 0 is shown as 1 minute, while 30 s shows 0 minutes. Without hours, the
    // text starts with a space.
    val minutes = (totalMinutes % 60).let { if (totalDurationInSeconds == 0) 1 else it }
    val hoursString = if (hours > 0) "${hours}h" else ""
    return "$hoursString ${minutes}m ${getString(R.string.total_)}"
  }
}
