/*
 * Declares calls to a device reached over HTTPS at a fixed local address: listing the Wi-Fi
 * networks it sees, sending provisioning data and reading device info. The full URLs override the
 * Retrofit base URL.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.brasaren.smartwater.base.data.model.WifiScanResult
import com.brasaren.smartwater.base.data.model.vak.VakDevice
import com.brasaren.smartwater.base.data.remote.ProvisionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VakApiService {

    @GET("https://10.123.45.1/v1/device/ap_scan_info")
    fun apScanInfo(): LiveData<ApiResponse<List<WifiScanResult>>>

    @POST("https://10.123.45.1/v1/provision")
    fun provision(@Body model: ProvisionRequest): LiveData<ApiResponse<Void>>

    @GET("https://10.123.45.1/v1/device/info")
    fun deviceInfo(): LiveData<ApiResponse<VakDevice>>
}
