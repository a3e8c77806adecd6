/*
 * Shows the device's power source, battery percentage and battery icon on a card, and refreshes
 * them whenever the shared device LiveData emits a successful result. onCreate injects the view
 * model factory before the lazily created view model is first used. The binding exists only from
 * onCreateView to onDestroyView. updateUI runs only from an observer tied to the view lifecycle.
 */
package com.brasaren.smartwater.vak.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.setBatteryIcon
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentBatteryWifiStatusCardVakBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class BatteryWifiStatusCardFragment : Fragment() {
    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * Scoped to vak_nav_graph, so fragments in that graph share one instance; it is created lazily
     * on first access in onViewCreated, after injection.
     */
    private val viewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }
    private var _binding: FragmentBatteryWifiStatusCardVakBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vakViewModelFactory is set before viewModel can
        // be touched.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication<DfmModuleDependencies>(requireContext()))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBatteryWifiStatusCardVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner stops updates after onDestroyView, when binding is null.
        viewModel.device.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the card unchanged.
                    resource.data?.let {
                        updateUI(it)
                    }
                }
                else -> {
                    // Any other status is only logged, and the card keeps its previous values.
                    Timber.e(resource.status.name)
                }
            }
        }
    }

    private fun updateUI(device: Device) {
        device.powerSource?.let {
            // The match is case-sensitive: "ac" shows "AC", while "AC" or any other value shows
            // the battery-lifetime text.
            if (device.powerSource.equals("ac")) {
                binding.tvBattery.text = device.powerSource!!.uppercase()
            } else {
                binding.tvBattery.text = getString(R.string.batteryUseLifetime)
            }
        }
        device.batteryPercentage.let { it ->
            // -1 or null means the percentage is unknown; leave the label untouched
            if (it != null && it != -1) {
                // For example, 57 shows "57%", while 10, 0 or 150 shows "<10%".
                when (it) {
                    in 11..100 -> binding.faucetBatteryPercentage.setText("$it%")
                    else -> binding.faucetBatteryPercentage.setText("<10%")
                }
            }
        }
        // Receives the raw values, including a null or -1 percentage.
        setBatteryIcon(
            device.batteryPercentage,
            device.connected,
            binding.ivBatteryIcon
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
