/*
 * Lets the user view and edit twelve monthly seasonal adjustment percentages for one device and
 * save them. Device data from the shared HydViewModel fills each month's slider-and-text row
 * through configureSliders, which keeps the two controls in sync and reports user edits to
 * SeasonalAdjustmentsViewModel. That edit flag enables the save button. On click, the typed values
 * are clamped to 0–100, packed in month order into an IrrigationRequest and sent for args.duid,
 * with a loading state shown until the result arrives. Injection must finish in onCreate before
 * either view model is first read, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.LayoutMoenSliderSingleInputBinding
import com.brasaren.smartwater.hyd.databinding.SeasonalAdjustmentsFragmentBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class SeasonalAdjustmentsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is gone.
     */
    private var _binding: SeasonalAdjustmentsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it from
     * view-lifecycle callbacks and observers.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var seasonalAdjustsViewModelFactory: ViewModelFactory<SeasonalAdjustmentsViewModel>

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * Scoped to the hydFragment navigation graph, so every fragment in that graph shares this
     * instance. The factory is read lazily on first access, which must come after inject.
     */
    private val viewModel: SeasonalAdjustmentsViewModel by navGraphViewModels(R.id.hydFragment) {
        seasonalAdjustsViewModelFactory
    }
    /**
     * Same graph scope, so the device data observed here is shared with the other screens in that
     * graph.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        hydViewModelFactory
    }

    /**
     * duid identifies the device whose adjustments are saved.
     */
    private val args: SeasonalAdjustmentsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factories are set before anything can touch
        // the lazy view-model delegates.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SeasonalAdjustmentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are filled from the device observation, while the save button is wired
        // independently and starts disabled until an edit is flagged.
        getSeasonalAdjusts()
        configureSaveButton()
    }

    private fun getSeasonalAdjusts() {
        // Each emission rewrites all twelve rows with the device's values, replacing any unsaved
        // edits. A null device or null list leaves the rows as they are. Index 0 is January and
        // index 11 is December, so the list needs at least twelve entries.
        hydViewModel.getDevice().observe(viewLifecycleOwner) { device ->
            device?.irrigation?.seasonalAdjust?.let {
                configureJanuary(it[0])
                configureFebruary(it[1])
                configureMarch(it[2])
                configureApril(it[3])
                configureMay(it[4])
                configureJune(it[5])
                configureJuly(it[6])
                configureAugust(it[7])
                configureSeptember(it[8])
                configureOctober(it[9])
                configureNovember(it[10])
                configureDecember(it[11])
            }
        }
    }

    private fun configureSaveButton() {
        // Only user edits set this flag (focus loss or slider drag). Programmatic text or slider
        // updates do not.
        viewModel.isValueChanged.observe(viewLifecycleOwner) { isChanged ->
            binding.buttonSave.isEnabled = isChanged
        }

        binding.buttonSave.setOnClickListener {
            // Disables the button at once, so a second tap can't start another request while this
            // one runs.
            showLoading()
            // Values come from the typed text rather than the slider, each clamped to that
            // slider's range.
            val january = getValueInRange(binding.sliderJanuary)
            val february = getValueInRange(binding.sliderFebruary)
            val march = getValueInRange(binding.sliderMarch)
            val april = getValueInRange(binding.sliderApril)
            val may = getValueInRange(binding.sliderMay)
            val june = getValueInRange(binding.sliderJune)
            val july = getValueInRange(binding.sliderJuly)
            val august = getValueInRange(binding.sliderAugust)
            val september = getValueInRange(binding.sliderSeptember)
            val october = getValueInRange(binding.sliderOctober)
            val november = getValueInRange(binding.sliderNovember)
            val december = getValueInRange(binding.sliderDecember)

            // List position is the month index and must match the order read in
            // getSeasonalAdjusts.
            val seasonalAdjustments = listOf(
                january,
                february,
                march,
                april,
                may,
                june,
                july,
                august,
                september,
                october,
                november,
                december
            )
            val request = IrrigationRequest(seasonalAdjust = seasonalAdjustments)
            // Loading only logs. Success and Error both end the loading state, and Error also
            // reports the message tagged with the device type.
            viewModel.updateSeasonalAdjustments(args.duid, request).observe(viewLifecycleOwner) { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        hideLoading()
                        // hideLoading re-enables the button, so it is switched off again until the
                        // next edit.
                        binding.buttonSave.isEnabled = false
                    }
                    is NetworkResult.Loading -> Timber.d("Loading: updating seasonal adjustment values")
                    is NetworkResult.Error -> {
                       // The button is left enabled here so the user can retry.
                       hideLoading()
                       FirebaseTracker().trackError("Error in updating seasonal adjustments: ${networkResult.errorMessage}",
                           bundleOf("device_type" to "HYD"))
                    }
                }
            }
        }
    }

    // Clamps the typed value to the slider's range; empty input falls back to the minimum.
    private fun getValueInRange(binding: LayoutMoenSliderSingleInputBinding): Int {
        val inputValue = binding.textInputLayout.editText?.text.toString()
        val min = binding.slider.valueFrom.toInt()
        val max = binding.slider.valueTo.toInt()
        // Example with range 0–100: "150" gives 100, "40" gives 40, and an empty field gives 0.
        val value = inputValue.takeIf { it.isNotEmpty() }?.toInt() ?: min

        if (inputValue.isEmpty()) {
            // Shows the user the value actually sent. The text watcher from handleInputSlider also
            // moves the slider to the minimum.
            binding.textInputLayout.editText?.setText(min.toString())
        }
        return if (value in min..max) {
            value
        } else if (value > max) {
            max
        } else {
            min
        }
    }

    private fun showLoading() {
        // Clears the label so only the progress indicator shows on the button.
        binding.buttonSave.text = null
        binding.loadingProgress.visibility = View.VISIBLE
        binding.buttonSave.isEnabled = false
    }

    internal fun hideLoading() {
        binding.buttonSave.isEnabled = true
        binding.buttonSave.text = getString(R.string.save)
        binding.loadingProgress.visibility = View.GONE
    }

    private fun configureJanuary(seasonalAdjustValue: Int?) {
        // A null month falls back to DEFAULT_VALUE, so a missing entry shows as 100%.
        configureSliders(
            binding.sliderJanuary,
            getString(R.string.rachio_month_january),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureFebruary(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderFebruary,
            getString(R.string.rachio_month_february),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureMarch(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderMarch,
            getString(R.string.rachio_month_march),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureApril(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderApril,
            getString(R.string.rachio_month_april),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureMay(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderMay,
            getString(R.string.rachio_month_may),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureJune(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderJune,
            getString(R.string.rachio_month_june),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureJuly(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderJuly,
            getString(R.string.rachio_month_july),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureAugust(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderAugust,
            getString(R.string.rachio_month_august),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureSeptember(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderSeptember,
            getString(R.string.rachio_month_september),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureOctober(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderOctober,
            getString(R.string.rachio_month_october),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureNovember(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderNovember,
            getString(R.string.rachio_month_november),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    private fun configureDecember(seasonalAdjustValue: Int?) {
        configureSliders(
            binding.sliderDecember,
            getString(R.string.rachio_month_december),
            seasonalAdjustValue ?: DEFAULT_VALUE
        )
    }

    /**
     * defaultValue is the device's value for that month, or the fallback. The slider is set before
     * the text so both show the same number before the listeners are attached.
     */
    private fun configureSliders(sliderBinding: LayoutMoenSliderSingleInputBinding, title: String, defaultValue: Int) {
        sliderBinding.tvTitle.text = title
        val slider = sliderBinding.slider
        configureSlider(slider, MIN_VALUE.toFloat(), MAX_VALUE.toFloat(), defaultValue.toFloat())

        sliderBinding.tvMinValue.text = "${MIN_VALUE}%"
        sliderBinding.tvMaxValue.text = "${MAX_VALUE}%"

        sliderBinding.textInputLayout.editText?.setText(defaultValue.toString())
        sliderBinding.textInputLayout.suffixText = "%"

        // Assumes the layout's edit text is a TextInputEditText; any other type makes this cast
        // throw.
        val textInput = sliderBinding.textInputLayout.editText as TextInputEditText
        handleInputSlider(textInput, slider)
    }

    private fun configureSlider(slider: Slider, valueFrom: Float, valueTo: Float, sliderValue: Float, stepSize: Float = 1f) {
        // The value is set last so it is checked against the new step and range. With step 1 and
        // range 0–100 it must be a whole number in that range.
        slider.apply {
            this.stepSize = stepSize
            setTickVisible(false)
            this.valueFrom = valueFrom
            this.valueTo = valueTo
            value = sliderValue
        }
    }

    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider) {
        // Moves the slider as the user types: "40" gives 40, "250" gives 100, and empty text gives
        // 0. It does not flag an edit.
        textInput.doAfterTextChanged { text ->
            slider.value = if (!text.isNullOrEmpty() && text.toString().toFloat() in slider.valueFrom..slider.valueTo) {
                text.toString().toFloat()
            } else if (!text.isNullOrEmpty() && text.toString().toFloat() > slider.valueTo) {
                slider.valueTo
            } else {
                slider.valueFrom
            }
        }
        // On leaving the field, the text is rewritten to the slider's clamped value ("250" becomes
        // "100") and an edit is flagged, even if the value did not change.
        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                textInput.setText(slider.value.toInt().toString())
                viewModel.valueChanged(true)
            }
        }
        // Brings the text in line with the slider's value before the change listener is added.
        textInput.setText(slider.value.toInt().toString())
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                textInput.setText(value.toInt().toString())
                viewModel.valueChanged(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be collected.
        _binding = null
    }

    companion object {
        /**
         * Percent range for every month. The default equals the maximum, so an unset month means
         * 100%.
         */
        private const val MIN_VALUE = 0
        private const val MAX_VALUE = 100
        private const val DEFAULT_VALUE = 100
    }
}
