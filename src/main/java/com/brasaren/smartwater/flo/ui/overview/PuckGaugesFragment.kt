/*
 * Shows a device's battery data and two gauge cards, humidity and air temperature, built with
 * Compose inside a fragment. The device comes from a FloViewModel shared across the floFragment
 * navigation graph, and its LiveData is observed so the gauges redraw whenever a new device value
 * arrives. Dagger injection in onCreate supplies the view-model factory, and it must run before
 * the view model is first read. Temperature arrives in Fahrenheit and is converted to Celsius for
 * metric users. The gauge range switches with the unit.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import com.brasaren.smartwater.ui.theme.white75OrWhite10
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class PuckGaugesFragment : Fragment() {
    @Inject lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * The view model is scoped to the floFragment navigation graph, so other destinations in that
     * graph share the same instance. The factory lambda only runs on first access, which is why
     * viewModelFactory must already be injected by then.
     */
    private val parentViewModel by navGraphViewModels<FloViewModel>(R.id.floFragment) {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the module's component from dependencies fetched through the application's Hilt
        // entry point. It runs before super.onCreate so the injected fields are set before the
        // fragment does anything that could touch the view model.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed rather than when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { PuckGaugeView() }
    }

    @Composable
    private fun PuckGaugeView() {
        CustomMaterialTheme {

            // The value is null until the LiveData holds a device, and each new emission triggers
            // recomposition.
            val device by parentViewModel.device.observeAsState()

            val isMetric = parentViewModel.isMetric()


            // If the device or its telemetry is missing, both readings fall back to 0.0, so the
            // gauges show zero instead of failing.
            val humidity = device?.telemetry?.current?.humidity ?: 0.00
            val temp = device?.telemetry?.current?.tempF ?: 0.00


            val metricTemp = if (isMetric) temp.toCelsius() else temp

            // The two ranges cover about the same span, since 60 °C equals 140 °F. This keeps the
            // gauge scale consistent whichever unit is shown.
            val minTemp = if (isMetric) -18 else 1
            val maxTemp = if (isMetric) 60 else 140

            val tempUnit = if (isMetric) "\u00baC" else "\u00baF"


            Column {
                // This reads the current LiveData value directly. It stays current because the
                // device observed above recomposes this block on every change.
                BatteryData(parentViewModel.device.value)
                Spacer(modifier = Modifier.height(5.dp))
                // An IntrinsicSize.Min row height combined with fillMaxHeight on each card makes
                // both cards as tall as the taller one, and weight(1f) splits the width equally
                // between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween) {


                    GaugeCard(
                        value = humidity,
                        minValue = 0,
                        maxValue = 100,
                        unit = "%",
                        label = getString(R.string.device_screen_gauge_humidity_label),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                         )
                    Spacer(modifier = Modifier.width(dimensionResource(id = com.brasaren.smartwater.R.dimen.dimen_8)))
                    GaugeCard(
                        value = metricTemp,
                        minValue = minTemp,
                        maxValue = maxTemp,
                        unit = tempUnit,
                        label = getString(R.string.device_screen_gauge_air_temp_label),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                         )
                }
            }
        }
    }

    /**
     * The border and the card share the same 8-dimen corner radius so the stroke follows the
     * rounded edge. Zero elevation leaves the stroke as the only outline.
     */
    @Composable
    private fun GaugeCard(
        value: Double,
        minValue: Int,
        maxValue: Int,
        unit: String,
        label: String,
        modifier: Modifier = Modifier
    ) {
        Card(
            modifier = modifier.border(
                width = dimensionResource(id = com.brasaren.smartwater.R.dimen.dimen_1),
                color = MaterialTheme.colors.cardStrokeColor,
                shape = RoundedCornerShape(dimensionResource(id = com.brasaren.smartwater.R.dimen.dimen_8))
            ),
            shape = RoundedCornerShape(dimensionResource(id = com.brasaren.smartwater.R.dimen.dimen_8)),
            backgroundColor = MaterialTheme.colors.white75OrWhite10,
            elevation = 0.dp
        ) {
            GaugeCardContent(
                value = value,
                minValue = minValue,
                maxValue = maxValue,
                label = label,
                unit = unit
            )
        }
    }
}
