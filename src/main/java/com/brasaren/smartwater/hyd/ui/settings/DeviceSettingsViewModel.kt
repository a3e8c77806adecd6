package com.brasaren.smartwater.hyd.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.ProvRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceSettingsViewModel @Inject constructor(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val locationRepository: LocationRepository,
    private val dataStore: DataStore<Preferences>,
    private val provRepository: ProvRepository
) : ViewModel() {
    // value to store access token;
    private var accessToken = ""
    /**
     * The token is read once, asynchronously, per ViewModel; the methods below pass whatever value
     * it holds at call time, so a call made before this read finishes passes the empty default.
     */
    init {
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken().orEmpty()
        }
    }

    /**
     * method to call repository to update device;
     * @param clientId string id;
     * @param nickname string new name of device;
     * @return Resource<String> object wrapped in liveData; */
    fun updateDevice(clientId: String, nickname: String): LiveData<Resource<String>> {
        // The nickname update is sent with the token captured when this method is called, not when
        // the returned LiveData is observed.
        return deviceOverviewRepository.updateDevice(
            clientId,
            nickname,
            accessToken
        )
    }

    /**
     * method to call repository to delete device;
     * @param clientId */
    fun deleteDevice(clientId: String): LiveData<Resource<Device>> {
        return deviceOverviewRepository.deleteDevice(clientId, accessToken)
    }

    /**
     * method to call repository to get location by id;
     * @param locationId id;
     * @return location nullable */
    fun getLocationById(locationId: String): LiveData<Location> {
        // Unlike the other calls, the location lookup takes no access token.
        return locationRepository.getLocationById(locationId)
    }

    /**
     * method to get sku from serial number;
     * @param serialNumber string;
     * @return string network result wrapped in liveData */
    fun getSku(serialNumber: String): LiveData<Resource<String>> {
        return provRepository.getSku(serialNumber, accessToken)
    }

}
