/*
 * Lets the user pick a handle timeout from five fixed chips, one to sixty minutes, and sends the
 * choice in seconds to the shared view model as a one-entry "handleTimeout" shadow update. The
 * first selection comes from a string "handleTimeout" fragment argument. Each change of selection
 * starts a new update whose status is observed: loading disables the chips and shows progress, and
 * success or error re-enables them, with success also asking the view model to refresh. Injection
 * in onCreate has to happen before viewModel is first read, because the lazy delegate takes
 * vakViewModelFactory from the injected field.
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
import timber.log.Timber
import javax.inject.Inject

class FaucetAutoShutoffFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * on the !! in its getter.
     */
    private var _binding: FragmentSettingsTimeHolderBinding? = null

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    // Shared with the other screens of the navigation graph
    private val viewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) {
        vakViewModelFactory
    }

    private val binding: FragmentSettingsTimeHolderBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        DaggerDfmDaggerComponent.factory().create(hiltEntryPoint).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsTimeHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUi checks the default chip before the listener below is attached, so showing the
        // stored value does not send an update back.
        setupUi()

        // Each chip maps to its duration in seconds, for example chipChoiceHandle5M gives 5 × 60 =
        // 300. Any other id, such as the one reported when no chip is checked, sends nothing, but
        // the bold styling is still refreshed.
        binding.layoutSettingsDetailCard.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.chipChoiceHandle1M -> updateShadow(60)
                R.id.chipChoiceHandle2M -> updateShadow(120)
                R.id.chipChoiceHandle5M -> updateShadow(300)
                R.id.chipChoiceHandle15M -> updateShadow(900)
                R.id.chipChoiceHandle60M -> updateShadow(3600)
            }
            setSelectionToBold()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    private fun initializeDefaultValue() {
        // When there are no arguments or no such key, the empty string falls to the else branch
        // and the one-minute chip is selected. Values are matched as exact strings, so "300"
        // selects five minutes but "300.0" does not.
        val defaultChipValueString = arguments?.getString("handleTimeout") ?: ""

        val defaultChipValue = when(defaultChipValueString) {
            "60" -> R.id.chipChoiceHandle1M
            "120" -> R.id.chipChoiceHandle2M
            "300" -> R.id.chipChoiceHandle5M
            "900" -> R.id.chipChoiceHandle15M
            "3600" -> R.id.chipChoiceHandle60M
            else -> R.id.chipChoiceHandle1M
        }

        binding.layoutSettingsDetailCard.chipGroup.enable()
        binding.layoutSettingsDetailCard.chipGroup.check(defaultChipValue)
    }

    private fun setSelectionToBold() {

        binding.layoutSettingsDetailCard.chipChoiceHandle1M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle2M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle5M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle15M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle60M.setToBoldWhenChecked()
    }

    private fun setupUi() {
        initializeDefaultValue()
        setSelectionToBold()
        // The ten-minute chip of the shared layout has no mapping in this screen, so it is hidden.
        binding.layoutSettingsDetailCard.chipChoiceHandle10M.visibility = View.GONE

        binding.layoutSettingsDetailCard.tvHeader.text = getString(R.string.default_handle_timeout_title)
        binding.layoutSettingsDetailCard.tvDescription.text = getString(R.string.default_handle_timeout_subtitle)
    }

    private fun updateShadow(value: Any) {
        // The listener passes Int seconds here, so the map carries, for example, "handleTimeout"
        // to 900.
        val payload = HashMap<String, Any>().apply { put("handleTimeout", value) }
        updateShadow(payload)
    }

    private fun updateShadow(payload: Map<String, Any>) {
        // Observing through viewLifecycleOwner stops delivery when the view is destroyed, so the
        // binding is not touched after it is cleared.
        viewModel.updateShadow(payload).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    // Disabling the group blocks another selection until this update reports
                    // success or error.
                    binding.layoutSettingsDetailCard.chipGroup.disable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // Refreshes the shared view model so that other screens of the graph see the
                    // new timeout.
                    viewModel.refresh()
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE
                    // Logs the whole result object, including its status.
                    Timber.e("$it")
                }
            }
        }
    }

}
