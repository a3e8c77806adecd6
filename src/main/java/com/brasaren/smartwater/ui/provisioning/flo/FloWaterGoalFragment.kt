/*
 * Shows and saves a daily water usage goal for a Flo device, entered in litres or gallons, both
 * during provisioning and when the screen is opened from elsewhere (the "home traits" flow).
 * Typing validates the input and updates a per-person average. Saving goes through the
 * nav-graph-scoped FloProvisioningViewModel, and Next is enabled only after a successful save. In
 * the home-traits flow, Back saves any changed value first and leaves only on success. During
 * provisioning, every resume saves the goal and then stores the device nickname in DataStore.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.NEW_FLO_DEVICE_NICKNAME
import com.brasaren.smartwater.base.extensions.toGallons
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.FragmentFloWaterGoalBinding
import com.brasaren.smartwater.extensions.safePopBackStack
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloWaterGoalFragment : Hilt_FloWaterGoalFragment() {

    private val args: FloWaterGoalFragmentArgs by navArgs()
    private var _binding: FragmentFloWaterGoalBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = checkNotNull(_binding)
    @Inject lateinit var dataStore: DataStore<Preferences>
    /**
     * Scoped to the prov_flo_nav graph, so the same instance, including waterGoal and nickname, is
     * shared with other destinations in that graph.
     */
    internal val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }
    /**
     * Set by any edit and cleared after a successful save; updateWaterGoal and
     * updateWaterGoalFromHomeTraits use it to skip saving an unchanged value.
     */
    internal var isValueChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        floProvViewModel.isFromHomeTraitsFlow = !args.isDuringProvisioning
        updateToolbarButton()

        if (floProvViewModel.isFromHomeTraitsFlow) {
            // Registered with the fragment as lifecycle owner, so it is active only while this
            // fragment is at least started.
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloWaterGoalBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutStepper.root.isVisible = !floProvViewModel.isFromHomeTraitsFlow
        uiInitialization()
        // Sets the hint and message before any goal is known; a non-empty currentGoal then
        // overwrites them.
        updateGalAvg("0")

        if (!TextUtils.isEmpty(args.currentGoal)) {
            // The text watcher is added after this setText, so prefilling does not set
            // isValueChanged.
            binding.etTotalPeople.setText(args.currentGoal)
            args.currentGoal?.let { updateGalAvg(it) }
        }

        binding.tvMsg.isVisible = true

        binding.etTotalPeople.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lifecycleScope.launch { updateWaterGoal() }
                // Returning true consumes the Done action.
                true
                } else {
                false
            }
        }

        binding.etTotalPeople.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isValueChanged = true
                // Validation runs first because updateGalAvg parses the text and expects a number.
                if (isValidDailyWater(AppUtils.toString(s))) {
                    updateGalAvg(AppUtils.toString(s))
                    } else {
                    updateGalAvg("0")
                }
            }
        })

        binding.ll.setOnClickListener {
            lifecycleScope.launch {
                updateWaterGoal()
            }
        }

        binding.layoutStepper.apply {
            btnNext.setOnClickListener {
                // Pops inclusively, so floProvisioningLandingFragment and everything above it
                // leave the back stack.
                findNavController().popBackStack(R.id.floProvisioningLandingFragment, true)
                }
            btnBack.setOnClickListener {
                safePopBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The save runs on every resume during provisioning, whether or not the value changed. The
        // DataStore write runs only after updateWaterGoal returns, and a null nickname is stored
        // as an empty string.
        if (args.isDuringProvisioning) {
            lifecycleScope.launch {
                updateWaterGoal()
                dataStore.edit { preferences ->
                    preferences[NEW_FLO_DEVICE_NICKNAME] = floProvViewModel.nickname.orEmpty()
                }
            }
        }
    }

    /**
     * This is a property, so it already exists when onCreate registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            updateWaterGoalFromHomeTraits()
        }
    }

    private fun uiInitialization() {
        binding.layoutStepper.apply {
            btnNext.text = getString(R.string.smart_home_finish)
            // Stays disabled until setWaterGoal reports Success.
            btnNext.isEnabled = false
            pbSegment.setSegments(getSegments())
            pbSegment.progress = 80
        }
        val waterRangeValue: String = if (args.isMetric) {
            getString(R.string.prov_flo_water_usage_target,
                CONSUMPTION_AVG_MIN_L,
                CONSUMPTION_AVG_MAX_L,
                getString(R.string.liters))
        } else {
            getString(R.string.prov_flo_water_usage_target,
                CONSUMPTION_AVG_MIN_GAL,
                CONSUMPTION_AVG_MAX_GAL,
                getString(R.string.gallons))
        }

        // Metric input allows one more character than imperial.
        val inputLength = if (args.isMetric) {
            INPUT_MAX_LENGTH_METRIC
        } else {
            INPUT_MAX_LENGTH_IMPERIAL
        }

        binding.tvWaterGoalDesc.text = waterRangeValue
        binding.etTotalPeople.maxLength = inputLength
    }

    internal fun handleError() {
        val errorMessage = getString(R.string.prov_flo_water_usage_water_error)
        defaultSnackbar(errorMessage, view = requireView(), anchorView = binding.inputTotalPeople)
        binding.progressBar.isGone = true
    }

    /**
     * Integer division truncates the average. For example, imperial "400" with 4 people shows 100,
     * and metric "378.5" with 3 people becomes 378 and then 126. With zero people the whole value
     * is shown.
     */
    private fun updateGalAvg(value: String) {
        val totalPerson = args.numberOfPeople
        binding.inputTotalPeople.hint =
                getString(R.string.prov_flo_water_usage_total_persons, totalPerson.toString())
        val unitValue = if (args.isMetric) getString(R.string.liter_abbr) else getString(R.string.gallon_abbr)
        val wholeValue = if (args.isMetric) value.toDouble().toInt() else value.toInt()
        val avg = if (totalPerson > 0) wholeValue / totalPerson else wholeValue
        binding.tvMsg.text = getString(R.string.prov_flo_water_usage_per_person, avg.toString(), unitValue)
    }

    internal fun setLoadingView() {
        binding.progressBar.isVisible = true
    }

    /**
     * Does nothing when the value is unchanged outside provisioning or when the converted value
     * fails validation. For metric input the validated and saved value is the converted gallons
     * string.
     */
    internal suspend fun updateWaterGoal() {
        if (isValueChanged || args.isDuringProvisioning) {
            val value = binding.etTotalPeople.text?.handleGoalUnit().orEmpty()
            if (!isValidDailyWater(value)) {
                return
            }

            val dailyWaterUsageGoal = if (args.isMetric) value.toDouble() else value.toInt()

            // Each emission shows the progress bar again; only Success or Error hides it, so for
            // any other result it stays visible.
            floProvViewModel.setWaterGoal(dailyWaterUsageGoal).collect { response ->
                binding.layoutStepper.btnNext.isEnabled =
                        response is NetworkResult.Success
                binding.inputTotalPeople.error = ""
                binding.tvMsg.isVisible = true
                setLoadingView()

                if (response is NetworkResult.Success) {
                    // Stores the converted string, with two decimals for metric input.
                    floProvViewModel.waterGoal = value
                    binding.progressBar.isGone = true
                    isValueChanged = false
                } else if (response is NetworkResult.Error) {
                    handleError()
                }
            }
        }
    }

    /**
     * Leaves at once if nothing changed. An invalid value also leaves without saving outside
     * provisioning. Otherwise the screen leaves only after a successful save, and on Error it
     * stays with a snackbar.
     */
    private fun updateWaterGoalFromHomeTraits() {
        if (!isValueChanged) {
            safePopBackStack()
            return
        }
        val value = binding.etTotalPeople.text?.handleGoalUnit().orEmpty()
        if (!isValidDailyWater(value)) {
            if (!args.isDuringProvisioning) {
                safePopBackStack()
                }
            return
        }

        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val dailyWaterUsageGoal = if (args.isMetric) value.toDouble() else value.toInt()

            floProvViewModel.setWaterGoal(dailyWaterUsageGoal).collect { response ->
                binding.layoutStepper.btnNext.isEnabled = response is NetworkResult.Success
                binding.inputTotalPeople.error = ""
                binding.tvMsg.isVisible = true
                setLoadingView()

                if (response is NetworkResult.Success) {
                    floProvViewModel.waterGoal = value
                    binding.progressBar.isGone = true
                    isValueChanged = false
                    safePopBackStack()
                } else if (response is NetworkResult.Error) {
                    handleError()
                }
            }
        }
    }

    /**
     * Besides returning the result, it sets or clears the field error and hides or shows the
     * per-person message.
     */
    private fun isValidDailyWater(valueStr: String): Boolean {
        val maxInputValue = if (args.isMetric) INPUT_LIMIT_METRIC else INPUT_LIMIT_IMPERIAL
        if (TextUtils.isEmpty(valueStr) || areValuesInvalid(valueStr, maxInputValue)) {
            binding.inputTotalPeople.error =
                    getString(R.string.prov_flo_water_usage_enter_number, maxInputValue)
            binding.tvMsg.isVisible = false
            return false
        }

        binding.inputTotalPeople.error = ""
        binding.tvMsg.isVisible = true
        return true
    }

    private fun areValuesInvalid(
        valueStr: String,
        inputLimit: Int,
    ): Boolean {
        val dailyWater = if (args.isMetric) {
            valueStr.toDouble()
        } else {
            valueStr.toInt()
        }

        // The valid range is 1 inclusive to the limit exclusive. Imperial "9998" passes, while
        // "9999" and "0" fail; metric "0.5" fails.
        return (args.isMetric && dailyWater.toDouble() < 1.0) ||
            (!args.isMetric && dailyWater.toInt() < 1) ||
            (args.isMetric && dailyWater.toDouble() >= inputLimit) ||
            (!args.isMetric && dailyWater.toInt() >= inputLimit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Metric input is converted from litres to gallons before it is sent.
    private fun Editable.handleGoalUnit(): String {
        if (!args.isMetric) {
            return this.toString()
        }

        // Text that is not a number returns an empty string, which isValidDailyWater then rejects.
        val value = this.toString().toDoubleOrNull() ?: return ""

        return String.format(Locale.US, "%.2f", value.toGallons())
    }

    companion object {
        /**
         * Displayed only in the target range text, as strings substituted into a resource.
         */
        private const val CONSUMPTION_AVG_MIN_GAL = "80"
        private const val CONSUMPTION_AVG_MAX_GAL = "100"
        private const val CONSUMPTION_AVG_MIN_L = "303"
        private const val CONSUMPTION_AVG_MAX_L = "378"
        private const val INPUT_LIMIT_IMPERIAL = 9999
        private const val INPUT_LIMIT_METRIC = 99999
        private const val INPUT_MAX_LENGTH_IMPERIAL = 5
        private const val INPUT_MAX_LENGTH_METRIC = 6
    }
}
