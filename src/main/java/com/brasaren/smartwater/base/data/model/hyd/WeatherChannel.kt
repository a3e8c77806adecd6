/*
 * Wraps the Station a weather channel refers to.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class WeatherChannel(val station: Station)
