/*
 * Exposes HydApiService calls for device details and updates, user presence, user preferences,
 * weather stations and sensor removal as flows of NetworkResult. Each method passes its service
 * call as a lambda to GenericNetworkFlow.getNetworkResult and then applies flowOn(Dispatchers.IO),
 * so upstream work runs on the IO dispatcher while collectors keep their own context. The
 * repository holds no mutable state of its own, so its methods do not depend on one another or on
 * call order.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class HydDeviceRepository @Inject constructor(
    private val hydApiService: HydApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {


    fun getDevice(
        deviceId: String,
        units: String,
        expandMedia: String?,
        expandAddons: String?
    ): Flow<NetworkResult<HydDevice>> =
        genericNetworkFlow.getNetworkResult { hydApiService.getDevice(deviceId, units, expandMedia, expandAddons) }
            .flowOn(Dispatchers.IO)

    /**
     * Because expandMedia and expandAddons default to null and updateDeviceRequest comes after
     * them, a caller that skips the expand arguments must pass the request as a named argument.
     */
    fun updateDevice(
        deviceId: String,
        units: String,
        expandMedia: String? = null,
        expandAddons: String? = null,
        updateDeviceRequest: UpdateDeviceRequest,
    ): Flow<NetworkResult<HydDevice>> =
        genericNetworkFlow.getNetworkResult {
            hydApiService.updateDevice(
                deviceId,
                units,
                expandMedia,
                expandAddons,
                updateDeviceRequest
            )
        }.flowOn(Dispatchers.IO)

    /**
     * The Void? result type carries no payload, so collectors can learn only whether the presence
     * call succeeded or failed.
     */
    fun sendUserPresence(request: UserPresenceRequest): Flow<NetworkResult<Void?>> =
        genericNetworkFlow.getNetworkResult {
            hydApiService.presence(request)
        }.flowOn(Dispatchers.IO)

    fun getUserPreferences(deviceId: String, units: String): Flow<NetworkResult<WeatherThresholds>> =
        genericNetworkFlow.getNetworkResult { hydApiService.getUserPreferences(deviceId, units) }
            .flowOn(Dispatchers.IO)

    /**
     * The same WeatherThresholds type serves as both request body and result, so the returned
     * value is whatever the service sends back after the update.
     */
    fun setUserPreferences(
        deviceId: String,
        units: String,
        request: WeatherThresholds
    ): Flow<NetworkResult<WeatherThresholds>> =
        genericNetworkFlow.getNetworkResult { hydApiService.setUserPreferences(deviceId, units, request) }
            .flowOn(Dispatchers.IO)

    /**
     * The parameter order here is units then deviceId, but the service call takes deviceId first,
     * so positional callers must follow this signature and not the service's.
     */
    fun getWeatherStationList(units: String,deviceId:String): Flow<NetworkResult<WeatherStationsList>> =
        genericNetworkFlow.getNetworkResult { hydApiService.getWeatherStations(deviceId, units) }.flowOn(Dispatchers.IO)

    //Delete from list of sensors attached to a device
    fun removeSensorFromDevice(
        deviceId: String,
        sensorId: String
    ): Flow<NetworkResult<Void?>> =
        genericNetworkFlow.getNetworkResult { hydApiService.removeSensorFromDevice(deviceId, sensorId) }.flowOn(Dispatchers.IO)
}
