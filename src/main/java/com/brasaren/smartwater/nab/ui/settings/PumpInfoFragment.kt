/*
 * Edits the details of one device's main pump or backup pump, chosen by args.primary, and sends
 * the result to NabSettingsViewModel whenever the fragment pauses. onCreate injects the
 * dependencies that the lazily built view model needs. onViewCreated wires the chips, checkbox,
 * date picker and crock-diameter slider and text field. It then starts a coroutine that loads the
 * unit preference, sets the slider bounds and fills the fields from args.pumpInfo. The slider and
 * the text field stay in step because getUpdateOption parses the text into a SliderUpdateOption
 * and updateCrockDiameterSlider applies it. unitPreference is shared by all of these and stays
 * "metric" until the coroutine has read the stored unit.
 */
package com.brasaren.smartwater.nab.ui.settings

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.android.material.chip.Chip
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.extensions.appendUnitSufix
import com.brasaren.smartwater.base.extensions.centimetersToInch
import com.brasaren.smartwater.base.extensions.convertDateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertISODateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertMonthDateYearToISODate
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.inchToCentiMeters
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.showDatePickerDialog
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.SliderUpdateOption
import com.brasaren.smartwater.base.utils.getBackupPumpTestFrequencyItems
import com.brasaren.smartwater.base.utils.getBatteryWaterLevelCheckReminderItems
import com.brasaren.smartwater.base.utils.getCrockDiameterMaxValue
import com.brasaren.smartwater.base.utils.getCrockDiameterMinValue
import com.brasaren.smartwater.base.utils.isValidCrockDiameter
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.databinding.FragmentPumpInfoBinding
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

class PumpInfoFragment : Fragment() {

    /**
     * The view model is scoped to nab_nav_graph, so every destination in that graph gets the same
     * instance. The factory lambda runs only on first access and reads the injected lateinit
     * fields, so nothing may touch viewModel before onCreate has injected them.
     */
    private val viewModel: NabSettingsViewModel by navGraphViewModels(com.brasaren.smartwater.nab.R.id.nab_nav_graph) {
        NabSettingsViewModelFactory(
            NabDeviceRepository(appExecutors, lambdaNabApiService, deviceDao),
            cognitoCachingCredentialsProvider,
            dataStore
        )
    }

    /**
     * Read in onViewCreated through getUnit for the unit preference, and also passed to the view
     * model factory.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>
    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the non-null assertion.
     */
    private var _binding: FragmentPumpInfoBinding? = null
    private val binding get() = _binding!!
    private val args: PumpInfoFragmentArgs by navArgs()

    /**
     * Decides the slider bounds, the unit suffix and whether diameters are converted to or from
     * inches. It is replaced asynchronously in onViewCreated, so code that runs earlier sees
     * "metric".
     */
    private var unitPreference = "metric"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection runs before super.onCreate, so the lateinit fields are set before any
        // later lifecycle callback or the view model factory reads them.
        DaggerDfmDaggerComponent
            .factory()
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
        _binding = FragmentPumpInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.supportActionBar?.title = args.title

        // setupMenu assumes the views passed in are Chips, because its item click casts the anchor
        // to Chip.
        setupMenu(binding.chipTestFrequency, requireContext().getBackupPumpTestFrequencyItems())

        setupMenu(
            binding.chipRefillReminder,
            requireContext().getBatteryWaterLevelCheckReminderItems()
        )

