/*
 * Declares calls to a device at a fixed local network address: reading the provisioning session,
 * listing the networks it scanned, and posting a registration. The full URLs override any Retrofit
 * base URL. Results come back as LiveData<ApiResponse>, so the Retrofit instance needs a call
 * adapter that produces that type.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.Networks
import com.brasaren.smartwater.base.data.model.UbmSession
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UbmApiService {

    @GET("http://192.168.10.1/v1/prov/session")
    fun session(
        @Header(value = "Auth-Hash") authHash: String
    ): LiveData<ApiResponse<UbmSession>>

    @GET("http://192.168.10.1/v1/prov/networks")
    fun apScanInfo(): LiveData<ApiResponse<Networks>>

    /**
     * The Auth-Hash and Timestamp headers are sent together, and the raw RequestBody goes out
     * unchanged, so the caller sets its content and media type.
     */
    @POST("http://192.168.10.1/v3/prov/registration")
    fun provision(
        @Header(value = "Auth-Hash") authHash: String,
        @Header(value = "Timestamp") timestamp: String,
        @Body body: RequestBody
    ): LiveData<ApiResponse<Void>>
}
