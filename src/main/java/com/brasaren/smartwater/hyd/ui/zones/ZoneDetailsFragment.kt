/*
 * Shows one irrigation zone's settings as a list of cards, lets the user edit them on a shared
 * sub-details screen, and sends the edits to the device. Two view models scoped to the
 * zoneDetailsFragment destination work together here. ZoneDetailsViewModel keeps the baseline
 * zone, the edited copy and the fault-detection (audit) flag. ZoneViewModel supplies the zone as
 * re-fetched from the server. Saving runs saveChanges, then updateZone, then a delayed
 * fetchAndUpdateZone; the refreshed zone comes back through the zoneViewModel.zone observer, which
 * resets the baseline and leaves the screen. Dagger injection in onCreate must finish before
 * either view model is first read.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import com.brasaren.smartwater.hyd.databinding.FragmentZoneDetailsBinding
import com.brasaren.smartwater.hyd.ui.HydModelFactory
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Back presses, the save button and the switch listeners all compare the baseline with the edited
 * values through viewModel, so nothing is lost between this screen and its sub-screens.
 */
class ZoneDetailsFragment : Fragment() {

    /**
     * The injected fields are set by the Dagger component in onCreate and read lazily by the view
     * model factories below.
     */
    @Inject lateinit var hydApiService: HydApiService

    @Inject lateinit var genericNetworkFlow: GenericNetworkFlow

    @Inject lateinit var dataStore: DataStore<Preferences>

    @Inject lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>

    /**
     * Carries the zone to edit, the device id used for the update and re-fetch, and the rain
     * sensor and flow meter flags that are passed on to sub-screens.
     */
    private val args: ZoneDetailsFragmentArgs by navArgs()

    /**
     * Scoped to zoneDetailsFragment so the sub-details screens share this instance. Edits made
     * there are still here after navigating back.
     */
    private val viewModel by navGraphViewModels<ZoneDetailsViewModel>(R.id.zoneDetailsFragment) {
        // This factory runs on the first access of viewModel, which happens in onCreateView, after
        // injection has set the repository's dependencies.
        HydModelFactory(ZoneRepository(hydApiService, genericNetworkFlow), dataStore)
    }

    private val zoneViewModel: ZoneViewModel by navGraphViewModels(R.id.zoneDetailsFragment) {
        zoneViewModelFactory
    }

    /**
     * Assigned in onCreateView before setupUi; every configure method reads it, so none of them
     * may run earlier.
     */
    private lateinit var zone: Zone

    /**
     * True while a save is in flight, so the next refreshed zone from zoneViewModel closes the
     * screen; the error branch clears it.
     */
    private var isZoneSaved = false

