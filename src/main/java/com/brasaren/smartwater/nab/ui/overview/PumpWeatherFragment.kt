/*
 * Shows a pump's temperature and humidity card in Compose, hosted in a plain Fragment. onCreate
 * fills the injected fields from a Dagger component built on the application's
 * DfmModuleDependencies entry point, and both view model factories read those fields. The view
 * watches the shared NabViewModel for the device shadow, which gives the connection state, and for
 * the client id. Once a client id arrives, it asks PumpWeatherViewModel for environment data,
 * parses the JSON reply into PumpWeather and passes it to PumpWeatherCard. When the device is
 * disconnected or a reading is missing, fixed default readings are shown instead.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.HumidWeather
import com.brasaren.smartwater.nab.data.PumpWeather
import com.brasaren.smartwater.nab.data.TemperatureWeather
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.alertButtonBackgroundTertiary
import com.brasaren.smartwater.ui.theme.cardDisableBackground
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class PumpWeatherFragment : Fragment() {
    @set:Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    /**
     * Scoped to the nab_nav_graph back-stack entry, so fragments in that graph share one instance.
     * The factory lambda reads lateinit fields, so the first access must come after injection in
     * onCreate.
     */
    private val nabViewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(
                appExecutors,
                lambdaDeviceOverviewService,
                deviceDao
            ), dataStore
        )
    }

    /**
     * Scoped to this fragment alone. Like the shared model, its factory needs the injected fields,
     * so it must not be read before onCreate has run.
     */
    private val pumpWeatherViewModel: PumpWeatherViewModel by viewModels {
        PumpWeatherViewModelFactory(
            NabOverviewRepository(appExecutors, lambdaNabApiService),
            cognitoCachingCredentialsProvider,
            dataStore
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before any
        // lifecycle step that could read the view model delegates.
        DaggerDfmDaggerComponent.factory()
            .create(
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
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The value is null until the LiveData first emits, and the elvis on the next line
                // treats that as disconnected.
                val shadow = nabViewModel.shadow.observeAsState().value
                val isConnected = shadow?.connected ?: false

                val clientId = nabViewModel.clientId.observeAsState()

                CustomMaterialTheme {
                    Surface(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.buttons_corner_radius_primary)),
                        color = if (isConnected) {
                            MaterialTheme.colors.alertButtonBackgroundTertiary
                        } else {
                            MaterialTheme.colors.cardDisableBackground
                        },
                        elevation = 0.dp,
                    ) {
                        // Nothing is drawn inside the Surface until the client id LiveData holds a
                        // non-null value.
                        clientId.value?.let {
                            // The produced state is keyed by client id, so a new id restarts the
                            // fetch. Until the first successful reply, pumpWeather has both fields
                            // null.
                            getPumpEnvironmentData(it).value.let { pumpWeather ->
                                var temperatureWeather = TemperatureWeather(
                                    "F",
                                    0,
                                    120,
                                    0F,
                                    0F,
                                    120F
                                )
                                // These placeholder readings are what the card shows when the
                                // device is disconnected or a field is missing from the reply.
                                var humidWeather = HumidWeather(
                                    "percent",
                                    0,
                                    100,
                                    0F,
                                    0F,
                                    100F
                                )
                                // Received readings are used only while connected. A disconnected
                                // device always shows the placeholders, even if data was fetched
                                // earlier.
                                if (isConnected) {
                                    if (pumpWeather.tempData != null) {
                                        temperatureWeather = pumpWeather.tempData!!
                                    }
                                    if (pumpWeather.humidData != null) {
                                        humidWeather = pumpWeather.humidData!!
                                    }
                                }
                                PumpWeatherCard(
                                    temperatureData = temperatureWeather,
                                    humidityData = humidWeather,
                                    isConnected = isConnected
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun getPumpEnvironmentData(clientId: String): State<PumpWeather> {
        // initialValue PumpWeather(null, null) makes the caller fall back to the placeholder
        // readings until a reply is parsed.
        return produceState(
            initialValue = PumpWeather(null, null),
            key1 = clientId
        ) {
            // Observing with viewLifecycleOwner removes the observer when the fragment's view is
            // destroyed. Each emission is handled on the main thread, where setting value triggers
            // recomposition.
            pumpWeatherViewModel.getEnvironmentData(clientId).observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    // Only a SUCCESS result with non-null data changes the state. The data is
                    // parsed as JSON into PumpWeather through AppUtils.fromJson.
                    com.brasaren.smartwater.base.data.Status.SUCCESS -> {
                        result.data?.let {
                            Timber.d(result.data.toString())
                            value = AppUtils.fromJson<PumpWeather>(it)
                        }
                    }
                    else -> {
                        // Any other status is only logged by name, and the last good value stays
                        // on screen.
                        Timber.e(result.status.name)
                    }
                }
            }
        }
    }

}
