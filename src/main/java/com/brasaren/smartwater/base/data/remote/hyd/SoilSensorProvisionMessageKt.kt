/*
 * Event names for soil sensor messages; JvmName fixes the Java class name.
 */
@file:JvmName("SoilSensorProvisionMessageKt")

package com.brasaren.smartwater.base.data.remote.hyd

const val SOIL_SENSOR_ADDED_EVENT_NAME = "soil_sensor_added"

const val SOIL_SENSOR_RECONNECTED_EVENT_NAME = "soil_sensor_reconnected"
