package com.brasaren.smartwater.base.data

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RestApiEmptyResponse
import com.brasaren.smartwater.base.api.RestApiErrorResponse
import com.brasaren.smartwater.base.api.RestApiResponse
import com.brasaren.smartwater.base.api.RestApiSuccessResponse
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

/**
 * A resource fetched from the network only, with nothing cached. When ResultType is String and the
 * response body is not, the data is the body written as JSON; otherwise it is the body itself.
 *
 * @param <ResultType> type for the Resource data.
 * @param <RequestType> type for the API response.
 */
abstract class RestNetworkOnlyBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    init {
        result.value = Resource.loading(null)
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is RestApiSuccessResponse -> {
                    appExecutors.diskIO().execute {
                        val data = processResponse(response)
                        appExecutors.mainThread().execute {
                            setValue(Resource.success(data))
                        }
                    }
                }
                is RestApiEmptyResponse -> {
                    setValue(Resource.success(null))
                }
                is RestApiErrorResponse -> {
                    onFetchFailed()
                    setValue(Resource.error(response.errorMessage, null))
                }
            }
        }
    }

    protected open fun onFetchFailed() {}

    /**
     * The call is made on the first request for the LiveData, once the subclass is fully built.
     */
    @MainThread
    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            fetchFromNetwork()
        }
        return result
    }

    @WorkerThread
    @Suppress("UNCHECKED_CAST")
    protected open fun processResponse(response: RestApiSuccessResponse<RequestType>): ResultType {
        val body: Any? = response.body
        val resultType = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        return if (resultType == String::class.java && body !is String) {
            Gson().toJson(body) as ResultType
        } else {
            body as ResultType
        }
    }

    @MainThread
    protected abstract fun createCall(): LiveData<RestApiResponse<RequestType>>
}
