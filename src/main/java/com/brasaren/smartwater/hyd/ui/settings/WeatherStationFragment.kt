/*
 * Shows the weather stations available to a device, lets the user pick one as the connected
 * station, and saves that choice. The station list comes from the navigation arguments, or from
 * the shared view model when the arguments carry none; initialize() then records the starting
 * station, builds the adapter and fills the connected-station card. A pick can come from a card
 * tap in the list or from the bottom-sheet result. Either way updateConnectedStation() stores it
 * as changedSelectedStation and enables Save only when it differs from initialSelectedStation.
 * Saving sends the picked station id, and on success the pick becomes the new initial station.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Station
import com.brasaren.smartwater.base.data.model.hyd.StationItem
import com.brasaren.smartwater.base.data.model.hyd.StationLocation
import com.brasaren.smartwater.base.data.model.hyd.WeatherChannel
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.WeatherStationFragmentBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class WeatherStationFragment : Fragment() {
    private var _binding: WeatherStationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled when the view
     * is destroyed.
     */
    private val binding get() = _binding!!
    private lateinit var weatherAdapter: WeatherStationAdapter
    private val args: WeatherStationFragmentArgs by navArgs()
    /**
     * The station currently saved or loaded for the device. It is the baseline the pending pick is
     * compared against when deciding whether Save is enabled.
     */
    private lateinit var initialSelectedStation : StationItem
    /**
     * The user's unsaved pick, or null until one is made. As a fragment field it outlives view
     * recreation, which is why onViewCreated and initialize() reapply it.
     */
    private var changedSelectedStation : StationItem? = null

    @Inject
    lateinit var seasonalAdjustsViewModelFactory: ViewModelFactory<SeasonalAdjustmentsViewModel>
    /**
     * Scoped to the hydFragment back stack entry, so the instance and its loaded station list
     * are shared with the other screens of that graph.
     */
    private val viewModel: SeasonalAdjustmentsViewModel by navGraphViewModels(
        R.id.hydFragment
    ) { seasonalAdjustsViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects seasonalAdjustsViewModelFactory. This must run before viewModel is first read,
        // because the navGraphViewModels lambda returns that factory.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WeatherStationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetch the station list if it wasn't provided
        var stationList: WeatherStationsList? = args.data
        // No list in the arguments, so one is requested for the device. The observer below then
        // shows it and hides the spinner.
        if (stationList == null) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getWeatherStationList(args.deviceId)
        }

        //setup observers
        viewModel.weatherStationList.observe(viewLifecycleOwner) {
            // Each emitted list rebuilds the adapter and card through initialize(). A value the
            // shared view model already holds can also arrive here as soon as observation starts.
            binding.progressBar.visibility = View.GONE
            stationList = it
            initialize(stationList)
        }

        // initialize view data
        initialize(stationList)

        // Opens the web view on the URL held in R.string.url_past_rainfall_data.
        binding.tvDontSeeLink.setOnClickListener {
        findNavController().safeNavigate(
            WebViewFragmentDirections.actionGlobalWebViewFragment(getString(R.string.url_past_rainfall_data)))
        }

        // show the selected station if one exists
        if (changedSelectedStation != null) {
            // A pending pick takes precedence over the initial station, so an unsaved choice is
            // shown again after the view is recreated.
            updateConnectedStation(changedSelectedStation as StationItem)
        } else if (::initialSelectedStation.isInitialized) {
            setConnectedStation(initialSelectedStation)
        }

        binding.buttonSave.setOnClickListener {
            saveUserChanges()
        }

        // Receives the station chosen in the bottom sheet, passed back under SELECTED_STATION.
        getNavigationResult<StationItem>(R.id.weatherStationFragment, SELECTED_STATION) { selectedStation ->
            updateConnectedStation(selectedStation)
        }
    }

    private fun initialize(list: WeatherStationsList?) {
        // A null list leaves the screen unchanged; this happens on the first call whenever the
        // list is still being fetched.
        if (list != null) {
            // Falls back to the first item when there is no current station id, or to the id-less
            // current station when items is empty.
            initialSelectedStation =
                if (list.currentStation.id != null) list.currentStation
                else list.items.firstOrNull() ?: list.currentStation
            // initialSelectedStation is assigned before this call so the new adapter can highlight
            // it.
            list.let { initializeAdapter(it) }
            setConnectedStation(initialSelectedStation)
            // Reapplies any pending pick over the refreshed list, which also recomputes whether
            // Save is enabled.
            changedSelectedStation?.let { updateConnectedStation(it) }
        }
    }

    private fun saveUserChanges() {
        // Does nothing when there is no pending pick or the pick has no id.
        changedSelectedStation?.id?.let {
            showLoading()
            lifecycleScope.launch {
                val selectedStation = WeatherChannel(
                    station = Station(it)
                )
                // Only the weather station is sent: thresholds stay null and units come from the
                // view model's unitPreference. Each tap on Save adds a new observer on the
                // LiveData that this call returns.
                viewModel.setUserPreferences(args.deviceId,
                    WeatherThresholds(
                        thresholds = null,
                        units = viewModel.unitPreference,
                        weather = selectedStation
                        )).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is NetworkResult.Loading -> {
                                Timber.d("Loading: saving current station list")
                            }
                            is NetworkResult.Success -> {
                                FirebaseTracker().trackEvent(FirebaseTrackerEvent.WEATHER_STATION_SELECTED,
                                    Bundle().apply { putString("device_type", "HYD") }
                                )
                                // After a successful save the pick becomes the baseline, so later
                                // picks are compared against it.
                                initialSelectedStation = changedSelectedStation!!
                                initialSelectedStation.id?.let { station ->
                                    viewModel.saveCurrentWeatherStation(station)
                                }
                                hideLoading()
                                // Save is disabled again because the pending pick now equals the
                                // saved station.
                                binding.buttonSave.isEnabled = false
                            }
                            is NetworkResult.Error -> {
                                // On failure the button is restored so the user can retry, and the
                                // pending pick is kept.
                                hideLoading()
                                FirebaseTracker().trackError("Error in saving weather data: ${result.errorMessage}",
                                    Bundle().apply { putString("device_type", "HYD") })
                            }
                        }
                }
            }
        }

    }

    private fun showLoading() {
        // The button text is cleared while loadingProgressBar is visible, and the button is
        // disabled so a second save cannot start.
        binding.buttonSave.text = null
        binding.loadingProgressBar.isVisible = true
        binding.buttonSave.isEnabled = false
    }

    private fun hideLoading() {
        binding.apply {
            buttonSave.apply {
                isEnabled = true
                text = getString(R.string.app_save_text)
            }
            loadingProgressBar.isVisible = false
        }
    }

    private fun setConnectedStation(currentStation: StationItem?) {
        // A null station, or one without an id, hides both the connected card and its title.
        if (currentStation != null && currentStation.id != null) {
            binding.connectedStationCard.icTrailingIcon.setOnClickListener {
                findNavController().safeNavigate(
                    WeatherStationFragmentDirections.actionWeatherStationFragmentToBottomSheetStationOptions(
                        true , currentStation
                    )
                )
            }
            // An "official" station shows nationalChannelLayout and nationalChecked; any other
            // stationType shows cardChecked instead.
            binding.connectedStationCard.nationalChannelLayout.visibility =
                if (currentStation.stationType == "official") View.VISIBLE else View.GONE
            binding.connectedStationCard.nationalChecked.visibility =
                if (currentStation.stationType == "official") View.VISIBLE else View.GONE
            binding.connectedStationCard.cardChecked.visibility =
                if (currentStation.stationType != "official") View.VISIBLE else View.GONE
            binding.connectedStationCard.tvStationTitle.text = currentStation.id
            configureStationSubTitle(location = currentStation.location)
        } else {
            binding.connectedStationCard.stationCardContainer.visibility = View.GONE
            binding.connectedStationTitle.visibility = View.GONE
        }
    }

    /**
     * A tap on a list item opens the options sheet with the flag false, while the connected card's
     * icon opens it with true. A tap on a station card switches the connected station directly.
     */
    private fun initializeAdapter(data: WeatherStationsList?){
        weatherAdapter = WeatherStationAdapter(
            ItemClickListener {
                findNavController().safeNavigate(WeatherStationFragmentDirections.actionWeatherStationFragmentToBottomSheetStationOptions(
                    false, it
                ))
            }, StationCardClickListener { station ->
                updateConnectedStation(station)
            }, viewModel.unitPreference
        )
        binding.stationList.adapter = weatherAdapter
        // Highlights the baseline station in the new list when one is already known.
        if (::initialSelectedStation.isInitialized) {
            weatherAdapter.updateSelectionItem(initialSelectedStation.id)
        }
        // A null data or items value submits a null list.
        weatherAdapter.submitList(data?.items)
    }

    /**
     * This needs initialize() to have run first, because it reads weatherAdapter and
     * initialSelectedStation. It also makes the card and title visible again if
     * setConnectedStation() had hidden them.
     */
    private fun updateConnectedStation(station: StationItem){
        weatherAdapter.updateSelectionItem(station.id)
        binding.connectedStationCard.stationCardContainer.visibility = View.VISIBLE
        binding.connectedStationTitle.visibility = View.VISIBLE
        changedSelectedStation = station
        binding.connectedStationCard.tvStationTitle.text = station.id
        configureStationSubTitle(location = station.location)
        binding.connectedStationCard.nationalChannelLayout.visibility =
            if (station.stationType == "official") View.VISIBLE else View.GONE
        binding.connectedStationCard.nationalChecked.visibility =
            if (station.stationType == "official") View.VISIBLE else View.GONE
        binding.connectedStationCard.cardChecked.visibility =
            if (station.stationType == "official") View.GONE else View.VISIBLE
        // Compares the two stations with equals. Picking the saved station again therefore
        // disables Save.
        binding.buttonSave.isEnabled = initialSelectedStation != changedSelectedStation
        binding.connectedStationCard.icTrailingIcon.setOnClickListener {
            findNavController().safeNavigate(
                WeatherStationFragmentDirections.actionWeatherStationFragmentToBottomSheetStationOptions(
                    true , station
                )
            )
        }
    }

    private fun configureStationSubTitle(location: StationLocation?){
        if (location == null) {
            return
        }

        // Capitalises only the first character; for example "springfield" becomes "Springfield".
        val cityName = location.cityName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
        // For example, "il" becomes "IL".
        val stateCode = location.regionCode.uppercase()

        // Rounds to one decimal place with Locale.ROOT, so the dot separator parses back as a
        // float. For example, 3.456 gives "3.5" and then 3.5f, and 2 gives "2.0" and then 2.0f.
        val floatDistance = location.distance?.let { String.format(Locale.ROOT, "%.1f", it) }?.toFloat()
        // Null when the location has no distance, and then the subtitle has no distance part.
        val stringDistance = floatDistance?.toString()

        val distanceText =
            stringDistance?.let {
                // An "imperial" preference uses the miles string; any other preference uses the
                // kilometres string.
                if (viewModel.unitPreference == "imperial") {
                    " (" + getString(R.string.app_miles_away_text, it) + ")"
                } else " (" + getString(R.string.app_km_away_text, it) + ")"
            }

        // For example, "Springfield, IL" followed by the parenthesised distance, or just
        // "Springfield, IL" when there is no distance.
        binding.connectedStationCard.tvStationLocation.text =
            if (distanceText != null) "$cityName, $stateCode$distanceText" else "$cityName, $stateCode"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after the view is destroyed.
        _binding = null
    }

    companion object {
        /**
         * Key under which the bottom sheet returns the chosen StationItem.
         */
        const val SELECTED_STATION = "SELECTED_STATION"
    }
}
