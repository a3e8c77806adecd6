/*
 * Loads the user's Flo location and turns its coded home traits into display text, which it
 * publishes as a HomeTraitsState. getHomeTraits collects the location flow. On success it stores
 * the raw numbers and runs concurrent lookups through getLongDisplay and
 * getHomeAppliancesToDisplay. Both of these fetch per-language lists through loadListInformation.
 * The language from setLang and the unit preference from updateUnitPref are read while the lookups
 * and conversion run, so both should be set before getHomeTraits is called.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.collect.ImmutableMap
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.toLiters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeTraitsViewModel @Inject constructor(
    private val floRepository: FloRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Holds the last location received with non-null data, and stays null until then.
     */
    private var _currentFloLocation: FloLocationResponse? = null
    val currentFloLocation
        get() = _currentFloLocation
    /**
     * Stays "imperial" until the coroutine in updateUnitPref finishes. isMetric, handleUnits and
     * the home-size list choice all read it.
     */
    private var _unitPreference = "imperial"
    /**
     * Sent as the "lang" query value by default in every list lookup.
     */
    private var _mLang = Locale.ENGLISH.language
    /**
     * Starts as LoadingState, and each emission handled in getHomeTraits replaces it.
     */
    private val _homeTraitsState = MutableStateFlow<HomeTraitsState>(HomeTraitsState.LoadingState)
    val homeTraitsState: StateFlow<HomeTraitsState>
        get() = _homeTraitsState
    private var _homeType = ""
    private var _homeUse = ""
    private var _homeSize = ""
    /**
     * Keeps these defaults until a successful location overwrites them.
     */
    private var _houseHoldSize: Float = 3f
    val householdSize:Float
        get() = _houseHoldSize
    private var _floors = ""
    private var _bathrooms: Float = 2f
    /**
     * Keyed by list type, with short display names as values.
     */
    private var _appliancesAndAmenitiesList = mapOf<String, List<String>>()
    private var _waterConsumption = ""
    val waterConsumption
        get() = _waterConsumption

    fun isMetric():Boolean{
        return _unitPreference == "metric"
    }

    /**
     * Runs asynchronously, so a getHomeTraits call made right after this may still use the
     * previous preference.
     */
    fun updateUnitPref() {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    internal fun setLang(mlang: String) {
        _mLang = mlang
    }

    /**
     * An Error emission sets ErrorState and a Loading emission sets LoadingState. A Success with
     * null data leaves the state as it was.
     */
    internal fun getHomeTraits() {
        viewModelScope.launch {
            floRepository.getLocation().collect { response ->
                if (response is NetworkResult.Error) {
                    Timber.e("updateCurrentFloLocation():: ...... error $response")
                    _homeTraitsState.update {
                        HomeTraitsState.ErrorState
                    }
                } else if (response is NetworkResult.Loading) {
                    Timber.d("updateCurrentFloLocation():: loading.........")
                    _homeTraitsState.update {
                        HomeTraitsState.LoadingState
                    }
                } else if (response is NetworkResult.Success) {
                    Timber.d("updateCurrentFloLocation():: ...... success: ${response.data}")
                    response.data?.let {
                        _currentFloLocation = it
                        _floors = it.stories.toString()
                        _houseHoldSize = it.occupants.toFloat()
                        // Bathrooms are counted as the average of toilets and showers/baths
                        _bathrooms = ((it.toiletCount + it.showerBathCount) / 2).toFloat()
                        // Metric goals become liters rounded to 3 places and then to a whole
                        // number. A null goal yields an empty string.
                        _waterConsumption = it.gallonsPerDayGoal?.handleUnits()?.roundToInt()?.toString() ?: ""
                        // The lookups below run concurrently as children of this coroutine, and
                        // each makes its own list request.
                        val homeTypeDeferred: Deferred<String?> = async {
                            return@async getLongDisplay(
                                it.locationType,
                                "location_type"
                            )
                        }
                        val homeUseDeferred: Deferred<String?> = async {
                            return@async getLongDisplay(
                                it.residenceType,
                                "residence_type"
                            )
                        }
                        val homeSizeDeferred: Deferred<String?> = async {
                            return@async getLongDisplay(
                                it.locationSize,
                                if (isMetric()) "location_size_metric" else "location_size"
                            )
                        }
                        // Prefixes mark each key's category, so indoor amenity key "x" becomes
                        // "fixture_indoor_x". A null category contributes nothing.
                        val allKeys =
                            (it.plumbingAppliances?.map { key -> "home_appliance_$key" }
                                ?: emptyList()) +
                                    (it.indoorAmenities?.map { key -> "fixture_indoor_$key" }
                                        ?: emptyList()) +
                                    (it.outdoorAmenities?.map { key -> "fixture_outdoor_$key" }
                                        ?: emptyList())
                        val appliancesAndFixturesDeferred: Deferred<MutableMap<String, List<String>>> =
                            async { getHomeAppliancesToDisplay(allKeys) }
                        // These are awaited in turn, but the work already runs in parallel, so the
                        // total wait is set by the slowest lookup. A failed lookup becomes an
                        // empty string.
                        _homeType = homeTypeDeferred.await() ?: ""
                        _homeUse = homeUseDeferred.await() ?: ""
                        _homeSize = homeSizeDeferred.await() ?: ""
                        _appliancesAndAmenitiesList = appliancesAndFixturesDeferred.await()
                        _homeTraitsState.update {
                            HomeTraitsState.SuccessState(
                                HomeTraitsUiModel(
                                    _homeType,
                                    _homeUse,
                                    _homeSize,
                                    _houseHoldSize.toInt().toString(),
                                    _floors,
                                    // Keep a half bathroom visible, otherwise show a whole number
                                    if (_bathrooms.toString()
                                            .endsWith(".5")
                                    ) _bathrooms.toString() else _bathrooms.toInt()
                                        .toString(),
                                    _appliancesAndAmenitiesList.values.flatten().joinToString(),
                                    _waterConsumption
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the whole list for the type and returns the long text of the entry whose key
     * matches. It returns null if the list failed or no entry matches.
     */
    private suspend fun getLongDisplay(key: String?, queryTypeToReturn: String): String? {
        return loadListInformation(queryTypeToReturn = queryTypeToReturn)?.find { it.key == key }?.longDisplay
    }

    /**
     * The three lists are requested concurrently in viewModelScope, not in the caller's scope.
     */
    private suspend fun getHomeAppliancesToDisplay(keys: List<String>): MutableMap<String, List<String>> {
        val indoorItems = viewModelScope.async { loadListInformation(queryTypeToReturn = "fixture_indoor") }
        val outdoorItems = viewModelScope.async { loadListInformation(queryTypeToReturn = "fixture_outdoor") }
        val plumbingItems = viewModelScope.async { loadListInformation(queryTypeToReturn = "home_appliance") }

        // Each category strips only its own prefix, so other categories' keys stay prefixed and do
        // not match. For example, keys ["fixture_indoor_a", "home_appliance_b"] give indoorKeys
        // ["a", "home_appliance_b"], and only "a" can match an indoor item.
        val indoorKeys = keys.map { it.removePrefix("fixture_indoor_") }
        val outdoorKeys = keys.map { it.removePrefix("fixture_outdoor_") }
        val plumbingKeys = keys.map { it.removePrefix("home_appliance_") }

        return mutableMapOf(
            "fixture_indoor" to filterItems(indoorItems.await(), indoorKeys),
            "fixture_outdoor" to filterItems(outdoorItems.await(), outdoorKeys),
            "home_appliance" to filterItems(plumbingItems.await(), plumbingKeys)
        )
    }

    /**
     * For metric, gallons are converted to liters and rounded to 3 places. Otherwise the gallon
     * value is returned unchanged.
     */
    private fun Double.handleUnits(): Double {
        return if (_unitPreference == "metric") {
            this.toLiters().round(3)
        } else {
            this
        }
    }

    /**
     * Output follows the order of the list items, not the order of the keys. A null list yields an
     * empty list.
     */
    private fun filterItems(items: List<FloList.Item>?, keys: List<String>): List<String> {
        return items?.filter { item -> keys.any { it == item.key } }?.map { it.shortDisplay }
            ?: emptyList()
    }

    /**
     * Collects the request flow until it completes, so the call suspends until then. The last
     * Success emission sets the result, while errors are only logged. It returns null if no
     * success arrived.
     */
    private suspend fun loadListInformation(
        mlang: String = _mLang,
        queryTypeToReturn: String
    ): List<FloList.Item>? {
        var listInfo: List<FloList.Item>? = null
        // The request query holds two parameters: "lang" for the language and "q" for the list
        // type.
        val queryList: Map<String, String> =
            ImmutableMap.of("lang", mlang, "q", queryTypeToReturn)

        floRepository.getList(
            queryList
        ).collect { response ->
            if (response is NetworkResult.Success) {
                // Picks the list for the requested type out of the response.
                listInfo = response.data?.getSingleList(queryTypeToReturn)
            } else if (response is NetworkResult.Loading) {
                Timber.d("loadListInformation():: loading.....")
            } else if (response is NetworkResult.Error) {
                Timber.e("loadListInformation():: error... ${response.errorMessage}")
            }
        }
        return listInfo
    }
}
