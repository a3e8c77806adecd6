/*
 * Declares one suspend call that fetches weather for a device in the given units. The leading
 * slash resolves the path from the host root.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {
	
	@GET("/v3/weather/device")
	suspend fun getDeviceWeather(
		@Query(value = "deviceId") deviceId: String,
		@Query(value = "units") units: String
	): Response<DeviceWeather>
}
