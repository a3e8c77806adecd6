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
import kotlinx.coroutines.launch

/**
 * Loads the stored unit system once, when created, and passes it into each watering-history
 * request.
 */
class UsageSessionDataViewModel @Inject constructor(
    private val usageRepository: UsageRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Until the stored value is read, this stays "imperial", so requests made before then use
     * imperial units.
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
     * The unit sent is whatever _unitPreference holds at call time, and a new LiveData is returned
     * on every call.
     */
    fun getWateringHistory(duid: String, from: String?, limit: String?): LiveData<NetworkResult<WaterHistoryResponse>> =
        usageRepository.getWateringHistory(duid, _unitPreference, from, limit).asLiveData()

}
