/*
 * Pairs a burstProtect on/off flag with the locationId it targets.
 */
package com.brasaren.smartwater.base.data.model

data class BurstProtectRequest(val burstProtect: Boolean, val locationId: String)
