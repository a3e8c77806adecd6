/*
 * Shows one faucet preset in an editable form, fills it from the navigation argument, and sends it
 * through PresetViewModel to be created, updated, deleted or tried on the device. Whenever a
 * switch changes, onCheckChanged rebuilds a VakPreset from the controls, reads its case number and
 * shows or hides the option groups for that case. The unit preference comes from DataStore, while
 * device data and the shadow's learned temperature limits come from the VakViewModel shared across
 * vak_nav_graph. These fill savedUnits, learnedMinTemp, learnedMaxTemp and isHandlelessFaucet,
 * which the temperature checks and try actions read later. Dependencies are injected in onCreate
 * before the lazily built view models are first used, and the view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaPresetApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.PresetDao
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.data.model.vak.displayAmountUnitResource
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.extensions.PREFERRED_UNITS
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.extensions.ulToGallons
import com.brasaren.smartwater.base.extensions.ulToTablespoons
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.views.TemperaturePickerButton
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.tracking.presetAdded
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentPresetVakBinding
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class PresetFragment : Fragment() {

    /**
     * Holds the inflated binding only between onCreateView and onDestroyView; binding unwraps it
     * with !!, so reading it outside that window throws.
     */
    private var _binding: FragmentPresetVakBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only inside the DataStore switchMap in onViewCreated, which is set up only when a
     * preset argument exists. The temperature callbacks read it, and reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var savedUnits: String
    /**
     * Created lazily on first access from the injected fields, so nothing may touch it before
     * onCreate has run injection.
     */
    private val viewModel: PresetViewModel by viewModels {
        PresetViewModelFactory(
            cognitoCachingCredentialsProvider,
            PresetRepository(appExecutors, presetDao, lambdaPresetApiService, lambdaDeviceOverviewService),
            dataStore
        )
    }
    /**
     * Shared by the fragments of vak_nav_graph and kept alive while that graph is on the back
     * stack.
     */
    private val parentViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) {
        vakViewModelFactory
    }
    /**
     * Refers to the same view as binding.temperatureLayout.temperatureInput and is assigned in
     * onViewCreated before any of its callbacks can fire.
     */
    private lateinit var temperaturePickerButton: TemperaturePickerButton
    private val args: PresetFragmentArgs by navArgs()

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var presetDao: PresetDao

    @Inject
    lateinit var lambdaPresetApiService: LambdaPresetApiService

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Both limits are copied from the reported shadow. A value of 0.0 counts as "not learned", and
     * isTemperatureTooHot and isTemperatureTooCold then skip that bound.
     */
    var learnedMinTemp: Double = 0.0
    var learnedMaxTemp: Double = 0.0
    /**
     * Copied from the shadow and passed to the preset dialog by tryAmount and tryPreset; it stays
     * false until a successful shadow arrives.
     */
    private var isHandlelessFaucet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that every @Inject field is set before any later
        // lifecycle step. The viewModels and navGraphViewModels factories read these fields when
        // first accessed.
        DaggerDfmDaggerComponent.factory().create(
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
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentPresetVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)?.supportActionBar?.title = args.title
        // Receives the Double that the temperature screen sends back under "temperature-result",
        // the same key the chip click below passes on, and asks the user whether to apply it.
        getNavigationResult<Double>(R.id.presetFragment, "temperature-result") {
            showResultModal(it, binding.temperatureLayout.temperatureInput)
        }

        temperaturePickerButton = binding.temperatureLayout.temperatureInput
        temperaturePickerButton.fragmentManager = requireActivity().supportFragmentManager
        // Runs when the picker reports a value. A numeric value above learnedMaxTemp or below
        // learnedMinTemp offers to switch to the "hottest" or "coldest" keyword. Example:
        // learnedMaxTemp 45.0 and selectedValue "50" give 50.0 > 45.0, so the hot popup appears.
        temperaturePickerButton.onTemperatureSelected = {
            Timber.e("Set temperature on VakPreset.Builder(): $it")
            if (isTemperatureTooHot() ) {
                // Only the text shown in the message is converted. In imperial mode it goes
                // through toFahrenheit and roundToInt; otherwise the raw picker value is shown.
                // The picker value itself is left as it is.
                val temperature = if(savedUnits == "imperial") {
                    temperaturePickerButton.selectedValue
                        .toDouble()
                        .toFahrenheit()
                        .roundToInt()
                        .toString()
                } else {
                    temperaturePickerButton.selectedValue
                }
                val message = getString(R.string.temperature_max_learned, temperature)
                val useHottest = getString(R.string.temperature_set_to_hottest)
                // Passes the hottest label as the primary button, the shown temperature as the
                // secondary label, and "hottest" as the value applied when the primary button is
                // pressed.
                showTemperaturePopUp(message, useHottest, temperature, "hottest")
            } else if (isTemperatureTooCold()) {
                val temperature = if(savedUnits == "imperial") {
                    temperaturePickerButton.selectedValue
                        .toDouble()
                        .toFahrenheit()
                        .roundToInt()
                        .toString()
                } else {
                    temperaturePickerButton.selectedValue
                }
                val message = getString(R.string.temperature_min_learned, temperature)
                val useColdest = getString(R.string.temperature_set_to_coldest)
                showTemperaturePopUp(message, useColdest, temperature, "coldest")
            }
        }

        // Stores the current selection through saveTempPreset, then opens the live temperature
        // screen with the raw picker value and the result key that the listener registered above
        // waits for.
        binding.temperatureLayout.chipTemperature.setOnClickListener {
            val selectedTemp = binding.temperatureLayout.temperatureInput.selectedValue
                // Keywords and non-imperial values pass through unchanged; only a numeric value in
                // imperial mode is converted. Because || short-circuits, savedUnits is not read
                // while "hottest" or "coldest" is selected. Example: "hottest" stays "hottest",
                // while a numeric string in imperial mode becomes its rounded Fahrenheit value as
                // text.
                val temperature = if(temperaturePickerButton.selectedValue == "hottest" || temperaturePickerButton.selectedValue == "coldest"  || savedUnits != "imperial") {
                    temperaturePickerButton.selectedValue
                } else {
                    temperaturePickerButton.selectedValue
                        .toDouble()
                        .toFahrenheit()
                        .roundToInt()
                        .toString()
                }
                viewModel.saveTempPreset(temperature)
                val action = PresetFragmentDirections.actionPresetFragmentToTemperatureMqttFragment(
                    parentViewModel.clientId,
                    selectedTemp,
                    "temperature-result"
                )
                findNavController().safeNavigate(action)
        }

        // Dropdown of amount units
        val amountUnits = resources.getStringArray(R.array.amount_units)
        val adapter = ArrayAdapter(requireContext(), com.brasaren.smartwater.R.layout.dropdown_item, amountUnits)
        (binding.amountLayout.dropdownAmount.editText as AutoCompleteTextView).apply {
            // In light mode the helper returns null, so let is skipped and the dropdown keeps its
            // default background.
            createGradientBackgroundForDarkMode()?.let { setDropDownBackgroundDrawable(it) }
            setAdapter(adapter)
        }

        // All five switches route to onCheckChanged, which derives the case from every switch
        // together. Only the state after the last change matters, not the order in which switches
        // flip.
        binding.switchAmount.setOnCheckedChangeListener { _, _ -> onCheckChanged() }
        binding.switchTemperature.setOnCheckedChangeListener { _, _ -> onCheckChanged() }
        binding.switchWaitForTemperature.setOnCheckedChangeListener { _, _ -> onCheckChanged() }
        binding.switchDispenseImmediately.setOnCheckedChangeListener { _, _ -> onCheckChanged() }
        binding.switchStopWhenTemperatureReached.setOnCheckedChangeListener { _, _ -> onCheckChanged() }
        // The label truncates the slider value to a whole percent, e.g. 42.7 shows as "42%".
        binding.sliderFlowRate.setLabelFormatter { value: Float ->
            "${value.toInt()}%"
        }
        binding.amountLayout.chipTryAmount.setOnClickListener { tryAmount() }
        // The button stays disabled until tryPreset re-enables it, which happens on the too-small
        // path or when updateShadow reports SUCCESS or ERROR.
        binding.btnTryPreset.setOnClickListener {
            it.isEnabled = false
            tryPreset()
        }
        binding.btnDelete.setOnClickListener { deletePreset() }
        binding.btnSave.setOnClickListener { saveOrPopup() }
        binding.btnWaitForTempInfo.setOnClickListener {
            val title = getString(R.string.wait_until_the_temperature_is_reached_ends_dispense)
            val message = getString(R.string.vak_wait_to_receive_the_desired_temperature_before_it_starts_to_dispense)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "wait-for-temp-info")
        }
        binding.btnDispenseImmediatelyInfo.setOnClickListener {
            val title = getString(R.string.dispense_immediately_ignore_current_temperature)
            val message = getString(R.string.vak_dispense_immediately_will_start_the_faucet_immediately)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "dispense-immediately-info")
        }

        // A missing or blank presetId means a new preset. The temperature starts at the coldest
        // label, and the delete button reads "stop", which matches deletePreset stopping the
        // faucet in that case.
        if (args.preset?.presetId.isNullOrBlank()) {
            binding.temperatureLayout.temperatureInput.text = getString(com.brasaren.smartwater.R.string.coldest)
            binding.btnDelete.text = getString(R.string.stop)
        }

        // Only an existing preset argument sets up the unit flow and setupUI. Without one, the
        // form keeps its layout defaults and savedUnits stays unassigned.
        args.preset?.let { existingPreset ->
            val vakPreset = VakPreset.fromPreset(existingPreset).apply {
                nickname = existingPreset.nickname
                presetId = existingPreset.presetId
            }

            Timber.e("Nickname: ${vakPreset.nickname}")
            Timber.e("Case Number: ${vakPreset.caseNumber}")
            Timber.e("Units: ${vakPreset.amount?.unit}")
            Timber.e("Display: ${vakPreset.amount?.display}")
            Timber.e("Volume: ${vakPreset.amount?.getVolume()}")

            // Units are read from the PREFERRED_UNITS key. A missing value falls back to "imperial" below.
            val unitFlow = dataStore.data.map { preferences -> preferences[PREFERRED_UNITS] }
            // For each unit emission, the unit (or "imperial" when unset) is first pushed into the
            // picker and savedUnits, and then the source switches to the shared device LiveData.
            // By the time the observer below runs, both already hold that unit.
            val savedUnitsToTemperaturePickerButton = unitFlow.asLiveData().switchMap { units ->
                Timber.e("Datastore unit is ${units}")
                temperaturePickerButton.units = units ?: "imperial"
                savedUnits = units ?: "imperial"
                parentViewModel.device
            }
            // For each device result, a successful one hands its clientId to the view model and
            // records a device view. Then, if viewModel.device already has a value, that value
            // becomes the temperature text; otherwise the form is filled from the preset. So
            // setupUI runs again on each emission while viewModel.device stays null.
            savedUnitsToTemperaturePickerButton.observe(viewLifecycleOwner) { resource ->
                if (resource.status == Status.SUCCESS) {
                    resource.data?.let {
                        viewModel.setClientId(it.clientId)
                        TrackingManager.deviceViewed(requireContext(),it.deviceType, it.clientId, ScreenName.PRESETS)
                    }
                }
                if(viewModel.device.value != null) {
                    binding.temperatureLayout.temperatureInput.text = viewModel.device.value
                } else {
                    setupUI(vakPreset)
                }
            }
        }

        // A successful shadow refreshes the learned limits and the handleless flag. A response
        // without a reported section returns early and keeps the previous values. resource.data!!
        // throws if a SUCCESS carries null data.
        parentViewModel.shadow.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                val json = AppUtils.fromJson<VakShadowResponse>(resource.data!!)
                val shadow = json.state.reported
                shadow ?: return@observe
                learnedMaxTemp = shadow.learnedMaxTemp
                learnedMinTemp = shadow.learnedMinTemp
                Timber.d("response => $json")
                isHandlelessFaucet = json.state.isHandlelessFaucet
            }
        }
    }

    /**
     * Creates a gradient background for the dropdown in dark mode.
     */
    private fun createGradientBackgroundForDarkMode(): Drawable? {
        // The gradient is built only in dark mode; the corner radius of 8 goes through the px
        // extension before use as a float.
        return if (binding.root.isDarkMode()) {
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf("#2E4668".toColorInt(), "#173155".toColorInt(), "#173155".toColorInt())
            ).apply {
                cornerRadius = 8.px.toFloat()
            }
        } else {
            null
        }
    }

    /**
     * Sets up the UI with the provided `VakPreset`.
     */
    private fun setupUI(preset: VakPreset) = with(binding) {
        binding.inputNickname.apply {
            setText(preset.nickname)
            // Checks every edit. Blank text while focused gets the must-be-filled error, and any
            // character that is neither a letter nor whitespace gets the letters-only error; e.g.
            // "Tea 2" fails on the '2'. validateSaveButton then enables Save only while no error
            // is set.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    text?.let { t ->
                        binding.inputLayoutNickname.error = when {
                            t.isBlank() && isFocused -> getString(R.string.error_message_nickname_must_be_filled)
                            t.any { !it.isLetter() && !it.isWhitespace() } -> getString(R.string.error_message_nickname_must_contain_only_letters)
                            else -> null
                        }
                    }
                    validateSaveButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // The counter and helper text show only while focused. On losing focus the text is
            // trimmed, and setText runs the watcher again. Because the blank check needs
            // isFocused, a blank nickname has no error once focus is gone.
            setOnFocusChangeListener { _, hasFocus ->
                binding.inputLayoutNickname.isCounterEnabled = hasFocus
                binding.inputLayoutNickname.isHelperTextEnabled = hasFocus
                if (!hasFocus) setText(text?.trim())
            }
        }

        // as? yields null for any other edit text type, and every later ?. call on it then does
        // nothing.
        val autoCompleteTextView = binding.amountLayout.dropdownAmount.editText as? AutoCompleteTextView
        val presetAmount = preset.amount
        if (presetAmount != null) {
            binding.amountLayout.inputAmount.setText(presetAmount.display)
            // The stored unit is lowercased and mapped to a string resource, and the first
            // character is title-cased with Locale.ROOT. Passing false to setText fills the field
            // without running the adapter filter.
            val displayAmountUnitResource = displayAmountUnitResource(presetAmount.unit.lowercase())
            autoCompleteTextView?.setText(getString(displayAmountUnitResource).replaceFirstChar { char -> char.titlecase(Locale.ROOT) }, false)
        }

        // With no stored amount, or no dropdown view, the unit comes from DataStore: fl_oz for
        // "imperial" and liters for any other value. The coroutine runs in viewLifecycleOwner
        // scope, so it is cancelled with the view.
        if (presetAmount == null || autoCompleteTextView == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                val savedUnit = dataStore.getUnit()
                if(savedUnit == "imperial") {
                    autoCompleteTextView?.setText(getString(R.string.fl_oz), false)
                } else {
                    autoCompleteTextView?.setText(getString(R.string.liters), false)
                }
            }
        }

        // Each optional field replaces the control only when present; null keeps the current
        // state. setSwitches may still overwrite the switches afterwards.
        preset.temperature?.let {
            temperaturePickerButton.selectedValue = it
        }

        preset.flowRate?.let { flowRate ->
            sliderFlowRate.value = flowRate.toInt().toFloat()
        }

        // Changing isChecked here fires the listeners set in onViewCreated, so onCheckChanged can
        // run several times while the form fills.
        preset.waitToReachTemperature?.let {
            switchWaitForTemperature.isChecked = it
        }

        preset.stopWhenTemperatureReached?.let {
            switchStopWhenTemperatureReached.isChecked = it
        }

        preset.dispenseImmediately?.let {
            switchDispenseImmediately.isChecked = it
        }

        // The argument's case number takes priority, and the one carried by the VakPreset is used
        // only when it is null.
        val caseNumber = args.preset?.caseNumber ?: preset.caseNumber

        setSwitches(caseNumber, preset)

    }

    /**
     * Forces switch states and visibility for each known case. INVISIBLE keeps a switch's space,
     * while GONE removes it. An unknown case changes no switch. Listeners fire only on a real
     * state change, so the final onCheckChanged call makes sure the groups are recomputed even
     * when nothing flipped.
     */
    private fun setSwitches(caseNumber: String, preset: VakPreset) {
        Timber.e("setSwitches($caseNumber)")
        when (caseNumber) {
            "1" -> {
                binding.switchAmount.isChecked = true
                binding.switchTemperature.isChecked = true
                binding.switchWaitForTemperature.isChecked = true
                binding.switchDispenseImmediately.visibility = View.INVISIBLE
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "2a" -> {
                // In case "2a" both switches are hidden but forced on, so the user can't remove
                // amount or temperature.
                binding.switchAmount.visibility = View.INVISIBLE
                binding.switchTemperature.visibility = View.INVISIBLE
                binding.switchAmount.isChecked = true
                binding.switchTemperature.isChecked = true
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "2b" -> {
                // In "2b" the amount and temperature switches follow what the preset holds, e.g. a
                // preset without temperature leaves the temperature switch off.
                binding.switchAmount.isChecked = preset.amount != null
                binding.switchTemperature.isChecked = preset.temperature != null
                binding.switchWaitForTemperature.isChecked = true
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "3" -> {
                // Cases "3" and "4" set identical switch states.
                binding.switchAmount.isChecked = false
                binding.switchTemperature.isChecked = true
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = true
            }
            "4" -> {
                binding.switchAmount.isChecked = false
                binding.switchTemperature.isChecked = true
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = true
            }
            "5a" -> {
                // In "5a" the temperature switch and its label are removed from the layout, and
                // amount is forced on behind an invisible switch.
                binding.switchTemperature.visibility = View.GONE
                binding.tvTemperatureLabel.visibility = View.GONE
                binding.switchAmount.visibility = View.INVISIBLE
                binding.switchAmount.isChecked = true
                binding.switchTemperature.isChecked = false
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "5b" -> {
                binding.switchAmount.isChecked = true
                binding.switchTemperature.isChecked = false
                binding.switchWaitForTemperature.isChecked = false
                // In "5b" dispense-immediately is forced on and its switch removed, so it can't be
                // turned off from this screen.
                binding.switchDispenseImmediately.isChecked = true
                binding.switchDispenseImmediately.visibility = View.GONE
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "6" -> {
                binding.switchAmount.isChecked = preset.amount != null
                binding.switchTemperature.isChecked = preset.temperature != null
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
            "7" -> {
                // In "7" both main switches and their labels are removed, and every option is
                // turned off.
                binding.switchAmount.visibility = View.GONE
                binding.tvAmountLabel.visibility = View.GONE
                binding.switchTemperature.visibility = View.GONE
                binding.tvTemperatureLabel.visibility = View.GONE
                binding.switchAmount.isChecked = false
                binding.switchTemperature.isChecked = false
                binding.switchWaitForTemperature.isChecked = false
                binding.switchDispenseImmediately.isChecked = false
                binding.switchStopWhenTemperatureReached.isChecked = false
            }
        }

        onCheckChanged()
    }

    /**
     * Builds a throwaway preset from the current controls only to read its case number, then shows
     * the amount and temperature groups from their switches. Turning temperature off also clears
     * stop-when-reached; if that switch was on, its listener runs this method once more, nested.
     */
    private fun onCheckChanged(): Unit = with(binding) {
        val caseNumber = buildPreset(temperaturePickerButton.selectedValue).caseNumber
        Timber.e("onCheckChanged_Case($caseNumber)")
        val dispenseExactAmountSwitch = switchAmount.isChecked
        val maintainTemperatureSwitch = switchTemperature.isChecked

        if (dispenseExactAmountSwitch) groupAmount.visibility = View.VISIBLE
        else if (!dispenseExactAmountSwitch) {
            groupAmount.visibility = View.GONE
        }

        if (maintainTemperatureSwitch){
            groupTemperature.visibility = View.VISIBLE
        }
        else if (!maintainTemperatureSwitch) {
            binding.switchStopWhenTemperatureReached.isChecked = false
            groupTemperature.visibility = View.GONE
        }

        // Each helper chooses one group by case. Example: "2b" shows wait-to-reach and
        // dispense-immediately but hides stop-when-reached and the flow-rate slider; "3" shows
        // stop-when-reached and the slider.
        showWaitToReachTemperature(caseNumber)
        showDispenseWaterImmediately(caseNumber)
        showStopWaterWhenReached(caseNumber)
        showFlowRateSlider(caseNumber)
    }

    /**
     * The wait-to-reach group shows only for cases "1", "2a" and "2b".
     */
    private fun showWaitToReachTemperature(caseNumber: String) {
        when (caseNumber) {
            "1",
            "2a",
            "2b" -> {
                binding.waitToReachTemperatureGroup.visibility = View.VISIBLE
            }
            else -> {
                binding.waitToReachTemperatureGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Dispense-immediately shows only for cases "2a", "2b", "5a" and "5b".
     */
    private fun showDispenseWaterImmediately(caseNumber: String) {
        when (caseNumber) {
            "2a",
            "2b",
            "5a",
            "5b" -> {
                binding.dispenseImmediatelyGroup.visibility = View.VISIBLE
            }
            else -> {
                binding.dispenseImmediatelyGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Stop-when-reached shows only for cases "3" and "4".
     */
    private fun showStopWaterWhenReached(caseNumber: String) {
        when (caseNumber) {
            "3",
            "4" -> {
                binding.stopWhenTemperatureReachedGroup.visibility = View.VISIBLE
            }
            else -> {
                binding.stopWhenTemperatureReachedGroup.visibility = View.GONE
            }
        }
    }

    /**
     * The flow-rate slider shows only for cases "6" and "3".
     */
    private fun showFlowRateSlider(caseNumber: String) {
        when(caseNumber) {
            "6",
            "3" -> {
                binding.groupFlowRate.visibility = View.VISIBLE
            }
            else -> {
                binding.groupFlowRate.visibility = View.GONE
            }
        }
    }

    /**
     * Reads every control at call time, so the result always reflects the current UI. With the
     * amount switch on, the text is parsed, and unparseable text becomes 0.0 while keeping the raw
     * text as display; e.g. "abc" gives 0.0 shown as "abc". Otherwise the slider gives the flow
     * rate. Temperature is added only while its switch is on, and the argument's presetId is
     * copied so an edit targets the same preset.
     */
    private fun buildPreset(temperature: String): VakPreset = with(binding){
        val nickname = binding.inputNickname.text.toString().trim()
        val amount = amountLayout.inputAmount.text.toString()
        val slideValue = sliderFlowRate.value.toInt()
        val dispenseImmediately = switchDispenseImmediately.isChecked
        val waitToReachTemperature = switchWaitForTemperature.isChecked
        val stopWhenTemperatureReached = switchStopWhenTemperatureReached.isChecked
        val maintainTemperature = switchTemperature.isChecked
        val dispenseExactAmount = switchAmount.isChecked

        return VakPreset.Builder()
            .dispenseImmediately(dispenseImmediately)
            .waitToReachTemperature(waitToReachTemperature)
            .stopWhenTemperatureReached(stopWhenTemperatureReached)
            .apply {
                if (dispenseExactAmount) {
                    amount(VakPreset.Amount(amount.toDoubleOrNull() ?: 0.0, getAmountUnit(), amount))
                } else {
                    flowRate(slideValue)
                }
            }
            .apply { if(maintainTemperature) {
                temperature(temperature)
            } }
            .build()
            .also { vakPreset ->
                vakPreset.nickname = nickname
                args.preset?.let { vakPreset.presetId = it.presetId }
            }
    }

    /**
     * Compares the lowercased unit text with each localized unit name and returns the fixed key
     * for the match. Text that matches none of them gives an empty unit.
     */
    private fun getAmountUnit(): String {
        val inputUnit = binding.amountLayout.inputUnit.text.toString().lowercase()
        return when (inputUnit) {
            getString(com.brasaren.smartwater.R.string.tablespoons) -> "tablespoons"
            getString(com.brasaren.smartwater.R.string.milliliters) -> "milliliters"
            getString(com.brasaren.smartwater.R.string.ounces) -> "ounces"
            getString(com.brasaren.smartwater.R.string.cups) -> "cups"
            getString(com.brasaren.smartwater.R.string.pints) -> "pints"
            getString(com.brasaren.smartwater.R.string.liters) -> "liters"
            getString(com.brasaren.smartwater.R.string.quarts) -> "quarts"
            getString(com.brasaren.smartwater.R.string.gallons) -> "gallons"
            else -> ""
        }
    }

    /**
     * Tries the typed amount alone as case "5a", whatever the switches say. Too small shows a
     * dialog and sends nothing. Otherwise it opens the preset dialog and then sends a dispense
     * command carrying the amount's volume through updateShadow.
     */
    private fun tryAmount() {
        val amountText = binding.amountLayout.inputAmount.text.toString()
        val amount = VakPreset.Amount(amountText.toDoubleOrNull() ?: 0.0, getAmountUnit(), amountText)
        val vakPreset = VakPreset.Builder().amount(amount).build().toPreset("5a")
        if (isAmountTooSmall(amount.getVolume())) {
            val title = getString(R.string.dispense_too_small)
            val message = getString(R.string.dispense_amount_temperature_smaller)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "invalid")
        } else {
            val map = hashMapOf(
                "command" to "dispense",
                "commandSrc" to "app",
                "volume" to amount.getVolume()
            )
            Timber.e("TRY AMOUNT $map")
            val title = getString(R.string.preset_popup_title)
            val action =
                PresetFragmentDirections.actionPresetFragmentToMoenPresetDialogFragment(
                    title,
                    vakPreset,
                    isHandlelessFaucet = isHandlelessFaucet,
                    )
            findNavController().safeNavigate(action)

            viewModel.updateShadow(map)

        }
    }

    /**
     * Tries the whole form. When the amount switch is off, amount is null and the size check
     * returns false.
     */
    private fun tryPreset() {
        val preset = buildPreset(temperaturePickerButton.selectedValue)
        Timber.e("VakPreset ${preset.caseNumber}")
        Timber.e("TRY PRESET " + preset.toMap())

        if (isAmountTooSmall(preset.amount?.getVolume())) {
            binding.btnTryPreset.isEnabled = true
            val title = getString(R.string.preset_too_small)
            val message = getString(R.string.dispense_amount_temperature_smaller)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "invalid")
            return
        } else {
            // Each click adds a new observer to the LiveData that updateShadow returns. Any status
            // other than SUCCESS or ERROR only logs, so the button stays disabled until one of
            // those arrives.
            viewModel.updateShadow(preset.toMap()).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.btnTryPreset.isEnabled = true
                        val presetFinal = preset.toPreset()
                        val title = getString(R.string.preset_popup_title)
                        val action =
                            PresetFragmentDirections.actionPresetFragmentToMoenPresetDialogFragment(
                                title,
                                presetFinal,
                                isHandlelessFaucet = isHandlelessFaucet,
                            )
                        findNavController().safeNavigate(action)
                    }
                    Status.ERROR -> {
                        binding.btnTryPreset.isEnabled = true
                    }
                    else -> {
                        Timber.d(resource.status.toString())
                    }
                }
            }
        }
    }

    private fun validateSaveButton() {
        with(binding) {
            btnSave.isEnabled = inputLayoutNickname.error == null
        }
    }

    /**
     * Checks run in order: blank required amount, then too large, then too small, then save.
     * Putting the blank check first gives empty text the "needs to be added" message instead of
     * the too-small one its 0.0 volume would trigger. An amount switched off yields null volume,
     * which passes both size checks.
     */
    private fun saveOrPopup() {
        val preset = buildPreset(temperaturePickerButton.selectedValue)

        if (isRequiredPresetAmountBlank()) {
            val title = getString(R.string.oops)
            val message = getString(R.string.dispense_amount_needs_to_be_added)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "invalid")
        } else if (isAmountTooLarge(preset.amount?.getVolume())) {
            val title = getString(R.string.oops)
            val message =
                getString(R.string.dispense_amount_must_be)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "invalid")
        } else if (isAmountTooSmall(preset.amount?.getVolume())) {
            val title = getString(R.string.oops)
            val message = getString(R.string.dispense_amount_temperature_smaller)
            val gotIt = getString(R.string.got_it)
            val dialog = MoenDialogModal.Builder()
                .title(title)
                .message(message)
                .primary(gotIt)
                .build()
            dialog.show(requireActivity().supportFragmentManager, "invalid")
        } else {
            saveOrUpdatePreset(preset)
        }
    }

    /**
     * positiveButton and negativeButton are only labels. Only the primary button has an action
     * here, and it writes positiveTemperatureInput into the picker.
     */
    private fun showTemperaturePopUp(
        message: String,
        positiveButton: String,
        negativeButton: String,
        positiveTemperatureInput: String
    ) {
        val dialog = MoenDialogModal.Builder()
            .message(message)
            .primary(positiveButton) {
                binding.temperatureLayout.temperatureInput.selectedValue = positiveTemperatureInput
            }
            .secondary(negativeButton)
            .build()
        dialog.show(requireActivity().supportFragmentManager, "invalid")
    }


    /**
     * Shows loading, then updates when the argument has a non-blank presetId and creates
     * otherwise. let returns Unit, which is non-null, so the elvis calls savePreset only when the
     * chain before it is null.
     */
    private fun saveOrUpdatePreset(preset: VakPreset) {
        showLoadingView()
        args.preset?.presetId?.takeIf { it.isNotBlank() }?.let {
            updatePreset(preset.toPreset())
        } ?: savePreset(preset)
    }

    /**
     * On success, clears the fields, records the new preset (an unnamed one as ""), and pops back
     * to vak_nav_graph's start.
     */
    private fun savePreset(preset: VakPreset) {
        viewModel.create(preset.toMap(true)).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    clearFields()
                    TrackingManager.presetAdded(requireContext(), preset.nickname ?: "", "vak")
                    // Pops back to the graph's root while keeping vak_nav_graph itself on the
                    // stack.
                    findNavController().popBackStack(R.id.vak_nav_graph, false)
                }

                Status.ERROR -> handleError(resource.message)
                else -> Timber.e(resource.status.name)
            }
        }
    }

    /**
     * Tries to read the message as a LambdaResponse JSON and show its errorMessage. If parsing or
     * the field access throws, the raw message is shown instead.
     */
    private fun handleError(message: String?) {
        try {
            val lambdaResponse = Gson().fromJson(message, LambdaResponse::class.java)
            showErrorView(lambdaResponse.errorMessage)
        } catch (e: Exception) {
            showErrorView(message)
        }
    }

    /**
     * On success, leaves the screen with navigateUp; errors go through handleError.
     */
    private fun updatePreset(preset: Preset) {
        viewModel.update(preset).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> findNavController().navigateUp()
                Status.ERROR -> handleError(resource.message)
                else -> Timber.e(resource.status.name)
            }
        }
    }

    /**
     * Without a presetId the button acts as "stop" and halts the faucet. Otherwise deletion uses
     * args.id, not the preset's presetId, and a null args.id does nothing.
     */
    private fun deletePreset() {
        if (args.preset?.presetId.isNullOrBlank()) {
            stopFaucet()
        } else {
            args.id?.let { showConfirmDeleteDialog(it) }
        }
    }

    /**
     * Sends a stop command marked as coming from the app, and pops to vak_nav_graph's start once
     * it succeeds.
     */
    private fun stopFaucet() {
        Timber.d("stopFaucet was called...")
        val map = hashMapOf(
            Pair("command", "stop"),
            Pair(
                "commandSrc",
                "app"
            ),
        )
        viewModel.updateShadow(map).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> navigateBack()
                Status.ERROR -> handleError(resource.message)
                else -> Timber.d(resource.status.name)
            }
        }
    }

    private fun navigateBack() {
        Timber.d("Popping the backstack")
        findNavController().popBackStack(R.id.vak_nav_graph, false)
    }

    private fun showConfirmDeleteDialog(presetId: String) {
        val dialog = MoenDialogModal.Builder(TYPE.CONFIRMATION)
            .title(getString(R.string.delete_preset))
            .message(getString(R.string.are_you_sure_you_want_to_permanently_delete_this_preset))
            .primary(getString(R.string.delete)) {
                // Leaves when the fragment's view is gone, because viewLifecycleOwner below throws
                // without a view.
                view ?: return@primary
                viewModel.delete(presetId).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> findNavController().navigateUp()
                        Status.ERROR -> handleError(resource.message)
                        else -> Timber.e(resource.status.name)
                    }
                }
            }
            .secondary(getString(com.brasaren.smartwater.R.string.cancel))
            .build()
        dialog.show(requireActivity().supportFragmentManager, "delete-preset")
    }

    /**
     * The unit is read inside a coroutine before formatting. Example: result 42.6 in metric shows
     * as "43" with the Celsius symbol, but Yes stores "42.6", the unrounded Double text, in the
     * picker.
     */
    private fun showResultModal(
        result: Double,
        view: TemperaturePickerButton
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val temperature = if (dataStore.getUnit() == "imperial") {
                getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    result.toFahrenheit().roundToInt().toString()
                )
            } else {
                getString(
                    com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                    result.roundToInt().toString()
                )
            }
            val dialog = MoenDialogModal.Builder()
                .title(getString(com.brasaren.smartwater.R.string.update_temperature_title))
                .message(getString(com.brasaren.smartwater.R.string.update_temperature_message_preset, temperature))
                .primary(getString(com.brasaren.smartwater.R.string.yes)) {
                    view.selectedValue = result.toString()
                }
                .secondary(getString(com.brasaren.smartwater.R.string.no))
                .build()
            dialog.show(childFragmentManager, "result-modal")
        }
    }

    /**
     * An empty amount counts as missing only while the amount switch is on.
     */
    private fun isRequiredPresetAmountBlank(): Boolean {
        return binding.switchAmount.isChecked && binding.amountLayout.inputAmount.text.isNullOrBlank()
    }

    /**
     * Null volume is never too large. The comparison is inclusive, so a volume exactly at the
     * resource maximum is rejected.
     */
    private fun isAmountTooLarge(volume: Int?): Boolean {
        volume?.let {
            val gallons = it.ulToGallons()
            Timber.e("GALLONS IS $gallons")
            val maxGallons = resources.getInteger(R.integer.maximum_allowed_gallons_dispense_amount)
            return gallons >= maxGallons
        }
        return false
    }

    /**
     * Null volume is never too small. The comparison is inclusive, so exactly one tablespoon is
     * rejected.
     */
    private fun isAmountTooSmall(volume: Int?): Boolean {
        volume?.let {
            val tablespoons = it.ulToTablespoons()
            Timber.e("TABLESPOONS IS $tablespoons")
            return tablespoons <= 1
        }
        return false
    }

    private fun isTemperatureTooHot(): Boolean {
        return (temperaturePickerButton.selectedValue != "coldest" && temperaturePickerButton.selectedValue != "hottest")
                && learnedMaxTemp != 0.0 && (temperaturePickerButton.selectedValue.toDouble() > learnedMaxTemp)
    }

    /**
     * Mirrors isTemperatureTooHot against learnedMinTemp, e.g. min 15.0 and selectedValue "10"
     * give 10.0 < 15.0, so it returns true.
     */
    private fun isTemperatureTooCold(): Boolean {
        return (temperaturePickerButton.selectedValue != "hottest" && temperaturePickerButton.selectedValue != "coldest")
                && learnedMinTemp !=0.0 && (temperaturePickerButton.selectedValue.toDouble() < learnedMinTemp)
    }

    /**
     * Runs after a successful create; it clears the amount text and unit, and resets the
     * temperature to "hottest".
     */
    private fun clearFields() {
        binding.amountLayout.inputAmount.text.clear()
        binding.amountLayout.inputUnit.text.clear()
        binding.temperatureLayout.temperatureInput.selectedValue = "hottest"
    }

    /**
     * Blanks the Save text, shows the progress indicator and hides any earlier error message.
     */
    private fun showLoadingView(): Unit = with(binding) {
        btnSave.text = getString(com.brasaren.smartwater.R.string.empty)
        progress.visibility = View.VISIBLE
        tvErrorMessage.visibility = View.GONE
    }

    /**
     * Hides progress, sets the Save text to the oops string and shows the message, which may be
     * null.
     */
    private fun showErrorView(message: String?): Unit = with(binding) {
        btnSave.text = getString(R.string.oops)
        progress.visibility = View.GONE
        tvErrorMessage.visibility = View.VISIBLE
        tvErrorMessage.text = message
    }

    /**
     * Releases the binding. Observers registered on viewLifecycleOwner stop with the view, so none
     * of them reaches the null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
