/*
 * Lets the user set a daily household water goal, checking the typed number and showing the
 * per-person average as it changes. Navigation arguments supply the unit system, the current goal
 * and the number of people. Submitting, either with the keyboard's done action or by tapping ll,
 * runs updateWaterGoal in lifecycleScope. That call converts metric input to gallons, sends it
 * through the shared FloViewModel and collects the results, going back on success or showing a
 * snackbar on error. Injection in onCreate must finish before the view model is first read.
 */
package com.brasaren.smartwater.flo.ui.usage

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.toGallons
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSetWaterGoalBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class SetWaterGoalFragment : Fragment() {

    private var _binding: FragmentSetWaterGoalBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the floFragment navigation graph, so destinations in that graph share one
     * FloViewModel; the factory comes from parentFactory, which must already be injected when this
     * delegate is first read.
     */
    private val viewModel by navGraphViewModels<FloViewModel>(
        com.brasaren.smartwater.flo.R.id.floFragment
    ) {
        parentFactory
    }

    @Inject
    lateinit var parentFactory: ViewModelFactory<FloViewModel>

    private val args: SetWaterGoalFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetWaterGoalBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so parentFactory is set before anything can resolve
        // viewModel.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(), DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()
        // Shows an average of 0 first; a non-empty currentGoal then overwrites it, e.g. goal "200"
        // with 4 people shows 50.
        updateGalAvg("0")
        if (!TextUtils.isEmpty(args.currentGoal)) {
            binding.etTotalPeople.setText(args.currentGoal)
            args.currentGoal?.let { updateGalAvg(it) }
        }
        binding.tvMsg.visibility = View.VISIBLE
        binding.etTotalPeople.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // updateWaterGoal suspends while collecting the request's results, so it needs a
                // coroutine; returning false leaves the editor action to its default handling as
                // well.
                lifecycleScope.launch { updateWaterGoal() }
            }
            return@setOnEditorActionListener false
        }

        binding.etTotalPeople.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each edit revalidates, which also sets or clears the error text and tvMsg
                    // visibility; invalid text shows an average of 0 instead of a stale one.
                    if (isValidDailyWater(AppUtils.toString(s))) {
                        updateGalAvg(AppUtils.toString(s))
                    } else {
                        updateGalAvg("0")
                    }
                }
                override fun afterTextChanged(s: Editable?) {

                }
            }
        )

        binding.ll.setOnClickListener {
            lifecycleScope.launch { updateWaterGoal() }
        }
    }

    private fun uiInitialization() {
        val targetHint =
            if (args.isMetric) {
                getString(
                    com.brasaren.smartwater.R.string.txt_set_water_goal_desc,
                    CONSUMPTION_AVG_MIN_L,
                    CONSUMPTION_AVG_MAX_L,
                    getString(com.brasaren.smartwater.R.string.liters)
                )
            } else {
                getString(
                    com.brasaren.smartwater.R.string.txt_set_water_goal_desc,
                    CONSUMPTION_AVG_MIN_GAL,
                    CONSUMPTION_AVG_MAX_GAL,
                    getString(com.brasaren.smartwater.R.string.gallons)
                )
            }

        // Caps typed characters at 5 for gallons and 6 for liters, alongside the numeric limits
        // checked in isValidDailyWater.
        val inputLimitCount = if (args.isMetric) INPUT_MAX_LENGTH_METRIC else INPUT_MAX_LENGTH_IMPERIAL
        binding.tvWaterGoalDesc.text = targetHint
        binding.etTotalPeople.maxLength = inputLimitCount
    }

    internal suspend fun updateWaterGoal() {
        // The typed value is validated in the unit shown, then metric input is converted to
        // gallons for the request.
        if (!isValidDailyWater(binding.etTotalPeople.text?.toString() ?: "")) return
        // Metric text becomes a whole gallon count here; imperial text is sent as typed.
        val dailyWaterGoal = binding.etTotalPeople.text?.let { handleGoalUnit(it) } ?: ""
        // Every emission clears the error and shows the progress bar; Loading leaves it showing,
        // Success hides it and pops this screen, Error shows a snackbar and hides it.
        viewModel.setWaterGoal(
            dailyWaterGoal
        ).collect { result ->
            binding.inputTotalPeople.error = ""
            binding.tvMsg.visibility = View.VISIBLE
            setLoadingView()
            when (result) {
                is NetworkResult.Success -> {
                    binding.progressBar.visibility = View.GONE
                    findNavController().popBackStack()
                }
                is NetworkResult.Loading -> {

                }
                is NetworkResult.Error -> {
                    handleError()
                }
            }
        }
    }

    private fun isValidDailyWater(valueStr: String): Boolean {
        // Accepts 1 up to one below the limit: imperial 1..9998, metric 1..99998, so metric
        // "99999" is rejected.
        val inputLimit = if (args.isMetric) INPUT_LIMIT_METRIC else INPUT_LIMIT_IMPERIAL
        var isValid = false
        if (!TextUtils.isEmpty(valueStr) &&
            valueStr.toInt() >= 1 &&
            valueStr.toInt() < inputLimit) {
            binding.inputTotalPeople.error = ""
            binding.tvMsg.visibility = View.VISIBLE
            isValid = true
        } else {
            // The error message names the limit for the current unit system.
            binding.inputTotalPeople.error =
                getString(com.brasaren.smartwater.R.string.txt_hint_water_goal, inputLimit)
            binding.tvMsg.visibility = View.GONE
        }
        return isValid
    }

    internal fun handleError() {
        // The snackbar is shown on this view and anchored to the goal input field.
        defaultSnackbar(
            getString(com.brasaren.smartwater.R.string.txt_unexpected_error),
            requireView(),
            binding.inputTotalPeople
        )
        binding.progressBar.visibility = View.GONE
    }

    internal fun setLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after the view is destroyed; the fragment itself may live on in
        // the back stack.
        _binding = null
    }

    /**
     * Min and max averages are strings formatted into the goal description; the input limits are
     * exclusive upper bounds for typed values.
     */
    companion object {
        private const val CONSUMPTION_AVG_MIN_GAL = "80"
        private const val CONSUMPTION_AVG_MAX_GAL = "100"
        private const val CONSUMPTION_AVG_MIN_L = "303"
        private const val CONSUMPTION_AVG_MAX_L = "378"
        private const val INPUT_LIMIT_IMPERIAL =  9999
        private const val INPUT_LIMIT_METRIC =  99999
        private const val INPUT_MAX_LENGTH_IMPERIAL =  5
        private const val INPUT_MAX_LENGTH_METRIC =  6
    }

    private fun updateGalAvg(value: String) {
        // A people count below 1 is treated as 1, so the division never divides by zero.
        var numberOfPeopleParam = args.numberOfPeople
        if (numberOfPeopleParam < 1) {
            numberOfPeopleParam = 1
        }
        binding.inputTotalPeople.hint = getString(
            com.brasaren.smartwater.R.string.txt_hint_total_people, numberOfPeopleParam.toString()
        )
        // The value must parse as a number; e.g. "250" with 3 people gives 83.33, rounded to 83.
        val averageUsage: Int = (value.toDouble() / numberOfPeopleParam).roundToInt()
        val unit  = if (args.isMetric)
            getString(com.brasaren.smartwater.R.string.liter_abbr) else
            getString(com.brasaren.smartwater.R.string.gallon_abbr)
        binding.tvMsg.text = getString(com.brasaren.smartwater.R.string.txt_goal_avg, averageUsage.toString(), unit)
    }

    // The goal is sent in gallons, so metric input is converted first.
    private fun handleGoalUnit(text: Editable): String {
        return if(args.isMetric) {
            // Parses the text, converts it with toGallons and rounds to a whole number before
            // turning it back into text.
            return text.toString().toDouble().toGallons().roundToInt().toString()
        } else text.toString()
    }
}
