/*
 * Builds LiveData streams of Resource results for water usage and for the user's device list. Each
 * comes from an anonymous resource subclass whose createCall wraps a LambdaRequest and sends it
 * with the access token as a Bearer header. Usage uses only the network, while devices also read
 * from and write to DeviceDao.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaUsageApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.GET_USAGE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_ENDPOINT_V2
import com.brasaren.smartwater.base.utils.LIST_DEVICE_ENDPOINT_V1
import javax.inject.Inject

class UsageRepository @Inject constructor(private val appExecutors: AppExecutors,
                                          val lambdaUsageApiService: LambdaUsageApiService,
                                          private val deviceDao: DeviceDao) {

    /**
     * Returns the usage payload as a Resource of String. The request map goes unchanged into the
     * LambdaRequest, so its keys must match what the chosen endpoint expects.
     */
    fun getUsage(
            request: Map<String, Any>,
            accessToken: String,
            deviceType: String
    ): LiveData<Resource<String>> {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                // The match is exact and case-sensitive: "VAK" selects V1, while "vak" or any
                // other type selects V2.
                val endPoint = if(deviceType == "VAK") GET_USAGE_ENDPOINT_V1 else GET_USAGE_ENDPOINT_V2
                // This local shadows the parameter, but the parameter map is what goes in, since
                // the new name is not in scope in its own initializer.
                val request = LambdaRequest(endPoint, true, true, null, request)
                return lambdaUsageApiService.get("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    fun getDevices(
            federatedIdentity: String,
            accessToken: String
    ): LiveData<Resource<List<Device>>> {
        return object : RestNetworkBoundResource<List<Device>, List<Device>>(appExecutors) {
            override fun saveCallResult(item: List<Device>) {
                deviceDao.insertAll(item)
            }

            /**
             * Fetch only when the stored list is missing or empty; a user with three cached
             * devices gets false here.
             */
            override fun shouldFetch(data: List<Device>?): Boolean {
                return data == null || data.isEmpty()
            }

            override fun loadFromDb(): LiveData<List<Device>> {
                return deviceDao.getDevicesByUser(federatedIdentity)
            }

            override fun createCall(): LiveData<RestApiResponse<List<Device>>> {
                val request = LambdaRequest(LIST_DEVICE_ENDPOINT_V1, true, true, null, null)
                // The call carries no body, so federatedIdentity is used only by the local query
                // in loadFromDb.
                return lambdaUsageApiService.getDevices("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
