/*
 * Timestamped soil sensor event message whose body may be absent.
 */
package com.brasaren.smartwater.base.data.remote.hyd

data class SoilSensorProvisionMessage(
    val ts: Long?,
    val event: String,
    val body: SoilSensorProvisionBody?
)
