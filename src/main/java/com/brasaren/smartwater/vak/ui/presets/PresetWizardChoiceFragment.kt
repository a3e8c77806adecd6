/*
 * Runs one step of a preset wizard that navigates back to itself with a new type argument:
 * temperature, then amount, then flow rate, and after that automation. Each step reads its type
 * and measured value from the navigation arguments. It shows the value in Fahrenheit or Celsius,
 * depending on the unit kept in the DataStore, and picks which chip group is visible. Answers go
 * into a preset builder in a view model scoped to the wizard's navigation graph, so earlier
 * choices carry over to later steps. Finishing steps build a preset and open the preset screen.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.dagger.DfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentPresetWizardChoiceBinding
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PresetWizardChoiceFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so the binding getter throws outside that window.
     */
    private var _binding: FragmentPresetWizardChoiceBinding? = null
    private val binding get() = _binding!!

    /**
     * Main-dispatcher scope for the suspending unit lookups. It is cancelled in onDestroyView and
     * rebuilt in onViewCreated, so each new view gets a scope that can still launch.
     */
    private var viewScope = MainScope()

    /**
     * Current step type, falling back to temperature when no type argument is given. It is matched
     * against localized strings to choose the layout and the next step.
     */
    private lateinit var argsType: String

    private val args: PresetWizardChoiceFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PresetWizardViewModel>
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    // Shared across all screens of the preset wizard graph
    private val viewModel: PresetWizardViewModel by navGraphViewModels(R.id.vak_nav_graph) {
        viewModelFactory
    }

    /**
     * Back handler, enabled from the start. When the wizard was opened from home, the whole preset
     * graph is popped inclusively, so back leaves the wizard in one press. Otherwise only this
     * step is popped, returning to the previous type.
     */
    private val callback: OnBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (args.didComeFromHome) {
                findNavController().popBackStack(R.id.nav_graph_preset, true)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory and dataStore are set before
        // anything later in the lifecycle reads them.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(this)

        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentPresetWizardChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new scope is needed because the one used by the previous view was cancelled, and a
        // cancelled scope cannot launch coroutines.
        viewScope = MainScope()

        argsType = args.type ?: getString(R.string.temperature_capitalized)

        binding.tvInstructionsLabel.text =
            getString(R.string.preset_wizard_instruction_message, argsType)

        // getUnit suspends, so the title is filled in after the lookup. With the imperial unit, a
        // value such as 21 goes through toFahrenheit, is rounded to the nearest integer and is
        // placed in the Fahrenheit string; otherwise the raw value goes into the Celsius string.
        viewScope.launch {
            if (dataStore.getUnit() == "imperial") {
                // Rounded with roundToInt, the same as in showConfirmationOfValueUI.
                binding.tvValueTitle.text =
                    getString(
                        R.string.preset_wizard_question_title,
                        getString(
                            com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                            args.value.toDouble().toFahrenheit().roundToInt().toString()
                        )
                    )
            } else {
                binding.tvValueTitle.text =
                    getString(
                        R.string.preset_wizard_question_title,
                        getString(com.brasaren.smartwater.R.string.celsius_with_degree_symbol, args.value.toString())
                    )
            }
        }

        // The layout depends on the type. For temperature, a negative value keeps the default main
        // group instead of the confirmation chips. Any type matching none of the three strings
        // also keeps the main group.
        if (argsType == getString(R.string.temperature_capitalized)) {
            if (args.value >= 0) {
                showConfirmationOfValueUI()
            }
        } else if (argsType == getString(R.string.amount_capitalized)) {
            showAmountMainUI()
        } else if (argsType == getString(R.string.flow_rate)) {
            showFlowRateUI()
        }

        binding.chipYes.setOnClickListener {
            binding.chipYes.isChecked = true

            // Yes passes the current type, plus a flag that is true only on the amount step.
            findNavController().navigate(
                PresetWizardChoiceFragmentDirections.actionPresetWizardChoiceFragmentToPresetWizardMqttFragment(
                    argsType,
                    argsType == getString(R.string.amount_capitalized)
                )
            )
        }

        binding.chipNo.setOnClickListener {
            binding.chipNo.isChecked = true

            // No moves to the next type: temperature goes to amount, and amount goes to flow rate.
            // Every other type, flow rate included, goes to automation.
            val type = when (argsType) {
                getString(R.string.temperature_capitalized) -> {
                    getString(R.string.amount_capitalized)
                }
                getString(R.string.amount_capitalized) -> {
                    getString(R.string.flow_rate)
                }
                else -> {
                    getString(R.string.automation_capitalized)
                }
            }

            // Reaching automation ends the wizard: the builder's current state becomes a preset,
            // which opens the preset screen with the wizard source. Any other type re-enters this
            // fragment for the next step.
            if (type == getString(R.string.automation_capitalized)) {
                val source = getString(R.string.source_preset_wizard)
                val preset = viewModel.presetBuilder
                    .build()
                    .toPreset()

                findNavController().navigate(
                    PresetWizardChoiceFragmentDirections.actionPresetWizardChoiceFragmentToPresetFragment(
                        source, preset
                    )
                )
            } else {
                findNavController().navigate(
                    PresetWizardChoiceFragmentDirections.actionPresetWizardChoiceFragmentSelf(
                        type
                    )
                )
            }
        }

        binding.chipActual.setOnClickListener {
            // Keeps the measured value as the temperature, while chipPossible keeps the goal
            // instead. Both then move on to the amount step.
            viewModel.presetBuilder.temperature(args.value.toString())

            findNavController().navigate(
                PresetWizardChoiceFragmentDirections
                    .actionPresetWizardChoiceFragmentSelf(
                        getString(R.string.amount_capitalized)
                    )
            )
        }

        binding.chipPossible.setOnClickListener {
            viewModel.presetBuilder.temperature(args.goal.toString())

            findNavController().navigate(
                PresetWizardChoiceFragmentDirections
                    .actionPresetWizardChoiceFragmentSelf(
                        getString(R.string.amount_capitalized)
                    )
            )
        }

        binding.btnNext.setOnClickListener {
            // The slider's float value is cut to an Int before being stored, so 63.9 becomes 63.
            viewModel.presetBuilder.flowRate(flowRate = binding.sliderFlowRate.value.toInt())

            // If neither temperature nor amount was set on earlier steps, the preset is built with
            // the "7" argument; otherwise toPreset gets no argument.
            val preset = if (
                viewModel.presetBuilder.temperature == null &&
                viewModel.presetBuilder.amount == null
            ) {
                viewModel.presetBuilder.build().toPreset("7")
            } else {
                viewModel.presetBuilder.build().toPreset()
            }

            findNavController().navigate(
                PresetWizardChoiceFragmentDirections.actionPresetWizardChoiceFragmentToPresetFragment(
                    getString(R.string.source_preset_wizard),
                    preset
                )
            )
        }

        binding.btnAdvancedSetup.setOnClickListener {
            // Advanced setup skips the remaining steps: whatever the builder holds now is built
            // with "2b" and opened with the advanced source.
            val preset = viewModel.presetBuilder.build().toPreset("2b")

            findNavController().navigate(
                PresetWizardChoiceFragmentDirections.actionPresetWizardChoiceFragmentToPresetFragment(
                    getString(R.string.source_advanced),
                    preset
                )
            )
        }

        // Slider labels show whole percentages, so 42.7 is shown as "42%".
        binding.sliderFlowRate.setLabelFormatter {
            "${it.toInt()}%"
        }
    }

    /**
     * Temperature confirmation layout: hides the main group and shows the actual/possible chips.
     * The value-dependent texts are set once the unit lookup finishes, after the rest of this
     * method has run.
     */
    private fun showConfirmationOfValueUI() {
        binding.tvValueTitle.visibility = View.VISIBLE

        binding.chipPossible.text = args.goal?.capitalize(Locale.ROOT)
        viewScope.launch {
            // Uses the same unit choice and rounding as the title in onViewCreated, so the chip,
            // title and instructions show the same number.
            val value = if (dataStore.getUnit() == "imperial") {
                getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    args.value.toDouble().toFahrenheit().roundToInt().toString()
                )
            } else {
                getString(com.brasaren.smartwater.R.string.celsius_with_degree_symbol, args.value.toString())
            }

            binding.tvValueTitle.text = getString(R.string.preset_wizard_question_title, value)
            binding.tvInstructionsLabel.text =
                getString(R.string.preset_wizard_temperature_confirmed, value)

            binding.chipActual.text = value
        }

        binding.groupMain.visibility = View.GONE
        binding.groupPossible.visibility = View.VISIBLE
        binding.chipPossible.text = getString(R.string.preset_wizard_confirm_reached_temp)
    }

    private fun showAmountMainUI() {
        // Only a value above -1 shows the temperature title and icon; otherwise this step keeps
        // its default layout.
        if (args.value > -1) {
            binding.tvValueTitle.visibility = View.VISIBLE
            binding.ivTemperature.visibility = View.VISIBLE

            binding.tvValueTitle.text =
                getString(
                    R.string.preset_wizard_question_title,
                    getString(com.brasaren.smartwater.R.string.celsius_with_degree_symbol, args.value.toString())
                )
        }
    }

    private fun showFlowRateUI() {
        // The slider starts at its maximum, so Next without dragging stores the top value.
        binding.sliderFlowRate.value = binding.sliderFlowRate.valueTo
        binding.tvInstructionsLabel.text =
            getString(R.string.preset_wizard_select_a_motor_speed)
        binding.groupMain.visibility = View.GONE
        binding.groupFlowRate.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending lookups are cancelled before the binding is cleared, so no coroutine writes to
        // views through a null binding.
        viewScope.cancel()
        _binding = null
    }
}
