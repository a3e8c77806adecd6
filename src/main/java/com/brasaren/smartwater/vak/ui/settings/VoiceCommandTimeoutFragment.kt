/*
 * Settings screen where the user picks a voice-command timeout of 1, 2 or 5 minutes, sending each
 * choice in seconds under the key dispenseActivateTimeout through the nav-graph-scoped
 * VakViewModel. Injection in onCreate must happen before the view model is first read.
 * onViewCreated preselects a chip from the fragment arguments and only then attaches the change
 * listener. Each later selection goes through updateShadow, whose observed status locks the chips
 * and shows progress until a result arrives.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.setToBoldWhenChecked
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentSettingsTimeHolderBinding
import com.brasaren.smartwater.vak.extensions.disable
import com.brasaren.smartwater.vak.extensions.enable
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class VoiceCommandTimeoutFragment : Fragment() {

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    private var _binding: FragmentSettingsTimeHolderBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * The lazy delegate reads vakViewModelFactory on first access, so injection must already have
     * run; the instance is shared with other fragments in the same navigation graph.
     */
    private val viewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature's Dagger component from the application-level entry point and fills
        // the @Inject field.
        DaggerDfmDaggerComponent.factory()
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
        _binding = FragmentSettingsTimeHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listener is attached, so the initial check() call in
        // initializeDefaultValue sends no update.
        setupUi()

        binding.layoutSettingsDetailCard.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chipChoiceHandle1M -> updateShadow(60)
                R.id.chipChoiceHandle2M -> updateShadow(120)
                R.id.chipChoiceHandle5M -> updateShadow(300)
            }
            setSelectionToBold()
        }
    }

    private fun initializeDefaultValue() {
        // The argument arrives as a string, for example "120" selects the 2-minute chip, while a
        // missing or unrecognised value falls back to 1 minute.
        val value = when (arguments?.getString("dispenseActivateTimeout") ?: "") {
            "60" -> R.id.chipChoiceHandle1M
            "120" -> R.id.chipChoiceHandle2M
            "300" -> R.id.chipChoiceHandle5M
            else -> R.id.chipChoiceHandle1M
        }

        binding.layoutSettingsDetailCard.chipGroup.enable()
        binding.layoutSettingsDetailCard.chipGroup.check(value)
    }

    private fun setupUi() {
        initializeDefaultValue()
        setSelectionToBold()

        // The shared card layout also holds 10, 15 and 60 minute chips, which this screen hides.
        binding.layoutSettingsDetailCard.chipChoiceHandle10M.visibility = View.GONE
        binding.layoutSettingsDetailCard.chipChoiceHandle15M.visibility = View.GONE
        binding.layoutSettingsDetailCard.chipChoiceHandle60M.visibility = View.GONE

        binding.layoutSettingsDetailCard.tvHeader.text =
            getString(R.string.vak_voice_handler_timeout_fragment_header)
        binding.layoutSettingsDetailCard.tvDescription.text =
            getString(R.string.vak_settings_timeout_description_label)
    }

    private fun setSelectionToBold() {
        binding.layoutSettingsDetailCard.chipChoiceHandle1M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle2M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle5M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle15M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle60M.setToBoldWhenChecked()
    }

    private fun updateShadow(value: Any) {
        // Wraps the value under the same key that initializeDefaultValue reads from the arguments.
        return updateShadow(
            hashMapOf(
                "dispenseActivateTimeout" to value
            )
        )
    }

    private fun updateShadow(payload: Map<String, Any?>) {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.updateShadow(payload).observe(viewLifecycleOwner) {

            when (it.status) {
                Status.LOADING -> {
                    // Disabling the group blocks further selections while a request is in flight.
                    binding.layoutSettingsDetailCard.chipGroup.disable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Asks the view model to reload after a successful write.
                    viewModel.refresh()

                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                }
                Status.ERROR -> {
                    // Re-enables the chips and hides the progress indicator as on success, but
                    // skips the refresh and only logs the failed resource.
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE

                    Timber.e(it.toString())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the view hierarchy while the fragment instance
        // outlives its view.
        _binding = null
    }
}
