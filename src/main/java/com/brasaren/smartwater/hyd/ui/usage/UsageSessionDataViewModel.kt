package com.brasaren.smartwater.hyd.ui.usage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WaterHistoryResponse
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Reads the stored unit system when created and again at each watering-history request, and
 * passes it into that request.
 */
class UsageSessionDataViewModel @Inject constructor(
    private val usageRepository: UsageRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Until the stored value is read, this stays "imperial".
     */
    private var _unitPreference = "imperial"
    val unitPreference: String
        get() = _unitPreference

    init {
        viewModelScope.launch {
            // A missing stored unit also falls back to "imperial".
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * Kept here for the caller to read and write between pages; this class never sets it.
     */
    var lastEvaluatedKey: String? = null

    /**
     * Reads the stored unit when the LiveData becomes active, before the request is made.
     * Each call builds a new LiveData.
     */
    fun getWateringHistory(duid: String, from: String?, limit: String?): LiveData<NetworkResult<WaterHistoryResponse>> = flow {
        _unitPreference = dataStore.getUnit().ifEmpty { "imperial" }
        emitAll(usageRepository.getWateringHistory(duid, _unitPreference, from, limit))
    }.asLiveData()

}
