/*
 * Shows a device's pump capacity: a status label and details text chosen from the pump indicator,
 * a list of the top ten entries, a continuous-run checkbox and a reset button. Dependencies are
 * injected in onCreate and feed a factory for a view model shared across the nab navigation graph.
 * The view model's pumpCapacityList and nabDevice LiveData drive the screen: list changes go
 * through updateUI, and device changes refresh the checkbox and rebind the reset button. A
 * successful reset shows a confirmation sheet, whose callback reloads the data as a JSON string
 * that is parsed and pushed back into pumpCapacityList.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.nab.NabDevice
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.PumpCapacityList
import com.brasaren.smartwater.nab.data.PumpIndicator
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.data.repositories.PumpCapacityRepository
import com.brasaren.smartwater.nab.databinding.FragmentPumpCapacityDetailsBinding
import com.brasaren.smartwater.nab.utils.displayBottomSheetDialog
import com.brasaren.smartwater.nab.utils.setPumpCapacityIcon
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment to display the details of the Pump Capacity.
 */
class PumpCapacityDetailsFragment : Fragment() {
    /**
     * The injected fields are filled by appComponent.inject in onCreate. Most of them are read
     * only by the view model factory below.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Assigned in onViewCreated. updateUI dereferences it, so it must be set before any list
     * emission reaches updateUI.
     */
    private lateinit var pumpCapacityListAdapter: PumpCapacityListAdapter

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * Scoped to the nab navigation graph, so fragments in that graph share one instance. The
     * factory lambda runs only when the view model is first created, which happens in
     * onViewCreated, after onCreate has injected every lateinit dependency it reads.
     */
    private val pumpCapacityDetailsViewModel: PumpCapacityDetailsViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        PumpCapacityDetailsViewModelFactory(
            PumpCapacityRepository(appExecutors, lambdaNabApiService),
            NabDeviceRepository(
                appExecutors,
                lambdaNabApiService,
                deviceDao
            ),
            cognitoCachingCredentialsProvider,
            dataStore
        )
    }

    /**
     * Used as the duid when updating attributes and as the key when reloading pump capacity data.
     * It stays uninitialized if the fragment has no arguments.
     */
    private lateinit var clientId: String

    private var _binding: FragmentPumpCapacityDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The !! throws if the binding is used
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature-module component from the application's Hilt entry point. The fields
        // must be injected before anything touches the view model factory.
        val appComponent = DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        )
        appComponent.inject(this)
        // Retrieve the arguments passed to this fragment
        arguments?.let {
            // Bundle.getString returns a nullable value, and Kotlin's toString on null yields the
            // text "null", so a missing key still produces a non-null string.
            clientId = it.getString("clientId").toString()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPumpCapacityDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData dispatches only once viewLifecycleOwner reaches STARTED, which comes after
        // onViewCreated returns. By then the adapter is already assigned further down.
        pumpCapacityDetailsViewModel.pumpCapacityList.observe(viewLifecycleOwner) { pumpCapacity ->
            updateUI(pumpCapacity)
        }

        binding.capacityStormList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Observe device updates so that the checkbox always reflects the current state of the pump
        pumpCapacityDetailsViewModel.nabDevice.observe(viewLifecycleOwner) { device ->
            if (shouldShowContinuousBlock()) {
                // Only the UNDERSIZED_RUNTIME indicator shows the checkbox. If the list is not
                // loaded yet, updateUI runs this same refresh later, once the device is available.
                updateContinuousPumpCapacityCheckbox(device!!)
            }
        }

        pumpCapacityListAdapter = PumpCapacityListAdapter()
        binding.capacityStormList.adapter = pumpCapacityListAdapter

        // Called last so that the reset click listener can be bound from device emissions.
        configureResetButton()
    }

    /**
     * Reached only from the reset confirmation callback. The request is re-issued each time the
     * fragment resumes, and every run observes a freshly returned LiveData.
     */
    private fun getPumpCapacityData(clientId: String) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pumpCapacityDetailsViewModel.getPumpCapacityData(clientId).observe(
                    viewLifecycleOwner
                ) { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            // The response data is a JSON string. If it is null or empty, the
                            // fallback is shown instead of parsing.
                            if (!response.data.isNullOrEmpty()) {
                                Timber.e("PumpCapacityData: ${response.data}")
                                // Setting the list makes the pumpCapacityList observer run
                                // updateUI; the UI is not updated directly here.
                                pumpCapacityDetailsViewModel.setPumpCapacityList(
                                    Gson().fromJson<PumpCapacityList>(
                                        response.data!!,
                                        object : TypeToken<PumpCapacityList>() {}.type
                                    )!!
                                )
                            } else {
                                updateUI(null)
                            }
                        }

                        else -> {
                            // Any status other than SUCCESS is only logged, and the UI keeps its
                            // current state.
                            Timber.e(response.status.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the UI with the data from the Pump Capacity.
     *
     * @param pumpCapacityList The Pump Capacity list to be displayed.
     */
    private fun updateUI(pumpCapacityList: PumpCapacityList?) {
        // A null list and a null indicator both end in showFallbackUi, which hides pumpDataGroup
        // again.
        pumpCapacityList?.let { result ->
            binding.pumpDataGroup.visibility = View.VISIBLE

            // Display the top ten entries in the list
            pumpCapacityListAdapter.submitList(pumpCapacityList.topTen)
            // Update UI (status, icon, etc.)
            result.pumpIndicator?.let { status ->
                setPumpCapacityIcon(pumpIndicator = status, view = binding.statusImage)
                // Each branch sets the label, details text and control visibility. An indicator
                // not listed here changes only the icon and the list.
                when (status) {
                    PumpIndicator.OVERSIZED -> {
                        binding.pumpCapacityStatus.text =
                            getString(R.string.pump_capacity_good)
                        binding.pumpCapacityDetailsStatus.text =
                            getString(R.string.overview_card_nab_pump_overcapacity)

                        binding.primaryPumpContinuousText.visibility = View.GONE
                        binding.pumpContinuousCheckbox.visibility = View.GONE

                        // Display reset button
                        binding.resetPrimaryPumpText.visibility = View.VISIBLE
                        binding.btnResetPrimaryPump.visibility = View.VISIBLE
                    }

                    // This is the only branch that shows the low-capacity label; OVERSIZED,
                    // SUFFICIENT and UNDERSIZED_RUNTIME all use the good label.
                    PumpIndicator.UNDERSIZED_CAPACITY -> {
                        binding.pumpCapacityStatus.text =
                            getString(R.string.pump_capacity_low)
                        binding.pumpCapacityDetailsStatus.text =
                            getString(R.string.overview_card_nab_undersized_overcapacity)

                        binding.primaryPumpContinuousText.visibility = View.GONE
                        binding.pumpContinuousCheckbox.visibility = View.GONE

                        // Display reset button
                        binding.resetPrimaryPumpText.visibility = View.VISIBLE
                        binding.btnResetPrimaryPump.visibility = View.VISIBLE
                    }

                    // This branch hides the continuous controls but does not change the reset
                    // controls' visibility.
                    PumpIndicator.SUFFICIENT -> {
                        binding.pumpCapacityStatus.text =
                            getString(R.string.pump_capacity_good)
                        binding.pumpCapacityDetailsStatus.text =
                            getString(R.string.overview_card_nab_running_normal)

                        binding.primaryPumpContinuousText.visibility = View.GONE
                        binding.pumpContinuousCheckbox.visibility = View.GONE
                    }

                    // The details text is not set here. updateContinuousPumpCapacityCheckbox sets
                    // it from the checkbox state.
                    PumpIndicator.UNDERSIZED_RUNTIME -> {
                        binding.pumpCapacityStatus.text =
                            getString(R.string.pump_capacity_good)

                        binding.primaryPumpContinuousText.visibility = View.VISIBLE
                        binding.pumpContinuousCheckbox.visibility = View.VISIBLE
                        // If the device has not loaded yet, the nabDevice observer in
                        // onViewCreated performs this refresh when it arrives.
                        pumpCapacityDetailsViewModel.nabDevice.value?.let { device ->
                            updateContinuousPumpCapacityCheckbox(device)
                        }

                        // Display reset button
                        binding.resetPrimaryPumpText.visibility = View.VISIBLE
                        binding.btnResetPrimaryPump.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            } ?: run {
                // Show the fallback if the pump indicator is missing
                showFallbackUi()
            }
        } ?: run {
            // Hide the data group if pumpCapacityList is null
            showFallbackUi()
        }
    }

    /**
     * Updates the checkbox status and adds listener to update the pump info.
     *
     * @param device the device whose pump info is shown
     */
    private fun updateContinuousPumpCapacityCheckbox(device: NabDevice) {
        // A device with no pumpInfo unchecks the box. The existing listener ignores this change
        // because the view is not pressed.
        binding.pumpContinuousCheckbox.isChecked = device.pumpInfo?.mainPumpDesignedToRunContinuously ?: false
        // The details text follows the checkbox, e.g. checked gives the running-continuously text
        // and unchecked gives the running-for-minutes text.
        updateUndersizedPumpStatusText(binding.pumpContinuousCheckbox.isChecked)
        // Only changes made by the user update the device's pump info.
        binding.pumpContinuousCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                updateUndersizedPumpStatusText(isChecked)
                // The whole pumpInfo object is sent back, with only this flag changed. For
                // example, a device with main, hasBackupPump and backup sends those three fields
                // alongside the flag.
                val pumpInfoMap = hashMapOf<String, Any>("mainPumpDesignedToRunContinuously" to isChecked)

                // The map is filled from the device captured when the listener was bound. Each new
                // device emission rebinds the listener with the newer device.
                device.pumpInfo?.let {
                    it.main?.let { main ->
                        pumpInfoMap["main"] = main
                    }
                    pumpInfoMap["hasBackupPump"] = it.hasBackupPump
                    it.backup?.let { backup ->
                        pumpInfoMap["backup"] = backup
                    }
                }

                // Saved under the duid taken from clientId.
                updateAttribute("pumpInfo", pumpInfoMap)
            }
        }
    }

    /**
     * The true and false text choices apply only while the UNDERSIZED_RUNTIME block is shown.
     */
    private fun updateUndersizedPumpStatusText(isChecked: Boolean) {
        binding.pumpCapacityDetailsStatus.text = if (isChecked) {
            getString(R.string.overview_card_nab_running_continuously)
        } else {
            getString(R.string.overview_card_nab_running_for_minutes)
        }
    }

    private fun configureResetButton() {
        // The click listener is attached once the device is loaded.
        pumpCapacityDetailsViewModel.nabDevice.observe(viewLifecycleOwner) { nabDevice ->
            binding.btnResetPrimaryPump.setOnClickListener {
                // Each device emission replaces the listener, so a click resets the latest duid.
                // Before any device arrives, the button has no listener.
                pumpCapacityDetailsViewModel.resetPumpCapacity(duid = nabDevice.duid)
                    .observe(viewLifecycleOwner) { response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                // Only a successful reset opens the sheet. Other statuses are just
                                // logged.
                                displayBottomSheet()
                            }

                            else -> Timber.d(response.toString())
                        }
                    }
            }
        }
    }

    /**
     * Used when the list or its indicator is missing.
     */
    private fun showFallbackUi() {
        binding.pumpDataGroup.visibility = View.GONE
        binding.pumpCapacityStatus.text =
            getString(R.string.overview_card_nab_pump_loading)
        binding.pumpCapacityDetailsStatus.text =
            getString(R.string.overview_card_nab_pump_status_unavailable)
    }

    private fun displayBottomSheet() {
        displayBottomSheetDialog(
            requireActivity(),
            getString(R.string.dfm_reset_stats_success),
            getString(com.brasaren.smartwater.R.string.ok)
        ) {
            // The trailing lambda passed to the dialog reloads the pump capacity data for
            // clientId.
            getPumpCapacityData(clientId)
        }
    }

    /**
     * Update device attribute
     * @param attribute attribute name
     * @param param any
     **/
    private fun updateAttribute(attribute: String, param: Any) {
        // Each call observes a new LiveData, and only its status is logged.
        pumpCapacityDetailsViewModel.updateAttribute(
            duid = clientId,
            attribute = attribute,
            data = param
        ).observe(viewLifecycleOwner) { response ->
            Timber.d(response.status.name)
        }
    }

    private fun shouldShowContinuousBlock(): Boolean {
        // Returns false when no list has been loaded.
        return pumpCapacityDetailsViewModel.pumpCapacityList.value?.pumpIndicator == PumpIndicator.UNDERSIZED_RUNTIME
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding stale
        // views.
        _binding = null
    }
}
