/*
 * Tells whether the active network, read from the connectivity service, offers internet access.
 */
package com.brasaren.smartwater.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network offers internet access over Wi-Fi, cellular or ethernet.
 */
fun Context.hasInternetConnection(): Boolean {
    // No service, no active network or no capabilities each give false instead of throwing.
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    // Both conditions must hold, so an internet-capable network on another transport, such as
    // Bluetooth, gives false.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
}
