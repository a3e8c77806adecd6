/*
 * Supplies rooms cached in RoomDao and backed by the main Lambda service, through two getRooms
 * overloads. Both build a RestNetworkBoundResource whose overrides read rooms from the DAO and
 * request a fetch only when that read yields null or an empty list. A fetched list is saved with
 * insertAll. The overloads differ only in the DAO query, by user or by user and location; the
 * network request is the same in both.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaMainApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.local.RoomDao
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.LIST_ROOM_ENDPOINT_V1
import javax.inject.Inject

class RoomRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val roomDao: RoomDao,
    private val lambdaMainApiService: LambdaMainApiService
) {

    /**
     * Gets a list of rooms from the app server
     */
    fun getRooms(
        federatedIdentity: String,
        accessToken: String
    ): LiveData<Resource<List<Room>>> {
        return object : RestNetworkBoundResource<List<Room>, List<Room>>(appExecutors) {

            override fun saveCallResult(item: List<Room>) {
                roomDao.insertAll(item)
            }

            /**
             * Null or [] returns true and triggers the fetch; a list with one room returns false
             * and the cached rooms are used.
             */
            override fun shouldFetch(data: List<Room>?): Boolean {
                return data.isNullOrEmpty()
            }

            override fun loadFromDb(): LiveData<List<Room>> {
                return roomDao.getRoomsByUser(federatedIdentity)
            }

            override fun createCall(): LiveData<RestApiResponse<List<Room>>> {
                // The request carries no parameters, so the rooms returned depend only on the
                // bearer token.
                val request = LambdaRequest(LIST_ROOM_ENDPOINT_V1, true, true, null, null)
                return lambdaMainApiService.getRooms(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }

    /**
     * Gets a list of rooms for user in a location
     */
    fun getRooms(
        federatedIdentity: String,
        locationId: String,
        accessToken: String
    ): LiveData<Resource<List<Room>>> {
        return object : RestNetworkBoundResource<List<Room>, List<Room>>(appExecutors) {

            override fun saveCallResult(item: List<Room>) {
                roomDao.insertAll(item)
            }

            /**
             * An empty result for this location also triggers a fetch, even when the user has
             * rooms stored for other locations.
             */
            override fun shouldFetch(data: List<Room>?): Boolean {
                return data.isNullOrEmpty()
            }

            override fun loadFromDb(): LiveData<List<Room>> {
                // Filters locally by both user and location; the request below does not send
                // locationId, so a fetch returns the same list as the other overload.
                return roomDao.getRoomsByLocation(federatedIdentity, locationId)
            }

            override fun createCall(): LiveData<RestApiResponse<List<Room>>> {
                val request = LambdaRequest(LIST_ROOM_ENDPOINT_V1, true, true, null, null)
                return lambdaMainApiService.getRooms(
                    "Bearer $accessToken",
                    request
                )
            }
        }.asLiveData()
    }
}
