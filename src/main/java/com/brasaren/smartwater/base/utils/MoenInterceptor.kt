/*
 * OkHttp calls intercept for each request, and intercept reads the access token with runBlocking,
 * which holds the calling thread until the DataStore read returns. A null or empty token sends the
 * request unchanged; a token abc goes out as Authorization: Bearer abc.
 */
package com.brasaren.smartwater.base.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.brasaren.smartwater.base.extensions.getAccessToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token as a Bearer authorization on requests that carry none.
 */
@Singleton
class MoenInterceptor @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An Authorization header the caller already set wins, and the DataStore is not read.
        if (request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        val accessToken = runBlocking { dataStore.getAccessToken() }
        return if (accessToken.isNullOrEmpty()) {
            chain.proceed(request)
        } else {
            chain.proceed(
                request.newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .build()
            )
        }
    }
}
