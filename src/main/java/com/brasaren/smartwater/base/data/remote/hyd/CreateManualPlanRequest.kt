/*
 * Request holding a duid, an optional name, zone durations and a ttl.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class CreateManualPlanRequest(
    val duid: String,
    val name: String? = null,
    val zones: List<ZoneDuration>,
    val ttl: Int? = 0,
)
