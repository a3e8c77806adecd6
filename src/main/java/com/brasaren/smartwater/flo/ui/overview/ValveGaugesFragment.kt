/*
 * Shows a Compose card of valve pressure, flow and temperature gauges inside a Fragment. Dagger
 * injection in onCreate supplies two view model factories and a preferences DataStore, and both
 * view models come from one navigation back stack entry. onCreateView reads the unit setting in a
 * coroutine and draws an empty surface until it arrives. getValveEnvironmentData then turns
 * LiveData from both view models into Compose state: device changes pass the MAC address to
 * ValveGaugesViewModel, and each device status re-subscribes to its uiState to build gauge data.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isFragmentInBackStack
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.data.ValveFactory
import com.brasaren.smartwater.flo.data.ValveGaugeData
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.alertButtonBackgroundTertiary

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ValveGaugesFragment : Fragment() {
    /**
     * Set by the inject call in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ValveGaugesViewModel>

    @Inject
    lateinit var floViewModelFactory: ViewModelFactory<FloViewModel>

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    // Both view models are scoped to the navigation graph with this id
    private val backStackEntry by lazy {
        // Lazy, so the nav controller is looked up only on first use of the view model;
        // getBackStackEntry throws if that destination is not on the back stack.
        findNavController().getBackStackEntry(-2113601409)
    }
    /**
     * Stored in the back stack entry's ViewModelStore, so it lives as long as that entry rather
     * than this fragment.
     */
    private val viewModel: ValveGaugesViewModel by createViewModelLazy(
        ValveGaugesViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val parentBackStackEntry by lazy {
        findNavController().getBackStackEntry(-2113601409)
    }
    private val parentViewModel: FloViewModel by createViewModelLazy(
        FloViewModel::class,
        { parentBackStackEntry.viewModelStore },
        { parentBackStackEntry.defaultViewModelCreationExtras },
        { floViewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any later
        // lifecycle step can read them.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compose state, so the write from the coroutine below triggers recomposition of the
        // content.
        var unit by mutableStateOf<String?>(null)
        MainScope().launch {
            // With no stored unit, the fallback is "metric".
            unit = dataStore.getUnit() ?: "metric"
        }
        return ComposeView(requireContext()).apply {
            setContent {
                CustomMaterialTheme {
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                        color = MaterialTheme.colors.alertButtonBackgroundTertiary,
                    ) {
                        // While unit is still null the surface has no content.
                        val loadedUnit = unit ?: return@Surface
                        // Any value other than "metric", such as "imperial", gives false.
                        val isMetric = loadedUnit == "metric"
                        val uiState = getValveEnvironmentData(isMetric)
                        ValveGaugeCard(
                            ValveFactory().formatPressureData(isMetric, uiState.value.pressureData),
                            ValveFactory().formatFlowData(isMetric, uiState.value.flowData),
                            ValveFactory().formatTemperatureData(isMetric, uiState.value.tempData),
                            isMetric
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun getValveEnvironmentData(isMetric: Boolean): State<ValveGaugeData> {
        // The constant key means the producer starts once per composition and keeps the isMetric
        // it first received; the state starts with all three fields null.
        return produceState(initialValue = ValveGaugeData(null, null, null), key1 = "key") {
            // Returning here means neither view model is touched, so its lazy back stack lookup
            // cannot throw, and the gauges keep the all-null initial data.
            if (!isFragmentInBackStack(-2113601409)) return@produceState

            // Observers tied to viewLifecycleOwner are removed when the view is destroyed.
            parentViewModel.device.observe(viewLifecycleOwner) { device ->
                viewModel.setMacAddress(device.macAddress)
            }

            // A null status is ignored, and the previous uiState observer is removed first, so
            // repeated status updates never leave more than one observer.
            parentViewModel.deviceStatus.observe(viewLifecycleOwner) { deviceStatus ->
                deviceStatus?.let { status ->
                    viewModel.uiState.removeObservers(viewLifecycleOwner)
                    viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
                        uiState.tempF?.let {
                            // Only a non-null tempF updates the state, combining it as a Float
                            // with the latest status and the chosen unit.
                            value = ValveFactory()
                                .createValveData(isMetric, status, it.toFloat())
                        }
                    }
                }
            }
        }
    }
}
