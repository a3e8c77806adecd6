/*
 * Shows the default water temperature as a chip group and writes the user's choice back to the
 * device shadow. It watches the shadow JSON that the shared VakViewModel holds, parses it with
 * Gson, and checks the matching chip through updateUI. A chip change sends a defaultTemp payload
 * through updateShadow. On success it calls viewModel.refresh, which sends a new shadow and checks
 * the chip again. Injection must run before the view model is first read, and the binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.base.utils.toGestureModeSelection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.setToBoldWhenChecked
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentDefaultTemperatureBinding
import com.brasaren.smartwater.vak.extensions.enable
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import javax.inject.Inject

class DefaultTemperatureFragment : Fragment() {

    private var _binding: FragmentDefaultTemperatureBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so posted callbacks and observers
     * must not outlive the view.
     */
    private val binding get() = _binding!!
    private val args: DefaultTemperatureFragmentArgs by navArgs()

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * Scoped to the vak_nav_graph back stack entry, so other fragments in that graph share this
     * instance and its shadow data.
     */
    private val viewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) {
        vakViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so vakViewModelFactory is set before anything can read
        // viewModel, which would otherwise throw UninitializedPropertyAccessException.
        inject()
        super.onCreate(savedInstanceState)
    }

    private fun inject() {
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDefaultTemperatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, matching
        // the binding's lifetime.
        viewModel.shadow.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // The shadow arrives as a JSON string and is parsed on every SUCCESS emission.
                    val shadowResponse = Gson().fromJson<VakShadowResponse>(
                        response.data!!,
                        object : TypeToken<VakShadowResponse>() {}.type
                    )

                    // A missing reported state or gesture mode is treated as SIMPLE.
                    val selection = shadowResponse.state.reported?.gestureMode?.toGestureModeSelection()
                        ?: GestureModeSelection.SIMPLE

                    // The desired value takes priority over the navigation argument. If both are
                    // null, an empty string reaches updateUI and takes its fallback branch.
                    val defaultTemperature = shadowResponse.state.desired?.defaultTemp
                        ?: arguments?.getString(KEY_DEFAULT_TEMPERATURE)

                    updateUI(args.isHandlelessFaucet, defaultTemperature ?: "", selection)
                }
                Status.ERROR -> {
                    Timber.d("Error getting the shadow response. ${response.message}")
                }
                else -> {}
            }
        }
        setSwitchChipGroupListener()
    }

    private fun setSwitchChipGroupListener() {
        // Each checked id sends exactly one shadow update. Any other id sends nothing but still
        // refreshes the bold styling.
        binding.layoutDefaultTemperatureCard.chipGroupTemperature.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chip_choice_hottest -> updateShadow("hottest")
                R.id.chip_choice_coldest -> updateShadow("coldest")
                R.id.chip_choice_handle_position -> updateShadow("handle")
                R.id.chip_choice_equal_mix -> updateShadow(EQUAL_MIX)
            }
            setSelectionToBold()
        }
    }

    private fun setSelectionToBold() {
        binding.layoutDefaultTemperatureCard.chipChoiceColdest.setToBoldWhenChecked()
        binding.layoutDefaultTemperatureCard.chipChoiceEqualMix.setToBoldWhenChecked()
        binding.layoutDefaultTemperatureCard.chipChoiceHandlePosition.setToBoldWhenChecked()
        binding.layoutDefaultTemperatureCard.chipChoiceHottest.setToBoldWhenChecked()
    }

    private fun updateUI(
        isHandlelessFaucet: Boolean,
        defaultTemperature: String,
        gestureMode: GestureModeSelection
    ) {
        // The handle chip is only hidden here and is never made visible again by this fragment.
        if (isHandlelessFaucet && gestureMode == GestureModeSelection.SIMPLE) {
            binding.layoutDefaultTemperatureCard.chipChoiceHandlePosition.visibility = View.GONE
        }
        // Unknown or empty values fall back by faucet type. For example, "" on a handleless faucet
        // checks equal mix, and on any other faucet it checks handle position.
        val chipSelection = when (defaultTemperature) {
            "hottest" -> R.id.chip_choice_hottest
            "coldest" -> R.id.chip_choice_coldest
            "handle" -> R.id.chip_choice_handle_position
            EQUAL_MIX -> R.id.chip_choice_equal_mix
            else -> if (isHandlelessFaucet) {
                R.id.chip_choice_equal_mix
            } else {
                R.id.chip_choice_handle_position
            }
        }

        binding.layoutDefaultTemperatureCard.chipGroupTemperature.enable()

        // Detach the listener while checking so the programmatic selection does not send a shadow update.
        binding.layoutDefaultTemperatureCard.chipGroupTemperature.post {
            binding.layoutDefaultTemperatureCard.chipGroupTemperature.setOnCheckedChangeListener(null)
            binding.layoutDefaultTemperatureCard.chipGroupTemperature.check(chipSelection)
            setSelectionToBold()
            setSwitchChipGroupListener()
        }

        // Styles the chips at once. The posted block styles them again after its check has
        // actually run.
        setSelectionToBold()
    }

    /**
     * Wraps the value as a single-entry map, e.g. "coldest" becomes {defaultTemp=coldest}.
     */
    private fun updateShadow(value: Any) {
        updateShadow(HashMap<String, Any>().apply { put("defaultTemp", value) })
    }

    private fun updateShadow(payload: Map<String, Any>) {
        // Each call adds a new observer. A successful update triggers refresh, which leads back to
        // updateUI. That path re-checks the chip with the listener detached, so it does not send
        // another update.
        viewModel.updateShadow(payload).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> binding.layoutDefaultTemperatureCard.progress.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    binding.layoutDefaultTemperatureCard.progress.visibility = View.GONE
                    viewModel.refresh()
                }
                Status.ERROR -> {
                    binding.layoutDefaultTemperatureCard.progress.visibility = View.GONE
                    Timber.e(response.toString())
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment instance may
        // outlive.
        _binding = null
    }

    companion object {
        /**
         * The same strings are used when sending an update and when matching the shadow's
         * defaultTemp in updateUI.
         */
        const val EQUAL_MIX = "equal"
        const val KEY_DEFAULT_TEMPERATURE = "defaultTemperature"
    }
}
