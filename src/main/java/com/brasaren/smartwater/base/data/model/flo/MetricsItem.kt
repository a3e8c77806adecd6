/*
 * Holds one sample of averaged readings and shows them in the caller's unit system. Raw values
 * stay as received, and each getter checks unitSystem on every read, converting through psiTokPa,
 * gpmTolpm or toCelsius when it is not "imperial".
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.extensions.gpmTolpm
import com.brasaren.smartwater.base.extensions.psiTokPa
import com.brasaren.smartwater.base.extensions.toCelsius
import java.util.Date

data class MetricsItem(
    @SerializedName("averageGpm") val averageGpm :Double?,
    @SerializedName("averagePsi") val averagePsi :Double?,
    @SerializedName("averageTempF") val averageTempF :Double?,
    @SerializedName("averageWeatherTempF") val averageWeatherTempF :Double?,
    @SerializedName("averageHumidity") val averageHumidity: Double?,
    @SerializedName("time") val date: Date?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. Set it before reading the
     * getters, because any value other than "imperial" triggers conversion.
     */
    var unitSystem: String = "imperial"

    /**
     * A null raw value stays null in either unit system.
     */
    val averagePressure: Double? get() = if(unitSystem == "imperial") averagePsi else averagePsi?.psiTokPa()
    val averageVolume: Double? get() = if(unitSystem == "imperial") averageGpm else averageGpm?.gpmTolpm()
    val averageTemperature: Double? get() = if(unitSystem == "imperial") averageTempF else averageTempF?.toCelsius()
    val averageWeatherTemperature: Double? get() = if(unitSystem == "imperial") averageWeatherTempF else averageWeatherTempF?.toCelsius()
}
