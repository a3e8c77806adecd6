/*
 * Runs a faucet flow-control screen. A slider and two chips, regular and low, turn user actions
 * into payload maps that are sent through VakViewModel.updateShadow. Flow mode and the flow-rate
 * item live in a VakViewModel scoped to the vak nav graph, so other screens in that graph share
 * them. The flowMode observer moves the slider, and the flow-rate item observer sends both rates.
 * Releasing the slider writes the new value into the item and re-sends a run command after a short
 * wait. The start/stop button toggles run and stop, pausing stops a running faucet, and every send
 * shows progress and enables or disables the button by result.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.android.material.slider.Slider
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.utils.FlowMode
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentFlowControlBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class FlowControlFragment : Fragment() {

    private lateinit var binding: FragmentFlowControlBinding

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * The factory lambda reads vakViewModelFactory only on first access of vakViewModel, so
     * injection in onCreate must happen before anything touches the view model.
     */
    private val vakViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory field is set before any later
        // lifecycle step can reach vakViewModel.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFlowControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Initialize all view properties after view has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAnimation and initLayoutState read selectedGestureMode only once, so a later change
        // of gesture mode does not update this screen until its view is recreated.
        initAnimation()
        initLayoutState()
        initFlowRateItemOnChangedListener()
        initSliderOnModifyListener()
        initFlowRateListeners()
        initLabelFormatter()

        // Observe whether flow mode is in regular or low. Perform UI changes when changes.
        vakViewModel.flowMode.observe(viewLifecycleOwner) { flowMode ->
            updateSliderValues(flowMode)
            // Any mode other than REGULAR, null included, shows the low label.
            binding.tvFlowRate.text = getString(if (flowMode == FlowMode.REGULAR) R.string.faucet_regular else R.string.faucet_low)
        }

        vakViewModel.isFaucetRunning.observe(viewLifecycleOwner) {isRunning ->
            Timber.d(if (isRunning == true) "Faucet running" else "Faucet Stopped")
            // isRunning is nullable, and null is shown as stopped with the run label.
            binding.btnStartStop.text = getString(if (isRunning == true) R.string.button_stop else R.string.button_run)
        }

        binding.btnStartStop.setOnClickListener {
            // Only an explicit false starts the faucet; a null running value takes the stop
            // branch.
            if (vakViewModel.isFaucetRunning.value == false) runFaucet() else stopFaucet()
        }
    }

    private fun runFaucet() {
        // Use the current flow mode to determine whether to run the faucet again with default or low flowrate
        val flowMode = vakViewModel.flowMode.value
        val flowRateItem = vakViewModel.flowRateItem.value

        // With no flow-rate item nothing is sent and the running flag stays as it was.
        if (flowRateItem != null) {

            // A null mode falls into the else branch and sends low rates. Example: with default 80
            // and low 40 in REGULAR mode, flowRate and defaultFlowRate are both 80.
            val payload= when (flowMode) {
                // Generate default flowRate or low flowRate payload
                FlowMode.REGULAR -> hashMapOf(
                    "command" to COMMAND_RUN,
                    "commandSrc" to TARGET_APP,
                    "flowRate" to flowRateItem.default,
                    "defaultFlowRate" to flowRateItem.default
                )
                else -> hashMapOf(
                    "command" to COMMAND_RUN,
                    "commandSrc" to TARGET_APP,
                    "flowRate" to flowRateItem.low,
                    "lowFlowRate" to flowRateItem.low
                )
            }

            // The send is asynchronous, and the running flag below is set without waiting for its
            // result.
            updateShadow(payload)
            Timber.d("Run faucet payload sent")
            // The running flag is set only once a run payload has gone out.
            vakViewModel.setFaucetRunning(true)
        }
    }

    private fun stopFaucet() {
        // The stop command carries no rates.
        val payload = hashMapOf(
            "command" to COMMAND_STOP,
            "commandSrc" to TARGET_APP)

        updateShadow(payload)
        Timber.d("Stop faucet payload sent")
        // The flag is cleared whether or not the stop update succeeds.
        vakViewModel.setFaucetRunning(false)
    }

    private fun initAnimation() {
        val isDark = binding.root.isDarkMode()
        binding.lottieContainer.ivLottie.setAnimation(
            when (vakViewModel.selectedGestureMode.value) {
                GestureModeSelection.SIMPLE -> if (isDark) {
                    com.brasaren.smartwater.R.raw.swipe_left_for_hot_dark
                } else {
                    com.brasaren.smartwater.R.raw.swipe_left_for_hot
                }
                GestureModeSelection.MODE_ONE -> if (isDark) {
                    com.brasaren.smartwater.R.raw.swipe_left_for_hot_dark
                } else {
                    com.brasaren.smartwater.R.raw.swipe_left_for_hot
                }
                else -> if (isDark) {
                    com.brasaren.smartwater.R.raw.swipe_left_twice_for_hot_flow_dark
                } else {
                    com.brasaren.smartwater.R.raw.swipe_left_twice_for_hot_flow
                }
            }
        )
    }

    private fun initLayoutState() {
        // In SIMPLE or MODE_ONE the chips are hidden, so the mode cannot be switched from this
        // screen.
        val isSimpleOrModeOne = vakViewModel.selectedGestureMode.value == GestureModeSelection.SIMPLE ||
                vakViewModel.selectedGestureMode.value == GestureModeSelection.MODE_ONE
        binding.chipLow.visibility =
            if (isSimpleOrModeOne) View.GONE else View.VISIBLE
        binding.chipRegular.visibility =
            if (isSimpleOrModeOne) View.GONE else View.VISIBLE
        binding.tvTopDescription.text =
            getString(if (isSimpleOrModeOne) R.string.subheading_simple_mode_flow_control else R.string.subheading_detailed_mode_flow_control)


        // When no chip is checked yet, regular is checked by default. Setting isChecked does not
        // fire the click listeners below, so no mode is sent to the view model here.
        if (binding.cgFlowRate.checkedChipId == View.NO_ID) {
            binding.chipRegular.isChecked = true
        }
    }

    private fun initFlowRateListeners() {
        // A chip click hands the chosen mode to the view model.
        binding.chipRegular.setOnClickListener {
            vakViewModel.setFlowRateSliderState(FlowMode.REGULAR)
        }

        binding.chipLow.setOnClickListener {
            vakViewModel.setFlowRateSliderState(FlowMode.LOW)
        }
    }

    private fun initFlowRateItemOnChangedListener() {
        // LiveData delivers the current item when the view becomes active, so both rates are sent
        // each time the screen is shown, and again on every later change.
        vakViewModel.flowRateItem.observe(viewLifecycleOwner) { flowRateItem ->
            if (flowRateItem != null) {
                val payload = hashMapOf(
                    "defaultFlowRate" to flowRateItem.default,
                    "lowFlowRate" to flowRateItem.low
                )
                updateShadow(payload)
            }
        }
    }

    private fun initSliderOnModifyListener() {
        binding.sliderFlowRate.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // Only the end of a touch is handled, so value changes made without a drag are not
            // sent.
            override fun onStopTrackingTouch(slider: Slider) {
                lifecycleScope.launch {
                    // Only the field for the current mode is replaced. Example: releasing at 72.0
                    // in LOW gives low = 72 with default unchanged. A null mode leaves the item
                    // alone but still reruns the faucet.
                    when (vakViewModel.flowMode.value) {
                        FlowMode.REGULAR -> {
                            run {
                                vakViewModel.flowRateItem.value?.copy(
                                    default = binding.sliderFlowRate.value.toInt()
                                )?.let {
                                    vakViewModel.setFlowRateItem(
                                        it
                                    )
                                }
                            }
                        }
                        FlowMode.LOW -> {
                            run {
                                vakViewModel.flowRateItem.value?.copy(
                                    low = binding.sliderFlowRate.value.toInt()
                                )?.let {
                                    vakViewModel.setFlowRateItem(
                                        it
                                    )
                                }
                            }
                        }
                        else -> {}
                    }

                    // The run command goes out 500 ms after the item update. runFaucet rereads the
                    // item from the view model instead of using the copy made here. The faucet is
                    // started even if it was stopped before the drag.
                    delay(NETWORK_CALL_DELAY)

                    // Run the faucet at the changed flow rate.
                    runFaucet()
                    Timber.d("Rerunning faucet at flowRate ${binding.sliderFlowRate.value}")
                }
            }
        })
    }

    private fun updateSliderValues(sliderState: FlowMode?) {
        // The mode must be non-null here.
        Timber.d("sliderState set to ${sliderState!!.name}")

        // Without a flow-rate item the slider keeps its current range and value.
        vakViewModel.flowRateItem.value?.let { flowRateItem ->
            run {
                // The value is clamped into the 30–100 range set just above, so it always lies
                // within the slider's bounds.
                binding.sliderFlowRate.apply slider@{
                    // Set the min and max slider values to 30 and 100, respectively
                    valueFrom = SLIDER_DEFAULT_VALUE_FROM
                    valueTo = SLIDER_DEFAULT_VALUE_TO

                    value = when (sliderState) {
                        // Example: a stored default of 120 shows as 100, and a stored low of 10
                        // shows as 30.
                        FlowMode.REGULAR -> flowRateItem.default.toFloat().getValidSliderValue()
                        FlowMode.LOW -> flowRateItem.low.toFloat().getValidSliderValue()
                    }
                }
            }
        }
    }

    // Override default slider label values
    private fun initLabelFormatter() {
        binding.sliderFlowRate.apply {
            // A value exactly at valueFrom reads Min and one at valueTo reads Max. Other values
            // are truncated, so 55.6 reads 55%.
            setLabelFormatter { value: Float ->
                when (value) {
                    this.valueFrom -> SLIDER_LABEL_DEFAULT_VALUE_FROM
                    this.valueTo -> SLIDER_LABEL_DEFAULT_VALUE_TO
                    else -> "${value.toInt()}%"
                }
            }
        }
    }

    // Take the value listed in the app and assign a valid slider value (limit value from 30 to 100)
    private fun Float.getValidSliderValue() : Float {
        // Example: 25f becomes 30f, 140f becomes 100f, and 64f is returned unchanged.
        return when {
            this < SLIDER_DEFAULT_VALUE_FROM -> SLIDER_DEFAULT_VALUE_FROM
            this > SLIDER_DEFAULT_VALUE_TO -> SLIDER_DEFAULT_VALUE_TO
            else -> this
        }
    }

    private fun updateShadow(payload: HashMap<String, out Any>) {
        Timber.d("Sending payload => $payload")
        lifecycleScope.launch {
            // Every call adds a new observer to the LiveData that the view model returns. These
            // observers end with the view lifecycle.
            vakViewModel.updateShadow(payload).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.btnStartStop.isEnabled = true
                        binding.progress.visibility = View.GONE
                        Timber.d("Successfully updated the shadow with $payload")
                    }
                    Status.ERROR -> {
                        // After an error the start/stop button stays disabled until a later send
                        // succeeds; LOADING leaves the button as it is.
                        binding.btnStartStop.isEnabled = false
                        binding.progress.visibility = View.GONE
                        Timber.d("There was an error updating the shadow ${it.message}")
                    }
                    Status.LOADING -> {
                        binding.progress.visibility = View.VISIBLE
                        Timber.d("Loading...")
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen sends a stop command if the faucet is flagged as running.
        if (vakViewModel.isFaucetRunning.value == true) {
            stopFaucet()
        }
    }

    companion object {
        private const val COMMAND_RUN = "run"
        private const val COMMAND_STOP = "stop"
        private const val TARGET_APP = "app"
        private const val SLIDER_LABEL_DEFAULT_VALUE_FROM = "Min"
        private const val SLIDER_LABEL_DEFAULT_VALUE_TO = "Max"
        /**
         * The slider range bounds used by getValidSliderValue, updateSliderValues and the label
         * formatter.
         */
        private const val SLIDER_DEFAULT_VALUE_FROM = 30f
        private const val SLIDER_DEFAULT_VALUE_TO = 100f
        /**
         * Wait in milliseconds between saving a released slider value and re-sending the run
         * command.
         */
        private const val NETWORK_CALL_DELAY = 500L
    }

}
