/*
 * Shows the main sump pump form in the learn-your-home flow and saves its result into a view model
 * shared across the nav graph. The unit preference is read asynchronously from the DataStore. Once
 * it arrives, the slider range and labels are set, and any pump info the view model already holds
 * is restored into the fields. Typed diameters and slider moves both go through getUpdateOption,
 * which classifies the typed digits, and then updateCrockDiameterSlider, which moves the slider,
 * relabels its ends and may rewrite the text. On Continue the diameter is clamped, stored in
 * inches and either passed on to the backup pump screen or saved before moving to the phone number
 * screen.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.nab.MainPumpInfo
import com.brasaren.smartwater.base.data.model.nab.PumpInfo
import com.brasaren.smartwater.base.extensions.appendUnitSufix
import com.brasaren.smartwater.base.extensions.centimetersToInch
import com.brasaren.smartwater.base.extensions.convertDateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertISODateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertMonthDateYearToISODate
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.inchToCentiMeters
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.showDatePickerDialog
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.base.utils.SliderUpdateOption
import com.brasaren.smartwater.base.utils.getCrockDiameterMaxValue
import com.brasaren.smartwater.base.utils.getCrockDiameterMinValue
import com.brasaren.smartwater.base.utils.isValidCrockDiameter
import com.brasaren.smartwater.databinding.FragmentNabLyhSumpPumpBinding
import com.brasaren.smartwater.extensions.isDarkMode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class NabLyhSumpPumpFragment : Hilt_NabLyhSumpPumpFragment() {

    private var _binding: FragmentNabLyhSumpPumpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nab_lyh_navigation graph, so pumpInfo survives moving between the screens of
     * this flow and is what the restore step reads back.
     */
    private val viewModel: NabLearnYourHomeViewModel by navGraphViewModels(R.id.nab_lyh_navigation) { defaultViewModelProviderFactory }

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Holds "metric" until the DataStore read in unitJob finishes, so a diameter handled before
     * then is treated as centimetres.
     */
    private var unitPreference: String = "metric"

    /**
     * Cancelled in onDestroyView so the coroutine cannot reach the binding after it has been
     * cleared.
     */
    private var unitJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentNabLyhSumpPumpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the four watchers forwards the whole form to the view model on every change,
        // including programmatic setText calls made during restore and clamping.
        binding.inputManufacturer.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.inputModelNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.inputInstallDate.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.inputCrockDiameter.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun afterTextChanged(p0: Editable?) {}
        })

        // Defaults the install date to today; the restore step below overwrites it when saved main
        // pump data exists.
        binding.inputInstallDate.setText(convertDateToMonthDateYearFormat(Date()))

        binding.inputInstallDate.setOnClickListener {
            showDatePickerDialog(
                isDarkMode = binding.root.isDarkMode(),
                R.style.ThemeOverlay_App_DatePicker
            ) {
                binding.inputInstallDate.setText(convertDateToMonthDateYearFormat(it))
            }
        }

        // The fromUser check ignores the value changes that updateCrockDiameterSlider makes
        // itself, so those do not rewrite the text again.
        binding.sliderCrockDiameter.addOnChangeListener { _, value, fromUser ->
            if(fromUser) {
                // The slider value is truncated to a whole number before the unit suffix is added,
                // and the new text is then classified like typed input.
                binding.inputCrockDiameter.setText("${value.toInt()}".appendUnitSufix(unitPreference))
                updateCrockDiameterSlider(getUpdateOption())
            }
        }

        binding.inputCrockDiameter.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, eventCode: Int, keyEvent: KeyEvent?): Boolean {
                // The slider is only synced with typed text when the keyboard's Done action fires,
                // not on every keystroke.
                if(eventCode == EditorInfo.IME_ACTION_DONE) {
                    val updateOption: SliderUpdateOption = getUpdateOption()

                    updateCrockDiameterSlider(updateOption)

                    view.hideKeyboard()

                    return true
                }

                return false
            }
        })



        binding.btnContinue.setOnClickListener {
            // Only the leading digits count, the unit suffix is ignored
            val crockDiameter = "${binding.inputCrockDiameter.text}".takeWhile { it.isDigit() }
            // Holds the clamped value in the current unit first and becomes inches only after the
            // metric conversion below. For example, an empty field or text with no leading digits
            // falls back to the unit's minimum.
            var crockDiameterInInch: Double
            if (crockDiameter.isEmpty() || crockDiameter.toInt() < getCrockDiameterMinValue(unitPreference)) {
                crockDiameterInInch = getCrockDiameterMinValue(unitPreference).toDouble()
            } else if (crockDiameter.toInt() > getCrockDiameterMaxValue(unitPreference)) {
                crockDiameterInInch = getCrockDiameterMaxValue(unitPreference).toDouble()
            } else {
                crockDiameterInInch = crockDiameter.toDouble()
            }

            // Imperial values are already in inches and are kept as clamped. Metric values are
            // converted and rounded to two decimals, then parsed back from their string form.
            if(unitPreference == "metric"){
                // Convert cm to inches
                // assuming crockDiameter value is in cm
                crockDiameterInInch = "${crockDiameterInInch.centimetersToInch().round(2)}".toDouble()
            }
            val mainPumpInfo = MainPumpInfo(
                manufacturer = "${binding.inputManufacturer.text}",
                model = "${binding.inputModelNumber.text}",
                installDate = convertMonthDateYearToISODate("${binding.inputInstallDate.text}"),
                crockDiameter = crockDiameterInInch
            )
            // The backup data from an earlier visit is kept only while the switch is on.
            // mainPumpDesignedToRunContinuously is carried over from existing info, or false if
            // there is none.
            val pumpInfo = PumpInfo(
                main = mainPumpInfo,
                backup = if(binding.swBackupPump.isChecked) viewModel.pumpInfo?.backup else null,
                hasBackupPump = binding.swBackupPump.isChecked,
                mainPumpDesignedToRunContinuously = viewModel.pumpInfo?.mainPumpDesignedToRunContinuously ?: false
            )
            // Stored before navigating so the backup pump screen and later visits to this screen
            // see the new main pump data.
            viewModel.pumpInfo = pumpInfo
            if (binding.swBackupPump.isChecked) {
                // navigate to backup pump form
                findNavController().navigate(NabLyhSumpPumpFragmentDirections.actionNabLyhSumpPumpFragmentToNabLyhBackupPumpFragment())
            } else {
                // disable button
                binding.btnContinue.isEnabled = false

                // The button stays disabled while the update runs. The screen moves on for both
                // SUCCESS and ERROR, so a failed save does not stop the flow, while any other
                // status just waits for the next emission.
                viewModel.updatePumpInfo(pumpInfo).observe(viewLifecycleOwner) {
                    Timber.e(it.toString())
                    if(it.status == Status.SUCCESS || it.status == Status.ERROR)
                    {
                        findNavController().navigate(NabLyhSumpPumpFragmentDirections.actionNabLyhSumpPumpFragmentToNabLyhPhoneNumberFragment())
                    }
                }
            }
        }

        unitJob = MainScope().launch {
            // The unit decides the slider range and whether stored inches are converted to
            // centimetres, so all later handling of the field depends on this read.
            unitPreference = dataStore.getUnit() ?: "metric"
            binding.apply {
                if (unitPreference == "imperial") {
                    sliderCrockDiameter.valueFrom = 18.0f
                    sliderCrockDiameter.valueTo = 24.0f
                    tvCrockDiameterMin.text = "18"
                    tvCrockDiameterMax.text = "24"
                } else {
                    sliderCrockDiameter.valueFrom = 46.0f
                    sliderCrockDiameter.valueTo = 61.0f
                    tvCrockDiameterMin.text = "46"
                    tvCrockDiameterMax.text = "61"
                }
                // The run block below fills in the unit's lowest slider value only when the view
                // model has no pump info at all. If pump info exists but main is null, the fields
                // keep their defaults.
                viewModel.pumpInfo?.let { pumpInfo ->
                    swBackupPump.isChecked = pumpInfo.hasBackupPump
                    pumpInfo.main?.let { mainPumpInfo ->
                        inputManufacturer.setText(mainPumpInfo.manufacturer)
                        inputModelNumber.setText(mainPumpInfo.model)
                        inputInstallDate.setText(convertISODateToMonthDateYearFormat(mainPumpInfo.installDate))
                        // Crock diameter is received in inch and need to convert it to cm for further handling.
                        val crockDiameter: Int = if(unitPreference == "metric") mainPumpInfo.crockDiameter.inchToCentiMeters().roundToInt() else mainPumpInfo.crockDiameter.toInt()
                        inputCrockDiameter.setText("$crockDiameter".appendUnitSufix(unitPreference))
                        // Re-classifying the restored value also moves the slider and relabels its
                        // ends to match.
                        updateCrockDiameterSlider(getUpdateOption())
                    }
                } ?: kotlin.run {
                    if (unitPreference == "imperial") {
                        sliderCrockDiameter.value = 18f
                        inputCrockDiameter.setText("18".appendUnitSufix(unitPreference))
                    } else {
                        sliderCrockDiameter.value = 46f
                        inputCrockDiameter.setText("46".appendUnitSufix(unitPreference))
                    }
                }
            }
        }
    }

    /**
     * Reads only the leading digits of the field. A value below the slider's start becomes
     * BelowDefaultMin only when isValidCrockDiameter rejects it, and a value above the slider's
     * end becomes AboveDefaultMax only when isValidCrockDiameter accepts it. Every other non-empty
     * value becomes Typical, including out-of-range values that fail those checks.
     */
    private fun getUpdateOption(): SliderUpdateOption {
        val crockDiameter = "${binding.inputCrockDiameter.text}".takeWhile { it.isDigit() }
        val updateOption: SliderUpdateOption
        if(crockDiameter.isEmpty()) {
            // The 0 carried here is never read, because the Empty branch of
            // updateCrockDiameterSlider does nothing.
            updateOption = SliderUpdateOption.Empty(0)
        } else if (
            crockDiameter.toInt() < binding.sliderCrockDiameter.valueFrom &&
            !isValidCrockDiameter(crockDiameter.toInt(), unitPreference)
        ){
            updateOption = SliderUpdateOption.BelowDefaultMin(value = crockDiameter.toInt())
        } else if (crockDiameter.toInt() > binding.sliderCrockDiameter.valueTo &&
            isValidCrockDiameter(crockDiameter.toInt(), unitPreference)
        ){
            updateOption = SliderUpdateOption.AboveDefaultMax(crockDiameter.toInt())
        } else {
            updateOption = SliderUpdateOption.Typical(value = crockDiameter.toInt())
        }
        return updateOption
    }

    private fun updateCrockDiameterSlider(updateOption: SliderUpdateOption) {
        // Labels showing the custom string tell the user the typed value lies outside the slider's
        // range. The slider thumb is pinned to the nearer end in that case.
        when (updateOption) {
            is SliderUpdateOption.Empty -> {
                // Do Nothing
            }
            is SliderUpdateOption.BelowDefaultMin -> {
                // Update Slider Below Minimum
                binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueFrom
                // The text is then replaced with the unit's minimum from getCrockDiameterMinValue;
                // that setText also fires the watcher and formUpdated.
                binding.tvCrockDiameterMin.setText(R.string.custom)
                binding.tvCrockDiameterMax.text = "${binding.sliderCrockDiameter.valueTo.toInt()}"
                // update input if value is lower than minimum allowed
                binding.inputCrockDiameter.setText("${getCrockDiameterMinValue(unitPreference)}".appendUnitSufix(unitPreference))
            }
            is SliderUpdateOption.AboveDefaultMax -> {
                // Update Slider Above Maximum
                binding.sliderCrockDiameter.value = binding.sliderCrockDiameter.valueTo
                // The upper bound's number moves to the left label while the right label reads
                // custom. The typed value is left as entered.
                binding.tvCrockDiameterMin.text = "${binding.sliderCrockDiameter.valueTo.toInt()}"
                binding.tvCrockDiameterMax.setText(R.string.custom)
            }
            is SliderUpdateOption.Typical -> {
                // Typical values that still fall outside the slider's range are clamped here. For
                // example, with a metric range of 46 to 61, a typed 70 that did not qualify as
                // AboveDefaultMax sets the slider to 61 and rewrites the field to 61 with its
                // suffix.
                resetSliderMinMaxLabels()

                // Change Slider value
                // Check if value is lower
                if (updateOption.value < binding.sliderCrockDiameter.valueFrom) {
                    binding.sliderCrockDiameter.value =
                        binding.sliderCrockDiameter.valueFrom
                    // also update input if value is lower than minimum allowed
                    binding.inputCrockDiameter.setText("${binding.sliderCrockDiameter.valueFrom.toInt()}".appendUnitSufix(unitPreference))
                } else if (updateOption.value > binding.sliderCrockDiameter.valueTo) {
                    binding.sliderCrockDiameter.value =
                        binding.sliderCrockDiameter.valueTo
                    binding.inputCrockDiameter.setText("${binding.sliderCrockDiameter.valueTo.toInt()}".appendUnitSufix(unitPreference))
                } else {
                    // Change value
                    binding.sliderCrockDiameter.value = updateOption.value.toFloat()
                }

            }
        }
    }

    /**
     * Puts the slider's current bounds back into both labels, undoing any custom label set by the
     * out-of-range branches.
     */
    private fun resetSliderMinMaxLabels() {
        binding.tvCrockDiameterMin.text = "${binding.sliderCrockDiameter.valueFrom.toInt()}"
        binding.tvCrockDiameterMax.text = "${binding.sliderCrockDiameter.valueTo.toInt()}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled before _binding is cleared, so a late DataStore result cannot touch
        // a destroyed view.
        unitJob?.cancel()
        unitJob = null
        _binding = null
    }

    /**
     * Passes the raw field texts, including the display-format date and the unit suffix, without
     * parsing them first.
     */
    private fun formUpdated(){
        viewModel.mainPumpDataChanged(
            "${binding.inputManufacturer.text}",
            "${binding.inputModelNumber.text}",
            "${binding.inputInstallDate.text}",
            "${binding.inputCrockDiameter.text}"
        )
    }
}
