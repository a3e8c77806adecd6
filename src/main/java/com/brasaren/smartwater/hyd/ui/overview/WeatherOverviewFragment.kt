/*
 * Shows the weather for the current device and handles weather lookup failures. In onViewCreated,
 * the device id from HydViewModel is passed to WeatherOverviewViewModel, and the returned LiveData
 * is observed. Each Success result is drawn by updateUI. Each Error result resets the animation,
 * is reported to FirebaseTracker, and for two known error codes opens a bottom sheet that leads to
 * the weather station screen. Both view models live in the hydFragment navigation graph scope and
 * are built by the injected factory, so injection in onCreate must finish before either is first
 * read.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Conditions
import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentWeatherOverviewBinding
import com.brasaren.smartwater.hyd.utils.setWeatherLottieAnimation
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Weather overview fragment that show the device weather based on location.
 *
 * This fragment communicate with the weather overview view model to get a [DeviceWeather]
 * and takes appropriate action in the UI.
 */
class WeatherOverviewFragment : Fragment() {

    /**
     * Set by the Dagger component in onCreate. The view model delegates read it lazily on first
     * access, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WeatherOverviewViewModel>
    /**
     * Scoped to the hydFragment back stack entry, so other destinations in that graph
     * share this same instance.
     */
    private val weatherOverviewViewModel: WeatherOverviewViewModel by navGraphViewModels(R.id.hydFragment) {
        viewModelFactory
    }
    /**
     * Shares the hydFragment graph scope with the weather view model. It supplies the device id
     * used both for the weather request and for navigation to the weather station screen.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        viewModelFactory
    }

    private var _binding: FragmentWeatherOverviewBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is populated before
        // anything in this fragment can touch the view model delegates.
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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding =
            FragmentWeatherOverviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converting the id with toString turns a null LiveData value into the text "null" rather
        // than failing.
        val deviceWeather = weatherOverviewViewModel.getDeviceWeather(hydViewModel.deviceId.value.toString())
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, so the binding is
        // valid whenever updateUI runs.
        deviceWeather.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is NetworkResult.Success) {
                updateUI(result.data)
            } else if (result is NetworkResult.Loading) {
                Timber.d("Loading: getDeviceWeather")
            } else if (result is NetworkResult.Error) {
                Timber.d("Error: getDeviceWeather: ${result.errorMessage}")
                // A null argument only resets the animation to CLEAR. Text fields keep whatever
                // they showed before.
                updateUI(null)
                if (result.errorCode == INVALID_LOCATION) {
                    // The station name is the text after the last colon, trimmed. For example,
                    // "Unavailable: North Park " gives "North Park". A message with no colon is
                    // used whole.
                    val stationName = result.errorMessage
                        .substringAfterLast(":")
                        .trim()
                    displayWeatherStationUnavailableBottomSheet(stationName)
                } else if (result.errorCode == NOT_FOUND) {
                    // The station lookup runs in a coroutine on the fragment's lifecycleScope, so
                    // it is cancelled if the fragment is destroyed before it finishes.
                    lifecycleScope.launch {
                        val stationName = weatherOverviewViewModel.getCurrentWeatherStation()
                        displayWeatherStationUnavailableBottomSheet(stationName)
                    }
                }
                // Every error is reported here, whatever its code, tagged with device_type HYD.
                FirebaseTracker().trackError(
                    "Error in getting device weather: ${result.errorMessage}",
                    Bundle().apply {
                        putString("device_type", "HYD")
                    }
                )
            }
        }
    }

    private fun updateUI(deviceWeather: DeviceWeather?) {
        deviceWeather?.apply {
            // A null condition type is passed on to setWeatherLottieAnimation unchanged.
            val conditionType = condition?.type
            setWeatherLottieAnimation(conditionType, binding.ivLottieWeather)
            // High, low, rain chance and current temperature are truncated by toInt, not rounded,
            // so 72.9 shows as "72".
            binding.tvTypeTempHighLow.text =
                getString(
                    R.string.hyd_weather_conditions,
                    deviceWeather.temp.high.toInt().toString(),
                    deviceWeather.temp.low.toInt().toString()
                )
            binding.tvRainData.text = "${deviceWeather.precipitationChance.toInt()}%"
            // Only the exact string "metric" selects Celsius, km and cm. Any other value,
            // including null, falls through to Fahrenheit, mph and inches. The numbers themselves
            // are not converted, only their unit labels change.
            if (weatherOverviewViewModel.unitPreference == "metric") {
                binding.tvTempAvg.text = getString(
                    com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                    temp.current.toInt().toString()
                )
                // If wind or its speed is null, the field shows "N/A".
                binding.tvWindData.text =
                    wind?.speed?.toInt()?.let { windSpeed ->
                        getString(
                            R.string.hyd_weather_details_km,
                            windSpeed.toString()
                        )
                    } ?: NOT_AVAILABLE
                // Precipitation totals pass through round(2) before being formatted.
                binding.tvPrecipitationData.text = getString(
                    R.string.hyd_weather_details_cm,
                    precipitationTotalToday.round(2).toString()
                )
                binding.tvPrecipitationHistoryData.text = getString(
                    R.string.hyd_weather_details_cm,
                    precipitationTotal7Day.round(2).toString()
                )
            } else {
                binding.tvTempAvg.text =
                    getString(
                        com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                        deviceWeather.temp.current.toInt().toString()
                    )
                binding.tvWindData.text =
                    deviceWeather.wind?.speed?.toInt()?.let { windSpeed ->
                        getString(
                            R.string.hyd_weather_details_mph,
                            windSpeed.toString()
                        )
                    } ?: NOT_AVAILABLE
                binding.tvPrecipitationData.text = getString(
                    R.string.hyd_weather_details_in,
                    precipitationTotalToday.round(2).toString()
                )
                binding.tvPrecipitationHistoryData.text = getString(
                    R.string.hyd_weather_details_in,
                    precipitationTotal7Day.round(2).toString()
                )
            }

            // The listener is replaced on each successful update, so it always opens precipitation
            // history with the latest DeviceWeather.
            binding.tvPrecipitationHistory.setOnClickListener {
                findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToPrecipitationHistoryFragment(
                        deviceWeather
                    )
                )
            }
        } ?: setWeatherLottieAnimation(Conditions.ConditionType.CLEAR, binding.ivLottieWeather)
    }

    /**
     * A null station name selects the generic message instead of the one that names a station.
     */
    private fun displayWeatherStationUnavailableBottomSheet(stationName: String?) {
        val bottomSheetTitle = getString(R.string.hyd_details_weather_station_unavailable_title)
        val bottomSheetMessage = stationName?.let {
            getString(R.string.hyd_details_weather_station_unavailable_desc, it)
        } ?: getString(R.string.hyd_details_weather_station_unavailable_desc_generic)

        val primary = getString(R.string.hyd_details_weather_station_add)
        val secondary = getString(R.string.hyd_details_weather_station_continue)
        // The sheet is shown on the activity's fragment manager under a fixed tag.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(bottomSheetTitle)
            .message(bottomSheetMessage)
            .primary(
                primary
            ) {
                // launchWhenResumed holds navigation until this fragment is resumed again. The
                // destination gets the device id and null as its second argument.
                lifecycleScope.launchWhenResumed {
                    findNavController().safeNavigate(HydFragmentDirections.actionHydFragmentToWeatherStationFragment(
                            hydViewModel.deviceId.value.toString(), null
                        )
                    )
                }
            }
            .secondary(
                secondary
            ) {
                // Continue only dismisses the sheet, with no navigation.
                it.dismiss()
            }.displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "weather-station-unavailable")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so no view references outlive the view.
        _binding = null
    }

    companion object {
        /**
         * Shown when wind speed is missing.
         */
        private const val NOT_AVAILABLE = "N/A"
        /**
         * These codes are compared with NetworkResult.Error.errorCode to choose how the bottom
         * sheet gets the station name.
         */
        private const val INVALID_LOCATION = "INVALID_LOCATION"
        private const val NOT_FOUND = "NOT_FOUND"
    }
}
