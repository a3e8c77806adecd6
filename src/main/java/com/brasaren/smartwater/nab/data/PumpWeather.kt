/*
 * Pairs temperature and humidity data, and either one may be null on its own.
 */
package com.brasaren.smartwater.nab.data

data class PumpWeather(val tempData: TemperatureWeather?, val humidData: HumidWeather?)
