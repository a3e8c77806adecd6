/*
 * Publishes "NETWORK_AVAILABLE" or "NETWORK_LOST" to observers based on default-network callbacks,
 * which are registered only while the LiveData has active observers. A network that the system has
 * validated counts as available at once. Otherwise an HTTP probe on the network executor decides
 * the value. postValue is used throughout because the callbacks and the probe run off the main
 * thread.
 */
package com.brasaren.smartwater.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brasaren.smartwater.base.AppExecutors
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class ConnectivityLiveData(context: Context) :
    LiveData<String?>() {
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listener: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {


        override fun onAvailable(network: Network) {
            checkCapabilities(network)
        }

        override fun onLost(network: Network) {
            postValue("NETWORK_LOST")
        }

        // Can fire repeatedly for one network, so each change may start a new probe.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            checkCapabilities(network)
        }
    }

    /**
     * Seeds "NETWORK_LOST" when there is no connection at creation; otherwise the value stays null
     * until a callback fires.
     */
    init {
        if (!context.hasInternetConnection()) {
            postValue("NETWORK_LOST")
        }
    }

    private fun checkCapabilities(network: Network) {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            postValue("NETWORK_AVAILABLE")
        } else {
            // Not validated by the system: probe a remote host off the main thread
            AppExecutors().networkIO().execute {
                try {
                    checkForActiveNetworkConnection()
                } catch (e: IOException) {
                    e.printStackTrace()
                    postValue("NETWORK_LOST")
                }
            }
        }
    }

    override fun onActive() {
        connectivityManager.registerDefaultNetworkCallback(listener)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(listener)
    }

    @Throws(IOException::class)
    private fun checkForActiveNetworkConnection() {
        val conn: URLConnection =
            FirebasePerfUrlConnection.instrument(URL("https://aws.amazon.com").openConnection()) as HttpURLConnection
        conn.setRequestProperty("User-Agent", "Test")
        conn.setRequestProperty("Connection", "close")
        // Connect and read timeouts are both 1500 ms, so a probe can take about three seconds
        // before it fails.
        conn.connectTimeout = 1500
        conn.readTimeout = conn.connectTimeout
        try {
            conn.connect()
            // Any status other than 200 counts as lost.
            postValue(
                if ((conn as HttpURLConnection).responseCode == HttpURLConnection.HTTP_OK) {
                    "NETWORK_AVAILABLE"
                } else {
                    "NETWORK_LOST"
                }
            )
        } finally {
            (conn as HttpURLConnection).disconnect()
        }
    }
}