    /**
     * Enabled from creation, so this callback handles every back press while the fragment is
     * alive, not just those after an edit.
     */
    private val callback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaves directly only when the edited zone matches the baseline and the audit
                // switch was not touched; otherwise it asks first.
                if (viewModel.isEqual() && !viewModel.isAuditChanged) {
                    findNavController().popBackStack()
                } else {
                    displayBottomSheet()
                }
            }
        }

    /**
     * The primary button gets no handler, so only the secondary button pops the back stack; that
     * pop also clears the view models scoped to this destination and drops the edits.
     */
    private fun displayBottomSheet() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.title_unsave_changes))
            .displayCloseButton(true)
            .message(getString(R.string.message_unsave_changes))
            .primary(getString(R.string.resume_editing))
            .secondary(getString(R.string.discard_changes)) { findNavController().popBackStack() }
            .build().show(childFragmentManager, "result-modal")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are ready before the rest of creation
        // uses them.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java,
                ),
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentZoneDetailsBinding.inflate(inflater, container, false)
        // Seeds the baseline from the navigation argument; the observer below replaces it whenever
        // a refreshed zone arrives.
        viewModel.setDefaultZoneValue(args.zone)
        zoneViewModel.zone.observe(viewLifecycleOwner) {
            // Each refreshed zone becomes the new baseline, so isEqual compares later edits
            // against what the server returned.
            viewModel.setDefaultZoneValue(it)
            showDefault(binding)
            // Only a refresh that follows a save leaves the screen; other refreshes just redraw
            // the button.
            if (isZoneSaved) {
                isZoneSaved = false
                findNavController().popBackStack()
            }
        }
        // The save button follows isValuesChanged, so showDefault disabling it is undone as soon
        // as the values differ again.
        viewModel.isValuesChanged.observe(viewLifecycleOwner) {
            binding.buttonSaveChanges.isEnabled = it
        }
        // Prefers the edited zone held in the shared view model, so coming back from a sub-screen
        // shows the pending edits; falls back to the argument when nothing has been edited.
        zone = viewModel.getSelectedValue() ?: args.zone
        setupUi(binding)
        // isZoneSaved is set after saveChanges has started the request, marking the coming refresh
        // as the end of a save.
        binding.buttonSaveChanges.setOnClickListener {
            saveChanges(binding)
            isZoneSaved = true
        }
        return binding.root
    }

    private fun setupUi(binding: FragmentZoneDetailsBinding) {
        configureZoneNameCard(binding)
        configureZoneTypeCard(binding)
        configureZoneExposureCard(binding)
        configureZoneSoilTypeCard(binding)
        configureZoneSlopeCard(binding)
        configureZoneHeadTypeCard(binding)
        configureWiredAccessoriesCard(binding)
        configureZoneFaultDetectionCard(binding)
    }

    /**
     * The server is called only when the zone or the audit flag differs from the baseline;
     * otherwise the click does nothing here.
     */
    private fun saveChanges(binding: FragmentZoneDetailsBinding) {
        if (!viewModel.isEqual() || viewModel.isAuditChanged) {
            showLoading(binding)
            val zoneStatus = viewModel.updateZone(args.deviceId)
            // updateZone returns a LiveData of NetworkResult; observing it with the view lifecycle
            // stops delivery once the view is destroyed.
            zoneStatus.observe(viewLifecycleOwner) { zoneResult ->
                when (zoneResult) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: Zone Status Success")
                        // Uses the fragment's lifecycleScope: it waits 1000 ms, re-fetches the
                        // zone, whose result reaches the observer in onCreateView, and then clears
                        // the audit-changed flag.
                        lifecycleScope.launch {
                            delay(1000)
                            zoneViewModel.fetchAndUpdateZone(args.deviceId, args.zone.id)
                            viewModel.resetAuditChanged()
                        }
                        // Analytics tag the event with device type HYD on both success and
                        // failure.
                        val arg = Bundle()
                        arg.putString("device_type", "HYD")
                        FirebaseTracker().trackEvent(FirebaseTrackerEvent.ZONE_EDITED, arg)
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Zone Status Loading")
                    }
                    is NetworkResult.Error -> {
                        // Clearing the flag keeps a later refresh from closing the screen after a
                        // failed save, and showDefault removes the spinner.
                        isZoneSaved = false
                        showDefault(binding)
                        Timber.e("Error: Zone Status ERROR %s %s", zoneResult.errorMessage, zoneResult.errorCode)
                        // The error code invalid_name opens the rename prompt with the server's
                        // message; any other code shows a generic snackbar on the activity's
                        // content view.
                        if (zoneResult.errorCode == "invalid_name") {
                            displayErrorMessage(zoneResult.errorMessage, binding)
                        } else {
                            defaultSnackbar(
                                getString(R.string.error_message_update_program),
                                requireActivity().findViewById<View>(android.R.id.content)!!
                            )
                        }
                        val arg = Bundle()
                        arg.putString("device_type", "HYD")
                        FirebaseTracker().trackError("Failed to update zone: ${zoneResult.errorMessage}", arg)
                    }
                }
            }
        }
    }

    /**
     * For a rejected name, Rename opens the name sub-screen, and the other choice restores the
     * name from the navigation argument in both the card and the edited value.
     */
    private fun displayErrorMessage(errorMessage: String, binding: FragmentZoneDetailsBinding) {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.error_duplicate_zone_title))
            .displayCloseButton(true)
            .message(errorMessage)
            .primary(getString(R.string.rename)) {
                navigateToZoneSubDetailsFragment(getString(R.string.zone_name))
            }
            .secondary(getString(R.string.keep_old_zone_name)) {
                binding.layoutZoneNameItem.tvSubTitle.text = args.zone.name
                // Copies the zone read in onCreateView, so its other fields stay as they were then
                // and only the name reverts.
                viewModel.setUpdatedZoneValue(zone.copy(name = args.zone.name))
            }
            .build().show(requireActivity().supportFragmentManager, "error-zone-name")
    }

    /**
     * Clearing the text leaves only the progress indicator showing, and disabling the button
     * blocks a second save while this one runs.
     */
    private fun showLoading(binding: FragmentZoneDetailsBinding) {
        binding.buttonSaveChanges.isEnabled = false
        binding.buttonSaveChanges.text = null
        binding.loadingProgress.visibility = View.VISIBLE
    }

    /**
     * Disables the button as well; it comes back only when isValuesChanged next reports a change.
     */
    private fun showDefault(binding: FragmentZoneDetailsBinding) {
        binding.buttonSaveChanges.isEnabled = false
        binding.buttonSaveChanges.text = getString(R.string.button_save_changes)
        binding.loadingProgress.visibility = View.GONE
    }

    /**
     * The title string decides which setting the sub-details screen edits; it gets the current
     * zone and both accessory flags.
     */
    private fun navigateToZoneSubDetailsFragment(title: String) {
        findNavController()
            .safeNavigate(
                ZoneDetailsFragmentDirections.actionZoneDetailsFragmentToZoneSubDetailsFragment(
                    title,
                    zone,
                    args.isRainSensorEnabled,
                    args.isFlowMeterEnabled
                )
            )
    }

    /**
     * Each configure method sets an icon, a title and a subtitle, and makes the card open the
     * sub-details screen keyed by that same title string.
     */
    private fun configureZoneNameCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneNameItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info)
        binding.layoutZoneNameItem.tvTitle.text = getString(R.string.zone_name)
        binding.layoutZoneNameItem.tvSubTitle.text = zone.name
        binding.zoneNameCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.zone_name))
        }
    }

    private fun configureZoneTypeCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneTypeItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_layout)
        binding.layoutZoneTypeItem.tvTitle.text = getString(R.string.zone_type)
        // When the zone has no type, the subtitle is set to null.
        binding.layoutZoneTypeItem.tvSubTitle.text =
            zone.type?.let {
                getString(it.type)
            }
        binding.zoneTypeCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.zone_type))
        }
    }

    private fun configureZoneExposureCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneExposureItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_sun)
        binding.layoutZoneExposureItem.tvTitle.text = getString(R.string.sun_exposure)
        // setSubTitle updates all four dependent cards at once, so the result is the same
        // whichever configure method calls it.
        setSubTitle(binding)
        binding.zoneExposureCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.sun_exposure))
        }
    }

    private fun configureZoneSoilTypeCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneSoilTypeItem.ivIcon.setImageResource(R.drawable.ic_soil_type)
        binding.layoutZoneSoilTypeItem.tvTitle.text = getString(R.string.soil_type)
        setSubTitle(binding)
        binding.zoneSoilTypeCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.soil_type))
        }
    }

    private fun configureZoneSlopeCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneSlopeItem.ivIcon.setImageResource(R.drawable.ic_slope)
        binding.layoutZoneSlopeItem.tvTitle.text = getString(R.string.slope)
        setSubTitle(binding)
        binding.zoneSlopeCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.slope))
        }
    }

    private fun configureZoneHeadTypeCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneHeadTypeItem.ivIcon.setImageResource(R.drawable.ic_head_type)
        binding.layoutZoneHeadTypeItem.tvTitle.text = getString(R.string.sprinkler_head_type)
        setSubTitle(binding)
        binding.zoneHeadTypeCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.sprinkler_head_type))
        }
    }

    /**
     * The check compares resolved strings, so a pool zone gives shouldEnableZoneType = true. Its
     * exposure, soil, slope and head cards are then disabled, drawn at alpha 0.5 and labelled not
     * available. Any other type, or no type, gives false, and the cards show their values.
     */
    private fun setSubTitle(binding: FragmentZoneDetailsBinding) {
        // Pool and foundation zones have no exposure, soil, slope or head settings
        val shouldEnableZoneType =
            zone.type?.let { zoneType ->
                getString(zoneType.type) == getString(com.brasaren.smartwater.R.string.pool) ||
                    getString(zoneType.type) == getString(com.brasaren.smartwater.R.string.foundation)
            } ?: false

        binding.zoneExposureCard.isEnabled = !shouldEnableZoneType
        binding.zoneExposureCard.alpha = if (shouldEnableZoneType) 0.5f else 1f
        binding.layoutZoneExposureItem.tvSubTitle.text = if (shouldEnableZoneType) {
            getString(R.string.not_available)
        } else {
            zone.sunExposure?.let { getString(it.type) }
        }

        binding.zoneSoilTypeCard.isEnabled = !shouldEnableZoneType
        binding.zoneSoilTypeCard.alpha = if (shouldEnableZoneType) 0.5f else 1f
        binding.layoutZoneSoilTypeItem.tvSubTitle.text = if (shouldEnableZoneType) {
            getString(R.string.not_available)
        } else {
            zone.soilType?.let { getString(it.type) }
        }

        binding.zoneSlopeCard.isEnabled = !shouldEnableZoneType
        binding.zoneSlopeCard.alpha = if (shouldEnableZoneType) 0.5f else 1f
        binding.layoutZoneSlopeItem.tvSubTitle.text = if (shouldEnableZoneType) {
            getString(R.string.not_available)
        } else {
            zone.slope?.let { getString(it.type) }
        }

        // Same rule as the three cards above, written as a negation: true gives isEnabled false
        // and alpha 0.5.
        binding.zoneHeadTypeCard.isEnabled = shouldEnableZoneType.not()
        binding.zoneHeadTypeCard.alpha = if (!shouldEnableZoneType) 1f else 0.5f
        binding.layoutZoneHeadTypeItem.tvSubTitle.text = if (shouldEnableZoneType) {
            getString(R.string.not_available)
        } else {
            zone.sprinklerHead?.let { getString(it.type) }
        }
    }

    /**
     * Hidden only when both accessories are off; for example, rain sensor on and flow meter off
     * keeps the card visible.
     */
    private fun configureWiredAccessoriesCard(binding: FragmentZoneDetailsBinding) {
        binding.zoneWiredAccessoriesCard.visibility = if (!args.isRainSensorEnabled && !args.isFlowMeterEnabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.layoutZoneWiredAccessoriesItem.ivIcon.setImageResource(R.drawable.ic_wired_accessories)
        binding.layoutZoneWiredAccessoriesItem.tvTitle.text = getString(R.string.wired_accessories)
        binding.layoutZoneWiredAccessoriesItem.tvSubTitle.text = getString(R.string.change)
        binding.zoneWiredAccessoriesCard.setOnClickListener {
            navigateToZoneSubDetailsFragment(getString(R.string.wired_accessories))
        }
    }

    /**
     * The info icon opens an explanation sheet; the switch's starting state and its listener
     * depend on whether the audit flag was already changed.
     */
    private fun configureZoneFaultDetectionCard(binding: FragmentZoneDetailsBinding) {
        binding.layoutZoneFaultDetectionItem.ivIcon.setImageResource(R.drawable.ic_water_campaign)
        binding.layoutZoneFaultDetectionItem.tvTitle.text = getString(R.string.fault_detection)
        binding.layoutZoneFaultDetectionItem.tvSubTitle.text = getString(R.string.fault_detection_text)
        binding.layoutZoneFaultDetectionItem.ivInfoIcon.visibility = View.VISIBLE
        binding.layoutZoneFaultDetectionItem.ivInfoIcon.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.fault_detection))
                .displayCloseButton(true)
                .message(getString(R.string.fault_detection_message))
                .primary(getString(R.string.got_it))
                .build().show(requireActivity().supportFragmentManager, "fault detection modal")
        }

        // Once the flag has been changed, the switch shows the pending value and each toggle is
        // saved directly without a confirmation.
        if (viewModel.isAuditChanged) {
            binding.layoutZoneFaultDetectionItem.switchStatus.isChecked = viewModel.isAuditEnabled
            binding.layoutZoneFaultDetectionItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
                saveFaultDetection(isChecked)
            }
        } else {
            // Otherwise the switch starts from the zone, with a null auditEnabled treated as off,
            // and turning it off goes through showPopup.
            binding.layoutZoneFaultDetectionItem.switchStatus.isChecked = zone.auditEnabled ?: false
            binding.layoutZoneFaultDetectionItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
                showPopup(isChecked, binding)
            }
        }
    }

    /**
     * The sheet cannot be dismissed by cancelling, so the user must close it or pick a button.
     */
    private fun showPopup(isChecked: Boolean, binding: FragmentZoneDetailsBinding) {
        if (!isChecked) {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.fault_detection_disabled))
                .displayCloseButton(
                    true,
                    {
                        // Setting the switch back on fires the checked listener again with true,
                        // which runs showPopup(true) and so saveFaultDetection(true).
                        binding.layoutZoneFaultDetectionItem.switchStatus.isChecked = true
                    },
                )
                .cancelable(false)
                .message(getString(R.string.fault_detection_resume))
                .primary(getString(R.string.resume_fault_detection)) {
                    binding.layoutZoneFaultDetectionItem.switchStatus.isChecked = true
                }
                .secondary(getString(R.string.disable)) {
                    // Disabling stores false in the view model; the server sees it only when the
                    // user saves.
                    saveFaultDetection(false)
                }
                .build().show(requireActivity().supportFragmentManager, "fault detection modal")
        } else {
            saveFaultDetection(true)
        }
    }

    /**
     * The view model holds the value until saveChanges sends it with the zone update.
     */
    private fun saveFaultDetection(auditEnabled: Boolean) {
        viewModel.saveFaultDetection(auditEnabled)
    }
}
