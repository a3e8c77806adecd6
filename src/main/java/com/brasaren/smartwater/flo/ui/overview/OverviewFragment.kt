/*
 * Builds the Flo overview screen from child card fragments declared in its layout and shows the
 * valve or puck cards according to the shared view model's device type. Each time the device
 * LiveData emits, it logs a device-viewed tracking event. For valves it also refreshes presence
 * every 30 seconds while the fragment is resumed. Injection in onCreate sets viewModelFactory
 * before onViewCreated first reads the view model. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentOverviewFloBinding
import com.brasaren.smartwater.flo.ui.overview.microleaktest.MicroLeakTestCardFragment
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverviewFragment : Fragment() {

    private var _binding: FragmentOverviewFloBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils

    /**
     * Scoped to the floFragment navigation graph, so every destination in that graph shares one
     * instance; the lazy delegate reads viewModelFactory only on first access, which must come
     * after injection.
     */
    val viewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // rest of fragment creation runs.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication<DfmModuleDependencies>(requireContext()))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOverviewFloBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy until
        // its view is created again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each cast assumes the layout hosts that fragment type at that id; a missing or different
        // fragment throws here.
        val valveSleepModeCardFragment =
            childFragmentManager.findFragmentById(R.id.card_sleep_mode) as ValveSleepModeFragment

        val valveGaugesCardFragment =
            childFragmentManager.findFragmentById(R.id.card_valve_gauges) as ValveGaugesFragment

        val puckGaugesCardFragment =
            childFragmentManager.findFragmentById(R.id.card_puck_gauges) as PuckGaugesFragment

        val microLeakCardFragment =
            childFragmentManager.findFragmentById(R.id.card_microleak_test) as MicroLeakTestCardFragment

        // The sleep mode card is hidden in every case, whatever the device type.
        valveSleepModeCardFragment.view?.isVisible = false
        // For a device the view model reports as a valve, this shows the valve gauges and, on the
        // next line, hides the puck gauges.
        valveGaugesCardFragment.view?.isVisible = viewModel.isValve()
        puckGaugesCardFragment.view?.isVisible = viewModel.isPuck()
        // Shown only when the device is a valve and remote config enables the card; either
        // condition false hides it.
        microLeakCardFragment.view?.isVisible =
            viewModel.isValve() && firebaseRemoteConfigUtils.shouldDisplayMicroLeakTestCard()

        // Runs on every emission while the view is alive. A null serial number falls back to the
        // id, for example id 42 gives "clientId: 42".
        viewModel.device.observe(viewLifecycleOwner) { device ->
            TrackingManager.deviceViewed(
                requireContext(),
                device.deviceType,
                device.serialNumber
                    ?: ("clientId: " + device.id),
                tab = ScreenName.OVERVIEW
            )
        }

        // Presence polling is started only for valves.
        if (viewModel.isValve()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Refresh the device presence every 30 seconds while the fragment is resumed;
                // the loop is cancelled when the fragment drops below RESUMED and restarted on resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    while (true) {
                        viewModel.updatePresence()
                        delay(30_000)
                    }
                }
            }
        }
    }
}
