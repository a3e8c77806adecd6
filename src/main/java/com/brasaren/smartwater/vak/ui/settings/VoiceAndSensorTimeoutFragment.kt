/*
 * Shows a timeout setting as a group of chips and writes the chosen value to the device shadow
 * through the shared VakViewModel. The chip checked at start comes from the "voiceTimeout"
 * fragment argument. Each later chip change sends one number of seconds under both the voice and
 * sensor keys. The chips are disabled while that request is loading and enabled again when it
 * fails or succeeds. Dependencies must be injected in onCreate before viewModel is first read, and
 * binding is usable only between onCreateView and onDestroyView.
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

class VoiceAndSensorTimeoutFragment : Fragment() {

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * Scoped to vak_nav_graph, so other fragments in that graph share this instance; the lazy
     * delegate calls vakViewModelFactory on first access.
     */
    private val viewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }
    private var _binding: FragmentSettingsTimeHolderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets vakViewModelFactory, which the viewModel delegate needs before it is first read.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsTimeHolderBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUi checks the starting chip before the listener below is attached, so opening the
        // screen sends no shadow update.
        setupUi()

        // Any id not listed below, such as when no chip is checked, sends no update, but the bold
        // styling is still refreshed.
        binding.layoutSettingsDetailCard.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Values are seconds, which is the chip's minutes times 60: 5M gives 300.
                R.id.chipChoiceHandle1M -> updateShadow(60)
                R.id.chipChoiceHandle2M -> updateShadow(120)
                R.id.chipChoiceHandle5M -> updateShadow(300)
                R.id.chipChoiceHandle15M -> updateShadow(900)
                R.id.chipChoiceHandle10M -> updateShadow(600)
            }
            setSelectionToBold()
        }
    }

    private fun initializeDefaultValue() {
        // Exact string match: a missing argument, or one such as "45", falls back to the 1M chip.
        val voiceTimeout = arguments?.getString("voiceTimeout") ?: ""

        val chipId = when (voiceTimeout) {
            "300" -> R.id.chipChoiceHandle5M
            "120" -> R.id.chipChoiceHandle2M
            "60" -> R.id.chipChoiceHandle1M
            "600" -> R.id.chipChoiceHandle10M
            "900" -> R.id.chipChoiceHandle15M
            else -> R.id.chipChoiceHandle1M
        }
        binding.layoutSettingsDetailCard.chipGroup.enable()
        binding.layoutSettingsDetailCard.chipGroup.check(chipId)
    }

    private fun setSelectionToBold() {
        binding.layoutSettingsDetailCard.chipChoiceHandle1M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle2M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle5M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle15M.setToBoldWhenChecked()
        binding.layoutSettingsDetailCard.chipChoiceHandle10M.setToBoldWhenChecked()
    }

    private fun setupUi() {
        initializeDefaultValue()

        // Applies bold to the starting chip here, because the listener that normally does this is
        // not attached yet.
        setSelectionToBold()
        // The 60-minute option is not offered here.
        binding.layoutSettingsDetailCard.chipChoiceHandle60M.visibility = View.GONE
        binding.layoutSettingsDetailCard.tvHeader.text = getString(R.string.header_time_out)
        binding.layoutSettingsDetailCard.tvDescription.text = getString(R.string.hint_time_out)
    }

    /**
     * Both keys get the same value: 120 gives voiceTimeout=120 and sensorTimeout=120.
     */
    private fun updateShadow(value: Any) = updateShadow(
        mapOf(
            "voiceTimeout" to value,
            "sensorTimeout" to value
        )
    )

    private fun updateShadow(payload: Map<String, Any>) {
        // Each call starts a new observation tied to the view lifecycle, so it stops when the view
        // is destroyed.
        viewModel.updateShadow(payload).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    binding.layoutSettingsDetailCard.chipGroup.disable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE
                    Timber.e(result.toString())
                }
                Status.SUCCESS -> {
                    // After a successful write, the view model is asked to refresh its data.
                    viewModel.refresh()
                    binding.layoutSettingsDetailCard.progress.visibility = View.GONE
                    binding.layoutSettingsDetailCard.chipGroup.enable()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after its view is gone.
        _binding = null
    }
}
