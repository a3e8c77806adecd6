/*
 * Lets Retrofit service methods return LiveData<RestApiResponse<T>> and delivers each call's
 * outcome through that LiveData. Retrofit calls get() once per service method: it declines return
 * types that are not LiveData, and rejects LiveData of anything but a parameterized
 * RestApiResponse. The adapter it returns names T as the body type Retrofit converts. It wraps
 * each Call in a LiveData that enqueues the call on first activation and posts one RestApiResponse
 * built from the response or the failure.
 */
package com.brasaren.smartwater.base.utils

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.api.RestApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit service return LiveData<RestApiResponse<T>>.
 */
class RestLiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Null lets Retrofit try its next registered adapter factory.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != RestApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<RestApiResponse<User>> this is User, the type the converter parses the body
        // into.
        val bodyType = getParameterUpperBound(0, observableType)
        return RestLiveDataCallAdapter<Any>(bodyType)
    }

    private class RestLiveDataCallAdapter<R>(private val responseType: Type) :
        CallAdapter<R, LiveData<RestApiResponse<R>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<RestApiResponse<R>> {
            return object : LiveData<RestApiResponse<R>>() {
                private var started = AtomicBoolean(false)
                override fun onActive() {
                    super.onActive()
                    // compareAndSet makes the call run only once, even when observers leave and
                    // come back.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                // postValue hands the value to observers on the main thread,
                                // whichever thread the callback runs on.
                                postValue(RestApiResponse.create(response))
                            }

                            override fun onFailure(call: Call<R>, throwable: Throwable) {
                                postValue(RestApiResponse.create(throwable))
                            }
                        })
                    }
                }
            }
        }
    }
}
