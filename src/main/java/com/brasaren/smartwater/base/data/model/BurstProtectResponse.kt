/*
 * Holds the burstProtect result for a location; modified may be null.
 */
package com.brasaren.smartwater.base.data.model

data class BurstProtectResponse(val routine: String, val burstProtect: Boolean, val locationId: String, val modified:Long?)
