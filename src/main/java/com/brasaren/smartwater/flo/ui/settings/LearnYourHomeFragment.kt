/*
 * Walks the user through three radio-button questions about a water device: PRV installation,
 * irrigation type and purchase location. When args.isIncompleteLyh is true it runs them as a
 * stepped wizard. Otherwise it edits the one list named by args.listType. onViewCreated picks a
 * view model scoped to one of two nav graphs, fills in the header, requests the list for
 * currentLisType, then observes the view model's LiveData to render it. The action button saves
 * the choice, moves currentLisType forward and calls reload. Back and close either step backwards
 * through the same state or leave the screen. currentLisType, reloadAction, isEndOfLYH and the
 * selected* fields are the state these handlers share.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsFloLyhBinding
import com.brasaren.smartwater.flo.ui.settings.list.RadioButtonAdapter
import com.brasaren.smartwater.ui.home.HomeFragmentDirections
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class LearnYourHomeFragment : Fragment() {

    /**
     * Tells the device observer registered in reload what to do once a device value arrives.
     * RELOAD_LIST fetches the list for the new step. END_LYH shows progress and sets isEndOfLYH so
     * the next successful update finishes the wizard.
     */
    private enum class ReloadAction {
        NONE, RELOAD_LIST, END_LYH
    }

    private var reloadAction: ReloadAction = ReloadAction.NONE

    private var _binding: FragmentSettingsFloLyhBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * The factory lambda is only evaluated on first access, so injection in onCreate must already
     * have set viewModelFactory.
     */
    private val floGraphViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }
    private val lyhGraphViewModel: FloViewModel by navGraphViewModels(R.id.lyh_navigation) { viewModelFactory }

    private val args: LearnYourHomeFragmentArgs by navArgs()
    private var radioButtonAdapter: RadioButtonAdapter? = null
    lateinit var floViewModel: FloViewModel
    /**
     * Starts as args.listType and is then changed by the button and back handlers; every
     * step-specific when in this class branches on it.
     */
    lateinit var currentLisType: String

    /**
     * Set by the END_LYH path of reload and read by the deviceUpdated observer in
     * updateSelectedItem to decide when to leave the wizard.
     */
    var isEndOfLYH: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so viewModelFactory is ready before anything
        // can touch the view models.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        // The callback property is initialised when the fragment is constructed, so it already
        // exists here. It is enabled from the start and tied to this fragment's lifecycle, so
        // every back press goes through callBackStack while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onCreate(savedInstanceState)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            callBackStack()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // In wizard mode the activity's action bar is hidden and the in-layout header with its
        // close button is used instead.
        if (args.isIncompleteLyh) {
            with(activity as AppCompatActivity?) {
                this?.supportActionBar?.hide()
            }
        }


        _binding = FragmentSettingsFloLyhBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentLisType = args.listType
        // Wizard mode uses the view model scoped to lyh_navigation; settings mode shares the one
        // scoped to floFragment.
        floViewModel = if (args.isIncompleteLyh) lyhGraphViewModel else floGraphViewModel
        setupUI()
        loadListInformation()
        setupObservers()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadListInformation() {
        lifecycleScope.launch {
            // Requests French content only when the default locale's language is French and
            // English otherwise. For example, fr_CA gives "fr" and de_DE gives "en".
            floViewModel.getList(
                currentLisType, if (Locale.getDefault().language == Locale.FRENCH.language) {
                    Locale.getDefault().language
                } else {
                    Locale.US.language
                }
            )

        }
    }

    /**
     * Progress values 17, 50 and 83 follow the wizard order prv → irrigation_type →
     * purchase_location. Only the last step labels the button "done". The apply blocks only run
     * side effects; the title string itself is unchanged. An unknown list type gives an empty
     * title and description and leaves the stepper and button untouched.
     */
    private fun setupUI() = with(binding) {
        llHeaderContainer.isVisible = args.isIncompleteLyh
        llStepperContainer.isVisible = args.isIncompleteLyh

        val deviceNickname = args.nickname

        val title = when (currentLisType) {
            "irrigation_type" -> {
                getString(R.string.screen_settings_flo_lyh_irrigation_title).apply {
                    binding.layoutStepper.pbSegment.progress = 50
                    updateButtonTitle(getString(com.brasaren.smartwater.R.string.action_continue))
                }
            }

            "prv" -> {
                getString(R.string.screen_settings_flo_lyh_prv_title).apply {
                    binding.layoutStepper.pbSegment.progress = 17
                    updateButtonTitle(getString(com.brasaren.smartwater.R.string.action_continue))
                }
            }

            "purchase_location" -> {
                getString(R.string.screen_settings_flo_lyh_title).apply {
                    binding.layoutStepper.pbSegment.progress = 83
                    updateButtonTitle(getString(com.brasaren.smartwater.R.string.action_done))
                }
            }

            else -> {
                ""
            }
        }

        val description = when (currentLisType) {
            "irrigation_type" -> {
                getString(R.string.screen_lyh_flo_irrigation_description, deviceNickname)
            }

            "prv" -> {
                // Unlike the other steps, the PRV text formats a fixed device-name string rather
                // than the nickname.
                getString(R.string.screen_lyh_flo_prv_description, getString(R.string.moen_water_provider_data_wizard_smart_water_device_name))
            }

            "purchase_location" -> {
                getString(R.string.screen_lyh_flo_description)
            }

            else -> {
                ""
            }
        }



        binding.layoutHeader.tvHeader.text = title
        binding.tvDevice.text = deviceNickname
        binding.tvDescription.text = description
    }

    private var selectedPurchase: String? = null
    private var selectedIrrigation: String? = null
    private var selectedPRV: String? = null

    private fun setupRecyclerView(floList: FloList) {


        // Decides which key to preselect. Outside the wizard it comes from the device's saved
        // field. In the wizard it comes from the value remembered for that step, so stepping back
        // shows the earlier choice. A null value falls back to an empty string.
        val selectedItem = when (currentLisType) {
            "purchase_location" -> {
                if (!args.isIncompleteLyh) {
                    floViewModel.device.value?.purchaseLocation
                } else {
                    selectedPurchase
                } ?: ""
            }

            "prv" -> {
                if (!args.isIncompleteLyh) {
                    floViewModel.device.value?.prvInstallation
                } else {
                    selectedPRV
                } ?: ""
            }

            "irrigation_type" -> {
                if (!args.isIncompleteLyh) {
                    floViewModel.device.value?.irrigationType
                } else {
                    selectedIrrigation
                } ?: ""
            }

            else -> ""
        }

        Timber.d("setupRecyclerView(): $currentLisType - $selectedItem")

        var hasSelection = false
        // Mutates the list items in place. Every item whose key equals selectedItem is marked, and
        // the action button is enabled only if at least one matched.
        floList.items.forEach { item ->
            if (item.key == selectedItem) {
                item.isSelected = true
                hasSelection = true
            } else {
                item.isSelected = false
            }
        }

        binding.layoutStepper.btnAction.isEnabled = hasSelection

        // A fresh adapter is built for every list delivered; the action-button handler reads
        // whichever adapter was set last.
        radioButtonAdapter = RadioButtonAdapter(floList.items, radioButtonListener)
        binding.rvContainer.apply {
            adapter = radioButtonAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * From Flo settings, a tap saves the choice at once. Otherwise the tap is recorded in the view
     * model and in the current step's selected* field, and only saved when the action button is
     * pressed.
     */
    private val radioButtonListener = RadioButtonAdapter.ItemClickListener { selectedItem ->
        lifecycleScope.launch {
            if (args.fromFloSettings) {
                updateSelectedItem(selectedItem)
            } else {
                floViewModel.updateSelectedRadioButton(selectedItem)
                updateListTypeBySelectedItem(selectedItem.key)
            }
        }
    }

    private fun setupObservers() {
        floViewModel.floList.observe(viewLifecycleOwner) { floList ->
            if (floList.items.isNotEmpty() && floList.items.first().type == currentLisType) {
                setupRecyclerView(floList = floList)
            }
        }
        floViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrEmpty()) {
                // Any non-empty message shows the same fixed error text; the message content
                // itself is not displayed.
                defaultSnackbar(msg = getString(R.string.screen_settings_flo_lyh_error_message), view = requireView())
            }
        }

        floViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            with(binding) {
                flProgressBar.isVisible = isLoading
                // While loading, the progress overlay is shown and the action button is disabled.
                layoutStepper.btnAction.isEnabled = !isLoading
            }
        }

        floViewModel.selectedRadioButton.observe(viewLifecycleOwner) { radioButtonItem ->
            if (args.fromFloSettings) return@observe
            binding.layoutStepper.btnAction.isEnabled = radioButtonItem != null
        }
    }

    private fun setupListeners() = with(binding) {
        layoutStepper.btnAction.setOnClickListener {
            // With no list rendered yet there is no adapter, and the click does nothing.
            val selectedAdapter = radioButtonAdapter ?: return@setOnClickListener

            lifecycleScope.launch {
                updateSelectedItem()
            }

            selectedAdapter.getSelected()?.let { selected ->
                Timber.d("Selected: ${selected.type} - ${selected.key}")
                // Branches on the selected item's type, not on currentLisType. prv moves to
                // irrigation_type, irrigation_type moves to purchase_location, and
                // purchase_location marks the end of the wizard.
                when (selected.type) {
                    "purchase_location" -> {
                        reloadAction = ReloadAction.END_LYH
                        reload()
                    }

                    "prv" -> {
                        currentLisType = "irrigation_type"
                        reloadAction = ReloadAction.RELOAD_LIST
                        reload()
                    }

                    "irrigation_type" -> {
                        currentLisType = "purchase_location"
                        reloadAction = ReloadAction.RELOAD_LIST
                        reload()
                    }
                }
            }

        }

        layoutHeader.ivClose.setOnClickListener {
            // Opens the exit confirmation sheet instead of leaving directly.
            showExitProvDialog()
        }

        layoutStepper.btnBack.setOnClickListener {
            callBackStack()
        }
    }

    /**
     * Refreshes the header for the new currentLisType and calls updateSelectedRadioButton with no
     * item. Each call registers one more device observer on the view lifecycle, and all of them
     * act on later device values, but only when the device is non-null and the screen is in wizard
     * mode.
     */
    private fun reload() {
        Timber.d("reload(): $currentLisType")
        setupUI()
        floViewModel.setClientId(clientId = args.serialNumber)
        floViewModel.updateSelectedRadioButton()
        floViewModel.deviceType = args.deviceType

        // LiveData delivers its current value to a new observer right away, so the reload action
        // can run immediately if a device is already loaded.
        floViewModel.device.observe(viewLifecycleOwner) { device ->
            if (device == null) return@observe
            if (!args.isIncompleteLyh) return@observe
            when (reloadAction) {
                ReloadAction.RELOAD_LIST -> {
                    loadListInformation()
                }

                ReloadAction.END_LYH -> {
                    lifecycleScope.launch {
                        // The progress overlay stays visible until the deviceUpdated observer sees
                        // a successful update and calls endLyhSetup.
                        binding.flProgressBar.isVisible = true
                        isEndOfLYH = true
                    }
                }

                ReloadAction.NONE -> Unit
            }
        }
    }

    /**
     * In the wizard, back steps from purchase_location to irrigation_type and from irrigation_type
     * to prv. From prv, or outside the wizard, it pops the screen. An unknown type consumes the
     * back press and does nothing.
     */
    private fun callBackStack() {
        Timber.d("callBackStack(): $currentLisType")
        when (currentLisType) {
            "irrigation_type" -> {
                if (args.isIncompleteLyh) {
                    currentLisType = "prv"
                    reload()
                } else {
                    findNavController().popBackStack()
                }
            }

            "prv" -> {
                findNavController().popBackStack()
            }

            "purchase_location" -> {
                if (args.isIncompleteLyh) {
                    currentLisType = "irrigation_type"
                    reload()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private suspend fun updateSelectedItem(selectedItem: FloList.Item? = null) {
        // Without an item, or when not opened from Flo settings, the view model saves its own
        // selected radio button. Otherwise the item's type and key are sent directly.
        if (selectedItem == null || !args.fromFloSettings) {
            floViewModel.radioButtonDevicePartialUpdateLYH()
        } else {
            floViewModel.devicePartialUpdateLYH(selectedItem.type, selectedItem.key)
        }

        // Adds another observer on every call. After a successful update outside the wizard, it
        // caches the device's saved field for the current step. In wizard mode it always takes the
        // "not updated" log branch.
        floViewModel.deviceUpdated.observe(viewLifecycleOwner) { isDeviceUpdated ->
            if (!isDeviceUpdated || args.isIncompleteLyh) {
                Timber.e("updateSelectedItem():: not updated.")
            } else {
                Timber.e("updateSelectedItem():: device has been updated.")
                val device = floViewModel.device.value

                when (currentLisType) {
                    "purchase_location" -> selectedPurchase = device?.purchaseLocation ?: ""
                    "prv" -> selectedPRV = device?.prvInstallation ?: ""
                    "irrigation_type" -> selectedIrrigation = device?.irrigationType ?: ""
                }
            }

            // Leaving the wizard requires both the END_LYH flag and a successful update, whichever
            // arrives last.
            if (isEndOfLYH && isDeviceUpdated) {
                binding.flProgressBar.isVisible = false
                endLyhSetup()
            }
        }
    }

    private fun endLyhSetup() {
        // Pops back to home while keeping home itself, then opens the Flo screen with the same
        // device arguments, so the wizard screens leave the back stack.
        findNavController().popBackStack(com.brasaren.smartwater.R.id.navigation_home, false)
        val directions = HomeFragmentDirections.actionNavigationHomeToFloFragment(
            nickname = args.nickname, serialNumber = args.serialNumber, deviceType = args.deviceType
        )
        findNavController().navigate(directions)
    }

    /**
     * Stores the tapped key under the current step so setupRecyclerView can restore it when the
     * user steps back.
     */
    private fun updateListTypeBySelectedItem(selectedItem: String?) {
        when (currentLisType) {
            "purchase_location" -> {
                selectedPurchase = selectedItem
            }

            "prv" -> {
                selectedPRV = selectedItem
            }

            "irrigation_type" -> {
                selectedIrrigation = selectedItem
            }
        }
    }

    private fun showExitProvDialog() {
        // The exit action pops twice, leaving this screen and the one beneath it. The sheet is
        // shown on the child fragment manager under a fixed tag.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(getString(R.string.screen_prv_installation_exit_prv)).message(getString(R.string.screen_prv_exit_sheet_description)).primary(getString(R.string.screen_prv_resume_installation)).secondary(getString(R.string.screen_prv_exit_dialog_primary)) {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }.secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red)).displayCloseButton(true).build()
            .show(childFragmentManager, "stop-lyh-completion")
    }

    private fun updateButtonTitle(title: String) {
        binding.layoutStepper.btnAction.text = title
    }
}
