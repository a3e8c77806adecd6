/*
 * Reverse-geocodes a coordinate to at most one Address and passes it to the callback. It uses the
 * listener API on API 33 and later and the blocking call below that.
 */
package com.brasaren.smartwater.extensions

import android.location.Address
import android.location.Geocoder
import android.os.Build

fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) {
    try {
        // From API 33 the callback may run later, after this function returns. Below 33 it runs on
        // the calling thread before returning.
        if (Build.VERSION.SDK_INT >= 33) {
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    address(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    address(null)
                }
            })
        } else {
            val currentAddress = getFromLocation(latitude, longitude, 1)
            address(currentAddress?.firstOrNull())
        }
    } catch (e: Exception) {
        address(null)
    }
}
