/*
 * Caches and syncs presets for a user. Reads go through RestNetworkBoundResource: loadFromDb reads
 * PresetDao, shouldFetch decides whether to call the preset Lambda endpoint, and saveCallResult
 * stores the response. Create, update and delete always fetch and have no local source, so their
 * only effect on the cache is the write in saveCallResult. Running a preset and updating the
 * device shadow use RestNetworkOnlyBoundResource and touch no local data. Every call wraps its
 * payload in a LambdaRequest for a fixed endpoint constant and passes the access token as a Bearer
 * header.
 */
package com.brasaren.smartwater.base.data.repositories

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaPresetApiService
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.RestNetworkBoundResource
import com.brasaren.smartwater.base.data.RestNetworkOnlyBoundResource
import com.brasaren.smartwater.base.data.local.PresetDao
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.utils.CREATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DELETE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.RUN_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_SHADOW_ENDPOINT_V1
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class PresetRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val presetDao: PresetDao,
        internal val lambdaPresetApiService: LambdaPresetApiService,
        internal val lambdaDeviceOverviewService: LambdaDeviceOverviewService
) {

    fun get(id: String, accessToken: String): LiveData<Resource<Preset>> {

        return object : RestNetworkBoundResource<Preset, Preset>(appExecutors) {

            override fun saveCallResult(item: Preset) {
                presetDao.insert(item)
            }

            /**
             * A network fetch happens only when the DAO has no row for this id, so a preset
             * already cached is returned as is.
             */
            override fun shouldFetch(data: Preset?): Boolean = data == null

            override fun loadFromDb() = presetDao.findById(id)

            override fun createCall(): LiveData<RestApiResponse<Preset>> {

                val params = hashMapOf<String, Any>(
                        "presetId" to id
                )

                val request = LambdaRequest(GET_PRESET_ENDPOINT_V1, true, true, null, params)

                return lambdaPresetApiService.get("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * Only VAK presets of the given identity are read back, and refresh forces a network reload
     * even when the cache has rows.
     */
    fun list(federatedIdentity: String, refresh: Boolean, accessToken: String): LiveData<Resource<List<Preset>>> {

        return object : RestNetworkBoundResource<List<Preset>, List<Preset>>(appExecutors) {

            override fun saveCallResult(item: List<Preset>) {

                // Each VAK preset gets an order from its position among VAK entries in the
                // response. For example, a response of [UBM, VAK p, VAK q] stores p with order 0
                // and q with order 1.
                val mutableVakList = item.filter {
                    it.deviceType == "VAK"
                }
                val vakList = mutableVakList.mapIndexed { i, preset -> preset.copy(order = i) }

                val mutableUbmList = item.filter {
                    it.deviceType == "UBM"
                }
                val ubmList = mutableUbmList.mapIndexed { i, preset -> preset.copy(order = i) }

                Timber.e("vak ${vakList.size} ubm ${ubmList.size}")

                // Deleting the user's rows before inserting replaces the cached list as a whole,
                // so a preset absent from the response also drops out of the cache.
                presetDao.deleteAllByUser(federatedIdentity)
                presetDao.insertAll(vakList)
            }

            /**
             * Fetches when the cache is null, is empty or refresh is set. With refresh false and
             * three cached VAK presets, no call is made.
             */
            override fun shouldFetch(data: List<Preset>?): Boolean = data == null || data.isEmpty() || refresh

            override fun loadFromDb() = presetDao.findByDeviceType(federatedIdentity, "VAK")

            override fun createCall(): LiveData<RestApiResponse<List<Preset>>> {
                // The list endpoint takes no params, so the type argument is given as Any? because
                // a bare null cannot infer it.
                val request = LambdaRequest<Any?>(LIST_PRESET_ENDPOINT_V1, true, true, null, null)

                return lambdaPresetApiService.listNew("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * The caller's params map is forwarded unchanged as the create payload, and the preset
     * returned by the server is what gets cached.
     */
    fun create(params: HashMap<String, Any>, accessToken: String): LiveData<Resource<Preset>> =
            object : RestNetworkBoundResource<Preset, Preset>(appExecutors) {

                override fun saveCallResult(item: Preset) {
                    Timber.d("saveCallResult $item")
                    presetDao.insert(item)
                }

                // With shouldFetch always true and an absent local source, every call goes to the
                // network.
                override fun shouldFetch(data: Preset?): Boolean = true

                override fun loadFromDb() = AbsentLiveData.create<Preset>()

                override fun createCall(): LiveData<RestApiResponse<Preset>> {

                    val request = LambdaRequest(CREATE_PRESET_ENDPOINT_V1, true, true, null, params)

                    return lambdaPresetApiService.create("Bearer $accessToken", request)
                }
            }.asLiveData()

    fun update(preset: Preset, accessToken: String): LiveData<Resource<Preset>> =
            object : RestNetworkBoundResource<Preset, Preset>(appExecutors) {

                // Stores the preset that was sent, so the cached row matches the caller's copy
                // whatever the server returns.
                override fun saveCallResult(item: Preset) {
                    Timber.e("saveCallResult $item")
                    presetDao.insert(preset)
                }

                override fun shouldFetch(data: Preset?): Boolean = true

                override fun loadFromDb() = AbsentLiveData.create<Preset>()

                override fun createCall(): LiveData<RestApiResponse<Preset>> {

                    // The payload is the preset flattened by toMap rather than a hand-built map.
                    val request = LambdaRequest(UPDATE_PRESET_ENDPOINT_V1, true, true, null, preset.toMap())

                    return lambdaPresetApiService.update("Bearer $accessToken", request)
                }
            }.asLiveData()

    /**
     * The reply is parsed as a JSONObject but exposed as Resource<Void>, and the save step removes
     * the local row with this id.
     */
    fun delete(id: String, accessToken: String): LiveData<Resource<Void>> =
            object : RestNetworkBoundResource<Void, JSONObject>(appExecutors) {

                override fun saveCallResult(item: JSONObject) {
                    Timber.e("saveCallResult $item")
                    presetDao.deleteById(id)
                }

                override fun shouldFetch(data: Void?): Boolean = true

                override fun loadFromDb() = AbsentLiveData.create<Void>()

                override fun createCall(): LiveData<RestApiResponse<JSONObject>> {

                    val params = hashMapOf<String, Any>(
                            "presetId" to id
                    )

                    val request = LambdaRequest(DELETE_PRESET_ENDPOINT_V1, true, true, null, params)

                    return lambdaPresetApiService.delete("Bearer $accessToken", request)
                }
            }.asLiveData()

    /**
     * Runs a stored preset for the given client without touching the cache. A read-only map
     * suffices because nothing is added after it is built.
     */
    fun run(id: String, clientId: String, accessToken: String): LiveData<Resource<PresetResponse>> {

        return object : RestNetworkOnlyBoundResource<PresetResponse, PresetResponse>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<PresetResponse>> {
                val params = mapOf(
                        "presetId" to id,
                        "clientId" to clientId
                )

                val request = LambdaRequest(RUN_PRESET_ENDPOINT_V1, true, true, null, params)

                return lambdaPresetApiService.run("Bearer $accessToken", request)
            }
        }.asLiveData()
    }

    /**
     * The ShadowRequest itself is the Lambda payload, and the service's response type is Void, so
     * no typed body comes back.
     */
    fun updateShadow(shadowRequest: ShadowRequest, accessToken: String): LiveData<Resource<String>> {

        return object : RestNetworkOnlyBoundResource<String, Void>(appExecutors) {
            override fun createCall(): LiveData<RestApiResponse<Void>> {
                val request = LambdaRequest(UPDATE_SHADOW_ENDPOINT_V1, true, true, null, shadowRequest)

                return lambdaDeviceOverviewService.updateShadow("Bearer $accessToken", request)
            }
        }.asLiveData()
    }
}
