/*
 * Request body naming a device by MAC address, with nickname, type, model and a location id.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

data class FloValvePairCompleteRequest(
    val macAddress: String,
    val nickname: String,
    val location: Location,
    val deviceType: String,
    val deviceModel: String,
) {
    data class Location(
        val id: String,
    )
}
