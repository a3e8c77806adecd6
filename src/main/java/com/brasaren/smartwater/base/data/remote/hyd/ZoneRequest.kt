/*
 * Holds the settings for a zone as one request value, with a nested entry type for per-sensor soil
 * thresholds. Nearly every field is nullable and defaults to null, so a caller sets only the
 * values it needs.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.Slope
import com.brasaren.smartwater.base.data.model.hyd.SoilType
import com.brasaren.smartwater.base.data.model.hyd.SprinklerHead
import com.brasaren.smartwater.base.data.model.hyd.SunExposure
import com.brasaren.smartwater.base.data.model.hyd.Type

/**
 * Only units, soakRun and soakDelay have non-null defaults ("metric", 420 and 1800), so these
 * three carry values even when the caller leaves them out.
 */
data class ZoneRequest(
    val name: String? = null,
    val units: String? = "metric",
    val enabled: Boolean? = null,
    val auditEnabled: Boolean? = null,
    val type: Type? = null,
    val soilType: SoilType? = null,
    val sunExposure: SunExposure? = null,
    val sprinklerHead: SprinklerHead? = null,
    val numberHeads: Int? = null,
    val systemEfficiency: Double? = null,
    val cropCoefficient: Double? = null,
    val driplineLength: Double? = null,
    val slope: Slope? = null,
    val soakRun: Long? = 420,
    val soakDelay: Long? = 1800,
    val wiredOverride: Boolean? = null,
    val sprinklerHeadRate: Double? = null,
    val area: Double? = null,
    val soilSensors: MutableList<ZoneSoilSensorRequest>? = null,
    val flowMaxThresh: Float? = null,
    val flowMinThresh: Float? = null,
    val skipOnRainSensor: Boolean? = null,
    val rootDepth: Double? = null,
    val allowableWaterContent: Double? = null,
    val managementAllowedDepletion: Double? = null,
) {
    /**
     * clientId is the one required value in either type, and each of the four thresholds defaults
     * to null.
     */
    data class ZoneSoilSensorRequest(
        val clientId: Int,
        val depth1Threshold: Int? = null,
        val depth3Threshold: Int? = null,
        val depth5Threshold: Int? = null,
        val tempThreshold: Int? = null
    )
}
