/*
 * Supplies inspiration items as a flow that combines the local cache with a network call, using
 * the injected GenericNetworkFlow helper. The database query, the request building and the cache
 * write are each passed to that helper as lambdas, so the helper decides when each one runs. The
 * resulting flow is then moved onto the IO dispatcher.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.api.InspirationApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.local.InspirationDao
import com.brasaren.smartwater.base.data.model.Inspiration
import com.brasaren.smartwater.base.data.remote.InspirationRequest
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.utils.GET_INSPIRATION_ENDPOINT_V1

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class InspirationRepository @Inject constructor(
    private val inspirationDao: InspirationDao,
    private val inspirationApiService: InspirationApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {
    fun getInspirations(): Flow<NetworkResult<List<Inspiration>>> =
        genericNetworkFlow.getNetworkBoundResourceResult(
            databaseQuery = { inspirationDao.getAll() }, // local data sent while loading
            networkApiCall = {
                val inspirationRequest = InspirationRequest(locale = Locale.getDefault().toString())
                val lambdaRequest = LambdaRequest(GET_INSPIRATION_ENDPOINT_V1, body = inspirationRequest)
                inspirationApiService.getInspirations(lambdaRequest)
            },
            saveCallResult = { list -> inspirationDao.reset(list) } // cache response
        ).flowOn(Dispatchers.IO)
}
