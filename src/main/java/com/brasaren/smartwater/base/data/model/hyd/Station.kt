package com.brasaren.smartwater.base.data.model.hyd

/**
 * The weather station a device takes its weather from, named by its id.
 */
data class Station(val id: String)