        // The listener is registered before the coroutine assigns isChecked from saved data, so a
        // loaded value that changes the checkbox also shows or hides the refill card.
        binding.checkboxRequiresWater.setOnCheckedChangeListener { _, isChecked ->
            binding.cardRefillReminder.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // The picked date is shown in month-date-year form; updateAttribute later turns this text
        // back into ISO form before sending it.
        binding.inputInstallDate.setOnClickListener {
            showDatePickerDialog(
                binding.root.isDarkMode(),
                R.style.ThemeOverlay_App_DatePicker
            ) { date ->
                binding.inputInstallDate.setText(convertDateToMonthDateYearFormat(date))
            }
        }

        // Only drags made by the user rewrite the text, so the slider value set in
        // updateCrockDiameterSlider does not feed back here. For example, dragging to 50 in metric
        // writes "50" with the unit suffix, getUpdateOption parses it as Typical(50), and the
        // labels are then reset.
        binding.sliderCrockDiameter.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                binding.inputCrockDiameter.setText(
                    value.toInt().toString()
                        .appendUnitSufix(unitPreference)
                )
                updateCrockDiameterSlider(option = getUpdateOption())
            }
        }

        // Pressing Done hides the keyboard and commits the typed diameter to the slider. Returning
        // true consumes the action, and any other action falls through to default handling.
        binding.inputCrockDiameter.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.run { view?.hideKeyboard() }
                updateCrockDiameterSlider(option = getUpdateOption())
                true
            } else {
                false
            }
        }

        // A backup pump has no crock diameter to edit, so that card is hidden and the backup-only
        // controls are shown.
        if (!args.primary) {
            binding.cardCrockDiameter.isVisible = false
            binding.layoutBackupPump.isVisible = true
        }

        // Tied to the view lifecycle so the coroutine is cancelled when the view is destroyed,
        // which keeps the binding accesses inside it valid.
        viewLifecycleOwner.lifecycleScope.launch {
            unitPreference = dataStore.getUnit() ?: "metric"

            // Imperial bounds are 18 to 24 and metric bounds are 46 to 61. The thumb starts at the
            // lower bound until saved data moves it.
            if (unitPreference == "imperial") {
                binding.sliderCrockDiameter.valueFrom = 18f
                binding.sliderCrockDiameter.valueTo = 24f
                binding.sliderCrockDiameter.value = 18f
                binding.inputCrockDiameter.hint = "18"
                binding.tvCrockDiameterMin.text = "18"
                binding.tvCrockDiameterMax.text = "24"
            } else {
                binding.sliderCrockDiameter.valueFrom = 46f
                binding.sliderCrockDiameter.valueTo = 61f
                binding.sliderCrockDiameter.value = 46f
                binding.inputCrockDiameter.hint = "46"
                binding.tvCrockDiameterMin.text = "46"
                binding.tvCrockDiameterMax.text = "61"
            }

            // If pumpInfo is null, or the pump being edited has no saved entry, only the install
            // date is filled, with today's date.
            args.pumpInfo?.let {
                if (args.primary) {
                    it.main?.let { main ->
                        binding.inputManufacturer.setText(main.manufacturer)
                        binding.inputModel.setText(main.model)
                        binding.inputInstallDate.setText(
                            convertISODateToMonthDateYearFormat(main.installDate)
                        )
                        // The stored diameter is handled as inches. In metric it is converted with
                        // inchToCentiMeters and rounded to the nearest whole number, while in
                        // imperial toInt drops any fraction, so 18.9 shows as 18.
                        if (unitPreference == "metric") {
                            binding.inputCrockDiameter.setText(
                                main.crockDiameter.inchToCentiMeters().roundToInt().toString()
                                    .appendUnitSufix(unitPreference)
                            )

                        } else {
                            binding.inputCrockDiameter.setText(
                                main.crockDiameter.toInt().toString()
                                    .appendUnitSufix(unitPreference)
                            )
                        }
                        // Re-parses the text just written so the slider and its labels match the
                        // loaded diameter.
                        updateCrockDiameterSlider(getUpdateOption())
                    } ?: binding.inputInstallDate.setText(
                        convertDateToMonthDateYearFormat(Date())
                    )
                }
                if (!args.primary) {
                    it.backup?.let { backupPump ->
                        binding.inputManufacturer.setText(backupPump.manufacturer)
                        binding.inputModel.setText(backupPump.model)
                        binding.inputInstallDate.setText(
                            convertISODateToMonthDateYearFormat(backupPump.installDate)
                        )
                        binding.checkboxRequiresWater.isChecked =
                            backupPump.batteryNeedsWater

                        // Saved values are sent lowercased by updateAttribute, so the first letter
                        // is capitalized here to show them in chip form.
                        binding.chipRefillReminder.text =
                            backupPump.batteryWaterLevelCheckReminder.capitalize(Locale.ROOT)
                        binding.chipTestFrequency.text =
                            backupPump.pumpTestFrequency.capitalize(Locale.ROOT)
                    } ?: binding.inputInstallDate.setText(
                        convertDateToMonthDateYearFormat(Date())
                    )
                }
            } ?: binding.inputInstallDate.setText(convertDateToMonthDateYearFormat(Date()))
        }
    }

    /**
     * Turns the diameter text into a slider action; for example, "12 cm" is reduced to "12" before
     * it is classified.
     */
    private fun getUpdateOption(): SliderUpdateOption {
        // keep only the leading digits, dropping the unit suffix
        var diameter = binding.inputCrockDiameter.text.toString()
        for (i in diameter.indices) {
            if (!diameter[i].isDigit()) {
                diameter = diameter.substring(0, i)
                break
            }
        }
        // Empty text is checked first so toInt never sees an empty string. A value below valueFrom
        // that isValidCrockDiameter accepts is not BelowDefaultMin; it falls through to Typical,
        // which then clamps it to valueFrom.
        return when {
            diameter.isEmpty() -> {
                SliderUpdateOption.Empty(0)
            }
            diameter.toInt() < binding.sliderCrockDiameter.valueFrom
                    && !isValidCrockDiameter(
                diameter = diameter.toInt(),
                units = unitPreference
            ) -> {
                SliderUpdateOption.BelowDefaultMin(
                    value = diameter.toInt()
                )
            }
            diameter.toInt() > binding.sliderCrockDiameter.valueTo
                    && isValidCrockDiameter(
                diameter = diameter.toInt(),
                units = unitPreference
            ) -> {
                SliderUpdateOption.AboveDefaultMax(
                    value = diameter.toInt()
                )
            }
            else -> {
                SliderUpdateOption.Typical(
                    value = diameter.toInt()
                )
            }
        }
    }

    /**
     * Applies a parsed diameter to the slider. Empty changes nothing. Values out of the default
     * range pin the thumb to an end and relabel that end with the "custom" string, while Typical
     * restores the numeric labels and clamps the value.
     */
    private fun updateCrockDiameterSlider(option: SliderUpdateOption) {
        when (option) {
            is SliderUpdateOption.Empty -> {
                // do nothing
            }
            is SliderUpdateOption.BelowDefaultMin -> {
                // BelowDefaultMin also replaces the typed text with getCrockDiameterMinValue,
                // whereas AboveDefaultMax below keeps what the user typed.
                binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueFrom
                binding.tvCrockDiameterMin.text = getString(R.string.custom)
                binding.tvCrockDiameterMax.text = binding.sliderCrockDiameter.valueTo.toInt().toString()
                binding.inputCrockDiameter.setText(
                    getCrockDiameterMinValue(unitPreference).toString()
                        .appendUnitSufix(unitPreference)
                )
            }
            is SliderUpdateOption.AboveDefaultMax -> {
                binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueTo
                binding.tvCrockDiameterMin.text = binding.sliderCrockDiameter.valueFrom.toInt().toString()
                binding.tvCrockDiameterMax.text = getString(R.string.custom)
            }
            is SliderUpdateOption.Typical -> {
                resetSliderMinMaxLabels()
                when {
                    // For example, Typical(40) in metric moves the thumb to 46 and rewrites the
                    // text to "46" with the unit suffix.
                    option.value < binding.sliderCrockDiameter.valueFrom -> {
                        binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueFrom
                        binding.inputCrockDiameter.setText(
                            binding.sliderCrockDiameter.valueFrom.toInt().toString()
                                .appendUnitSufix(unitPreference)
                        )
                    }
                    option.value > binding.sliderCrockDiameter.valueTo -> {
                        binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueTo
                        binding.inputCrockDiameter.setText(
                            binding.sliderCrockDiameter.valueTo.toInt().toString()
                                .appendUnitSufix(unitPreference)
                        )
                    }
                    else -> {
                        // Values inside the bounds move the thumb directly and leave the text as
                        // typed.
                        binding.sliderCrockDiameter.value = option.value.toFloat()
                    }
                }
            }
        }
    }

    private fun resetSliderMinMaxLabels() {
        binding.tvCrockDiameterMin.text = binding.sliderCrockDiameter.valueFrom.toInt().toString()
        binding.tvCrockDiameterMax.text = binding.sliderCrockDiameter.valueTo.toInt().toString()
    }

    /**
     * Builds the whole pumpInfo map and sends it as one attribute. On the main-pump screen, the
     * main section comes from the fields and the other sections are copied from args. On the
     * backup screen, main is copied from args and backup comes from the fields.
     */
    private fun updateAttribute() {
        val pumpInfo = hashMapOf<String, Any?>()
        if (args.primary) {
            // Uses the same leading-digit trimming as getUpdateOption, so any unit suffix is
            // dropped before parsing.
            var inputDiameter = binding.inputCrockDiameter.text.toString()
            for (i in inputDiameter.indices) {
                if (!inputDiameter[i].isDigit()) {
                    inputDiameter = inputDiameter.substring(0, i)
                    break
                }
            }

            // Clamps the sent value to the unit's limits: empty text or a value below the minimum
            // sends the minimum, and anything above the maximum sends the maximum.
            val convertedDiameterValue = when {
                inputDiameter.isEmpty()
                        || inputDiameter.toInt() < getCrockDiameterMinValue(unitPreference) -> {
                    getCrockDiameterMinValue(unitPreference).toDouble()
                }
                inputDiameter.toInt() <= getCrockDiameterMaxValue(unitPreference) -> {
                    inputDiameter.toDouble()
                }
                else -> {
                    getCrockDiameterMaxValue(unitPreference).toDouble()
                }
            }

            // the backend stores the diameter in inches
            val updatedDiameter: Double =
                if (unitPreference == "metric") {
                    // A metric value is converted to inches and rounded to two decimals before it
                    // is sent.
                    convertedDiameterValue.centimetersToInch()
                        .round(2)
                        .toString().toDouble()
                } else {
                    convertedDiameterValue
                }
            hashMapOf(
                "manufacturer" to binding.inputManufacturer.text.toString(),
                "installDate" to convertMonthDateYearToISODate(binding.inputInstallDate.text.toString()),
                "model" to binding.inputModel.text.toString(),
                "crockDiameter" to updatedDiameter
            ).run {
                pumpInfo["main"] = this
            }
            // Copies these values from args so the map also carries the parts that this screen did
            // not edit.
            args.pumpInfo?.let {
                pumpInfo["hasBackupPump"] = it.hasBackupPump
                pumpInfo["mainPumpDesignedToRunContinuously"] =
                    it.mainPumpDesignedToRunContinuously

                it.backup?.let { backup ->
                    hashMapOf(
                        "manufacturer" to backup.manufacturer,
                        "installDate" to backup.installDate,
                        "model" to backup.model,
                        "batteryNeedsWater" to backup.batteryNeedsWater,
                        "pumpTestFrequency" to backup.pumpTestFrequency,
                        "batteryWaterLevelCheckReminder" to backup.batteryWaterLevelCheckReminder
                    ).run {
                        pumpInfo["backup"] = this
                    }
                }
            }
        } else {
            // Main-pump values are copied exactly as received, so crockDiameter and installDate
            // keep their stored forms with no unit or date conversion.
            args.pumpInfo?.let { it ->
                it.main?.let { main ->
                    hashMapOf(
                        "manufacturer" to main.manufacturer,
                        "installDate" to main.installDate,
                        "model" to main.model,
                        "crockDiameter" to main.crockDiameter
                    ).run {
                        pumpInfo["main"] = this
                    }
                }
                pumpInfo["mainPumpDesignedToRunContinuously"] =
                    it.mainPumpDesignedToRunContinuously
            }

            // If the date field is empty, today's date is run through the same display and ISO
            // conversions used for typed dates.
            val installDateIso =
                if (binding.inputInstallDate.text.toString().isNotEmpty()) {
                    convertMonthDateYearToISODate(binding.inputInstallDate.text.toString())
                } else {
                    convertMonthDateYearToISODate(convertDateToMonthDateYearFormat(Date()))
                }

            // Chip labels are lowercased, which reverses the capitalization applied when they were
            // loaded or picked.
            hashMapOf(
                "manufacturer" to binding.inputManufacturer.text.toString(),
                "installDate" to installDateIso,
                "model" to binding.inputModel.text.toString(),
                "batteryNeedsWater" to binding.checkboxRequiresWater.isChecked,
                "pumpTestFrequency" to binding.chipTestFrequency.text.toString()
                    .lowercase(Locale.ROOT),
                "batteryWaterLevelCheckReminder" to binding.chipRefillReminder.text.toString()
                    .lowercase(Locale.ROOT)
            ).run {
                // Saving from the backup screen always marks the device as having a backup pump.
                pumpInfo["hasBackupPump"] = true
                pumpInfo["backup"] = this
            }
        }
        // The result is only logged: success writes a debug line, and any other status logs its
        // name with no message to the user.
        viewModel.updateAttribute(args.duid, "pumpInfo", pumpInfo).observe(
            viewLifecycleOwner
        ) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    Timber.d("PumpInfoFragment UpdateAttributes done!")
                }
                else -> {
                    Timber.e(result.status.name)
                }
            }
        }
    }

    /**
     * Attaches a dropdown of items to a chip. A selected item becomes the chip's capitalized text
     * and closes the popup.
     */
    private fun setupMenu(chip: View, items: List<String>) {
        val listPopupWindow =
            ListPopupWindow(requireContext(), null, android.R.attr.listPopupWindowStyle)

        listPopupWindow.anchorView = chip

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            items
        )

        listPopupWindow.setAdapter(adapter)
        // ListPopupWindow width is given in pixels, so this is 350 px on every screen density.
        listPopupWindow.width = 350
        // A custom background is used only in dark mode; in light mode the popup keeps the style
        // given by listPopupWindowStyle.
        createGradientBackgroundForDarkMode()?.let {
            listPopupWindow.setBackgroundDrawable(it)
        }
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            (chip as Chip).text = adapter.getItem(position)?.capitalize(Locale.ROOT)
            listPopupWindow.dismiss()
        }

        chip.setOnClickListener { listPopupWindow.show() }
    }

    /**
     * Returns null outside dark mode so callers can skip setting a background; otherwise it
     * returns a left-to-right gradient with corners rounded by 8 converted with px.
     */
    private fun createGradientBackgroundForDarkMode(): Drawable? {
        return if (binding.root.isDarkMode()) {
            val colors = intArrayOf(
                Color.parseColor("#2E4668"),
                Color.parseColor("#173155"),
                Color.parseColor("#173155")
            )
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colors
            ).apply {
                cornerRadius = 8.px.toFloat()
            }
        } else {
            null
        }
    }

    /**
     * Saving here means every pause sends the current field values, whether the user leaves the
     * screen or the app goes to the background. This happens before super.onPause while the
     * binding is still set.
     */
    override fun onPause() {
        updateAttribute()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view hierarchy;
        // binding must not be read after this until onCreateView runs again.
        _binding = null
    }
}
