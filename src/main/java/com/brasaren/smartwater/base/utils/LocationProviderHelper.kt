/*
 * Tracks whether the network and GPS providers are both enabled and sends locations to one
 * registered LocationHelperListener. startLocationHelper registers a receiver for provider changes
 * and reports the current state at once. When enabled, a cached last-known fix is reported; when
 * disabled, updates stop. getLocationUpdates tries a cached fix first and requests live GPS
 * updates only when none is new. Live updates stop by themselves after five valid fixes.
 * locationManager is assigned only in isConnected, so startLocationHelper must run before the
 * other calls, and finishLocationHelper unregisters the receiver.
 */
package com.brasaren.smartwater.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocationProviderHelper @Inject constructor(@ApplicationContext private val context: Context) :
    LocationListener {
    /**
     * Holds the last state passed to setResponse; cache lookups and live requests both require it
     * to be true.
     */
    private var gpsStatus: Boolean = false
    /**
     * Counts valid live fixes since the last stopUpdates, which resets it to zero.
     */
    private var updateCount: Int = 0
    /**
     * Set in getUpdate and cleared in stopUpdates, so a second GPS registration is never made
     * while one is active.
     */
    private var isUpdateRunning: Boolean = false
    /**
     * True from the live request until its first valid fix, so onLoading(false) is sent once per
     * run.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the last cached fix sent out. A cached fix is sent only if both its latitude and
     * longitude differ from this one.
     */
    private var lastReportedLocation: Location? = null

    /**
     * stopUpdates reads this without an isInitialized check, so it relies on isConnected having
     * run.
     */
    private lateinit var locationManager: LocationManager
    private var locationHelperListener: LocationHelperListener? = null

    interface LocationHelperListener {
        fun onEnabled()
        fun onDisabled()
        fun onLoading(isLoading: Boolean)
        fun onLocationResult(location: Location?)
    }

    override fun onLocationChanged(location: Location) {
        Timber.d("onLocationChanged(): ${location.latitude}, ${location.longitude}")
        // Fixes with NaN coordinates are dropped and do not count toward the limit.
        if (!location.latitude.isNaN() && !location.longitude.isNaN()) {
            updateCount++
            locationHelperListener?.onLocationResult(location)
            if (isLoading) {
                isLoading = false
                locationHelperListener?.onLoading(false)
            }
            // For example, the fifth valid fix is delivered, then updates are removed and the
            // count returns to zero.
            if (updateCount >= MAX_UPDATE_COUNT) stopUpdates()
        }
    }

    private val gpsStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action?.matches("android.location.PROVIDERS_CHANGED".toRegex()) == true) {
                val locationEnabled: Boolean = isConnected()
                Timber.d("Location Providers changed. Location Service enabled: $locationEnabled")
                setResponse(locationEnabled)
            }
        }
    }

    fun startLocationHelper() {
        val intentFilter = IntentFilter("android.location.PROVIDERS_CHANGED")
        context.registerReceiver(gpsStateReceiver, intentFilter)
        // Reports the state right away, because the receiver fires only on later changes.
        setResponse(isConnected())
    }

    fun setListener(locationHelperListener: LocationHelperListener) {
        this.locationHelperListener = locationHelperListener
    }

    // Check network and GPS availability
    fun isConnected(): Boolean {
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers must be on. With only GPS enabled this returns false, and the listener
        // gets onDisabled.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun getLocationUpdates() {
        if (isLocationPermissionGranted()) {
            try {
                var update = true
                // A new cached fix counts as the answer, so no live request follows. If providers
                // are off, neither path runs and the listener hears nothing.
                if (isUpdateRunning || getLastKnownLocation()) update = false
                if (update) getUpdate()
            } catch (ex: SecurityException) {
                ex.printStackTrace()
                Timber.e("requestPermissionLauncher():: ${Unit}")
                locationHelperListener?.onLocationResult(null)
            }
        } else {
            Timber.e("requestPermissionLauncher():: Permissions not granted.")
            // Without coarse or fine permission, the listener receives null instead of a location.
            locationHelperListener?.onLocationResult(null)
        }
    }

    @SuppressLint("MissingPermission")
    fun finishLocationHelper() {
        try {
            Timber.d("finishLocationHelper()")
            context.unregisterReceiver(gpsStateReceiver)
            stopUpdates()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.e("finishLocationHelper():: ${Unit}")
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Either coarse or fine permission is enough.
        return ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun setResponse(response: Boolean) {
        if (response) {
            this.gpsStatus = true
            locationHelperListener?.onEnabled()
            getLastKnownLocation()
        } else {
            this.gpsStatus = false
            locationHelperListener?.onDisabled()
            stopUpdates()
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Boolean {
        var isUpdated = false
        if (this::locationManager.isInitialized && isLocationPermissionGranted() && gpsStatus) {
            Timber.d("getLastKnownLocation()")
            var lastLocation: Location? = null
            val providers: List<String> = locationManager.getProviders(true)
            for (provider in providers) {
                val currentLocation: Location? = locationManager.getLastKnownLocation(provider)
                // Keeps the fix with the smallest accuracy radius; for example, 12 m beats 40 m.
                if (currentLocation != null && (lastLocation == null || currentLocation.accuracy < lastLocation.accuracy)) {
                    lastLocation = currentLocation
                }
            }
            // Both coordinates must change, so a fix that moved only in latitude is not reported
            // again.
            if (lastLocation != null && lastLocation.latitude != lastReportedLocation?.latitude &&
                lastLocation.longitude != lastReportedLocation?.longitude
            ) {
                isUpdated = true
                lastReportedLocation = lastLocation
                locationHelperListener?.onLocationResult(lastLocation)
            }
        }
        return isUpdated
    }

    @SuppressLint("MissingPermission")
    private fun getUpdate() {
        if (this::locationManager.isInitialized && isLocationPermissionGranted() &&
            !isUpdateRunning && gpsStatus) {
                Timber.d("getUpdate()")
                isUpdateRunning = true
                isLoading = true
                locationHelperListener?.onLoading(true)
                // Live updates use only the GPS provider, with no minimum distance and a minimum
                // time of 3000 ms.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MIN_TIME_INTERVAL, 0F, this
                )
        }
    }

    private fun stopUpdates() {
        Timber.d("stopUpdates()")
        locationManager.removeUpdates(this)
        // Always sends onLoading(false), even when no run was active.
        locationHelperListener?.onLoading(false)
        isUpdateRunning = false
        isLoading = false
        updateCount = 0
    }

    companion object {
        private const val MIN_TIME_INTERVAL = 3000L
        private const val MAX_UPDATE_COUNT = 5
    }
}
