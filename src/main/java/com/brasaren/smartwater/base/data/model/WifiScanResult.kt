/*
 * One scanned Wi-Fi network with a mutable selected flag.
 */
package com.brasaren.smartwater.base.data.model

data class WifiScanResult(
    val ssid: String,
    val secType: Int,
    val rssi: Int,
    var selected: Boolean
)
