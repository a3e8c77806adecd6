/*
 * Exposes user, room and token operations as LiveData of Resource, each built as an anonymous
 * resource object whose asLiveData() is returned. getUser and getRooms pair a network call with a
 * local DAO: their hooks decide whether to fetch, make the call, store the result and read it back
 * from the database, keyed by federatedIdentity. addToken overrides only createCall, so nothing is
 * stored locally. Every request sends accessToken as a "Bearer" header with a LambdaRequest naming
 * its endpoint.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaMainApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.local.RoomDao
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.ADD_TOKEN_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_ROOM_ENDPOINT_V1
import javax.inject.Inject

class MainRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val roomDao: RoomDao,
    private val userDao: UserDao,
    private val lambdaMainApiService: LambdaMainApiService
) {

    /**
     * shouldFetch returns true whatever is stored, so the user is requested from the network on
     * every call; the response is saved with userDao.insert, but reads go through
     * findById(federatedIdentity), not through any id in the response.
     */
    fun getUser(federatedIdentity: String, accessToken: String): LiveData<Resource<User>> {
        return object :
            RestNetworkBoundResource<User, User>(appExecutors) {
            override fun shouldFetch(data: User?): Boolean {
                return true
            }

            public override fun createCall(): LiveData<RestApiResponse<User>> {
                val request = LambdaRequest(GET_USER_ENDPOINT_V1, true, true, null, null)
                return lambdaMainApiService.getUser(tokenType = "Bearer $accessToken",lambdaRequest = request)
            }

            public override fun saveCallResult(item: User) {
                userDao.insert(item)
            }

            public override fun loadFromDb(): LiveData<User> {
                return userDao.findById(federatedIdentity)
            }
        }.asLiveData()
    }

    /**
     * Unlike getUser, shouldFetch is true only when the stored list is null or empty: no rooms
     * gives true, while a list holding even one room gives false.
     */
    fun getRooms(federatedIdentity: String, accessToken: String): LiveData<Resource<List<Room>>> {
        return object :
            RestNetworkBoundResource<List<Room>, List<Room>>(appExecutors) {
            override fun shouldFetch(data: List<Room>?): Boolean {
                return data == null || data.isEmpty()
            }

            public override fun createCall(): LiveData<RestApiResponse<List<Room>>> {
                val request = LambdaRequest(LIST_ROOM_ENDPOINT_V1, true, true, null, null)
                return lambdaMainApiService.getRooms(tokenType = "Bearer $accessToken",lambdaRequest = request)
            }

            public override fun saveCallResult(item: List<Room>) {
                roomDao.insertAll(item)
            }

            public override fun loadFromDb(): LiveData<List<Room>> {
                return roomDao.getRoomsByUser(federatedIdentity)
            }
        }.asLiveData()
    }

    /**
     * The device token travels in the body under the key "token", while accessToken only fills the
     * header; the raw response is typed JsonObject but exposed as Resource<String>.
     */
    fun addToken(token: String, accessToken: String): LiveData<Resource<String>>  {
        return object : RestNetworkOnlyBoundResource<String, JsonObject>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<JsonObject>> {
                val request = LambdaRequest(ADD_TOKEN_ENDPOINT_V1, true, true, null, hashMapOf("token" to token))
                return lambdaMainApiService.addToken(tokenType = "Bearer $accessToken",request)
            }
        }.asLiveData()
    }
}
