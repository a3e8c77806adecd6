/*
 * Groups health and burst protection settings with their location in one value.
 */
package com.brasaren.smartwater.base.data.model

data class SettingsProtect(
    val health: HealthProtectResponse,
    val burst: BurstProtectResponse,
    val location: Location
)
