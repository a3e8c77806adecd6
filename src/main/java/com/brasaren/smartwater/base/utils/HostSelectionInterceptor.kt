/*
 * An OkHttp interceptor that replaces each request's host with AppUtils.baseUrl while keeping the
 * scheme, port, path and query.
 */
package com.brasaren.smartwater.base.utils

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // HttpUrl.Builder.host throws IllegalArgumentException if baseUrl is not a valid host
        // name.
        val url = request.url.newBuilder().host(AppUtils.baseUrl).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
