/*
 * Keeps the app's place (location) records in step between the remote location API, the local
 * LocationDao cache and one DataStore preference that holds the selected location id. Most list
 * and write calls pass a local query, a network call, a response-to-Location mapper and a save
 * step to getNetworkResult, and run the resulting Flow on Dispatchers.IO. The winterize,
 * burst-protect and health-protect calls skip the cache and wrap the raw HTTP response in a
 * Result. The selected-location preference is shared state: getLocations and delete both rewrite
 * it so that, when locations remain, it points at a cached one. A second updateLocation overload
 * uses the LiveData RestNetworkBoundResource path with a bearer token instead of Flow.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaLocationApiService
import com.brasaren.smartwater.base.api.LocationApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.model.BurstProtectRequest
import com.brasaren.smartwater.base.data.model.BurstProtectResponse
import com.brasaren.smartwater.base.data.model.HealthProtectRequest
import com.brasaren.smartwater.base.data.model.HealthProtectResponse
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.GetWinterizeResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.WinterizeResponse
import com.brasaren.smartwater.base.data.remote.WinterizeResponseCheck
import com.brasaren.smartwater.base.data.remote.account.WinterizeRequest
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.remote.location.LocationRequestModel
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import com.brasaren.smartwater.base.data.remote.location.LocationsWrapperResponse
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.UPDATE_LOCATION_ENDPOINT_V1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Dependencies are injected, so one instance serves every caller, and the DataStore selection it
 * edits is seen by every reader of SELECTED_LOCATION.
 */
class LocationRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val locationDao: LocationDao,
    private val lambdaLocationApiService: LambdaLocationApiService,
    private val locationApiService: LocationApiService,
    private val genericNetworkFlow: GenericNetworkFlow,
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Reads only from the local cache and never triggers a network call; the LiveData re-emits
     * whenever the Room row for this id changes.
     */
    fun getLocationById(locationId: String): LiveData<Location> {
        return locationDao.findById(locationId)
    }

    /**
     * Looks up by the linked flo location id rather than the primary id, the value
     * convertLocationResponseToLocation fills from linkedFloLocation.flo.id.
     */
    fun getLocationByFloId(locationId: String): LiveData<Location> {
        return locationDao.findByFloId(locationId)
    }

    /**
     * Observes the cached list without contacting the server; fresh data arrives only after
     * getLocations or a write call saves into the DAO.
     */
    fun observeLocations() = locationDao.observeLocations()

    /**
     * The cached query supplies the local list, the server list is mapped through
     * convertLocationResponseToLocation and trimmed, and saveCallResult swaps the whole table for
     * the trimmed list, so locations beyond the kept ones also disappear from the cache.
     */
    fun getLocations() = getNetworkResult(databaseQuery = {
            locationDao.getLocations()
        },
            networkApiCall = {
                locationApiService.getLocations()
            },
            transformFromDomainType = {
                // Only the first five locations are kept
                it.locations.map { response ->
                    convertLocationResponseToLocation(response)
                }.take(5)
            },
            saveCallResult = { locations ->
                locationDao.reset(locations)
                val selectedLocationId =
                    locations.filter { it.locationId == dataStore.getSelectedLocation() }
                // Fall back to the first location when no valid location is selected
                if (locations.isNotEmpty() && (dataStore.getSelectedLocation() == null || selectedLocationId.isEmpty())) {
                    // Example: if the stored selection is "b" and the server returns locations "a"
                    // and "c", the filter is empty, so "a" becomes selected; an empty server list
                    // leaves the preference untouched.
                    changeDefaultLocation(locations.first().locationId)
                }
            }
        ).flowOn(Dispatchers.IO)

    /**
     * Returns null when no location has ever been stored under SELECTED_LOCATION.
     */
    suspend fun getSelectedLocationId() = dataStore.getSelectedLocation()

    /**
     * Same list endpoint as getLocations, but nothing is cached and the selection preference is
     * not changed.
     */
    suspend fun getLocationsFromService(): Result<LocationsWrapperResponse> {
        return try {
            val response = locationApiService.getLocations()
            val body = response.body()
            // A 2xx status with an empty body counts as failure, so Success always carries a
            // non-null body.
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                // The error body text becomes the exception message; when the server sends no
                // error body, the message is null.
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            // Network and parsing exceptions are turned into Result.Error instead of propagating
            // to the caller.
            Result.Error(exception)
        }
    }

    /**
     * No local query is passed, so the flow reports only the outcome of the server call; the
     * created location is inserted into the cache, but the selection is not changed.
     */
    suspend fun create(request: LocationRequestModel): Flow<NetworkResult<Location>> {
        return getNetworkResult(databaseQuery = null,
                networkApiCall = {
                    locationApiService.create(request)
                },
                transformFromDomainType = {
                    convertLocationResponseToLocation(it)
                },
                saveCallResult = {
                    locationDao.insert(it)
                }
            ).flowOn(Dispatchers.IO)
    }

    /**
     * Overwrites the single SELECTED_LOCATION entry; DataStore applies the edit atomically and
     * suspends until it is written.
     */
    suspend fun changeDefaultLocation(locationId: String) {
        dataStore.edit { preferences ->
            preferences[SELECTED_LOCATION] = locationId
        }
    }

    /**
     * Replaces the cached row with the server's version of the location after a successful update,
     * using the mapped response rather than the request.
     */
    suspend fun update(locationId: String, request: LocationRequestModel): Flow<NetworkResult<Location>> {
        return getNetworkResult(databaseQuery = null,
                networkApiCall = {
                    locationApiService.update(locationId, request)
                },
                transformFromDomainType = {
                    convertLocationResponseToLocation(it)
                },
                saveCallResult = {
                    locationDao.update(it)
                }
            ).flowOn(Dispatchers.IO)
    }

    /**
     * Same flow as update but sends only the extra info fields; the saved row still comes from the
     * full location the server returns.
     */
    fun updateLocation(locationId: String, request: ExtraLocationInfoRequest): Flow<NetworkResult<Location>> {
        return getNetworkResult(databaseQuery = null,
                networkApiCall = {
                    locationApiService.updateLocation(locationId, request)
                },
                transformFromDomainType = {
                    convertLocationResponseToLocation(it)
                },
                saveCallResult = {
                    locationDao.update(it)
                }
            ).flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same Result wrapping as getLocationsFromService; the response is returned
     * without touching the cache.
     */
    suspend fun sendWinterizeStatus(request: WinterizeRequest): Result<WinterizeResponse> {
        return try {
            val response = locationApiService.sendWinterizeStatus(request)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * Fetches the current winterize state for one location, with no caching.
     */
    suspend fun getWinterizeStatus(locationId: String): Result<GetWinterizeResponse> {
        return try {
            val response = locationApiService.getWinterizeStatus(locationId)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * Polls by action id rather than location id, so the caller must keep the id that the
     * winterize request returned.
     */
    suspend fun checkWinterizeStatus(actionId: String): Result<WinterizeResponseCheck> {
        return try {
            val response = locationApiService.checkWinterizeStatus(actionId)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * Reads burst-protect settings straight from the server; a missing body on success is reported
     * as an error.
     */
    suspend fun getBurstProtect(locationId: String): Result<BurstProtectResponse> {
        return try {
            val response = locationApiService.getBurstProtect(locationId)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * Sends the request to saveBurstProtect and returns the server's echoed settings.
     */
    suspend fun setBurstProtect(request: BurstProtectRequest): Result<BurstProtectResponse> {
        return try {
            val response = locationApiService.saveBurstProtect(request)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
    /**
     * Same shape as getBurstProtect, for health-protect settings.
     */
    suspend fun getHealthProtect(locationId: String): Result<HealthProtectResponse> {
        return try {
            val response = locationApiService.getHealthProtect(locationId)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * Saves health-protect settings and returns the server's response body.
     */
    suspend fun setHealthProtect(request: HealthProtectRequest): Result<HealthProtectResponse> {
        return try {
            val response = locationApiService.saveHealthProtect(request)
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(Exception(response.errorBody()?.charStream()?.readText()))
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
    
    /**
     * The explicit Unit type arguments are needed because both the local query and the transform
     * are null, leaving nothing to infer the types from.
     */
    suspend fun delete(locationId: String): Flow<NetworkResult<Unit>> {
        return getNetworkResult<Unit, Unit>(databaseQuery = null, transformFromDomainType = null,
                networkApiCall = {
                    locationApiService.delete(locationId)
                }, saveCallResult = {
                    locationDao.deleteById(locationId)
                    if (locationId == dataStore.getSelectedLocation()) {
                        // Runs after deleteById, so the deleted location cannot be chosen again;
                        // if the cache is now empty, the preference keeps the deleted id.
                        val locations = locationDao.getLocations()
                        if (locations.isNotEmpty()) {
                            changeDefaultLocation(locations.first().locationId)
                        }
                    }
                }
            ).flowOn(Dispatchers.IO)
    }

    /**
     * Uses the older LiveData pipeline and calls a different service from the Flow-based
     * updateLocation above.
     */
    fun updateLocation(location: Location, accessToken: String): LiveData<Resource<Location>> {
        return object : RestNetworkBoundResource<Location, Location>(
            appExecutors
        ) {
            /**
             * Stores the location argument that was sent, not the item the server returned.
             */
            override fun saveCallResult(item: Location) {
                locationDao.update(location)
            }

            /**
             * Returning true together with an absent database source means every call goes to the
             * network.
             */
            override fun shouldFetch(data: Location?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<Location> {
                return AbsentLiveData.create()
            }

            /**
             * The token is sent as a Bearer Authorization header, and the location travels inside
             * a LambdaRequest addressed to UPDATE_LOCATION_ENDPOINT_V1.
             */
            override fun createCall(): LiveData<RestApiResponse<Location>> {
                return lambdaLocationApiService.update(
                    "Bearer $accessToken",
                    LambdaRequest(UPDATE_LOCATION_ENDPOINT_V1, true, true, null, location)
                )
            }
        }.asLiveData()
    }

    /**
     * When preferences are missing, safetyLimitTemp defaults to 0.0 and isSafetyModeEnabled to
     * false. floLocationId stays null unless a linked flo location with a flo is present.
     */
    private fun convertLocationResponseToLocation(locationResponse: LocationResponse): Location {
        // federatedIdentity is set after construction through apply, so it is not a constructor
        // parameter of Location and stays null when the response has no account.
        return Location(
            locationId = locationResponse.id,
            nickname = locationResponse.nickname,
            zipCode = locationResponse.zipCode,
            safetyLimitTemp = locationResponse.preferences?.safetyLimitTemp ?: 0.0,
            isSafetyModeEnabled = locationResponse.preferences?.isSafetyModeEnabled ?: false,
            floLocationId = locationResponse.linkedFloLocation?.flo?.id,
            address = locationResponse.address,
            city = locationResponse.city,
            state = locationResponse.state,
            country = locationResponse.country,
        ).apply { federatedIdentity = locationResponse.account?.id }
    }
}
