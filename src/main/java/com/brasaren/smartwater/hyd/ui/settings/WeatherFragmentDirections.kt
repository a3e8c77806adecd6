/*
 * Builds the navigation directions that leave the weather settings screen. One goes to the
 * weather-station screen with a device id and an optional station list. The other goes to the
 * seasonal screen with a device object and a duid. Callers use the companion factories, and the
 * private data classes turn their fields into the argument Bundle under fixed keys that the
 * receiving screen reads back.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The constructor is private, so this class is never created; the companion factories are its only
 * entry points.
 */
class WeatherFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal deviceId and list compare as equal.
   */
  private data class ActionWeatherFragmentToWeatherStationFragment(
    val deviceId: String,
    val `data`: WeatherStationsList?
  ) : NavDirections {
    override val actionId: Int = R.id.action_weatherFragment_to_weatherStationFragment

    /**
     * A new Bundle is built on every read. The keys "deviceId" and "data" must match the ones
     * WeatherStationFragmentArgs.fromBundle looks up.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceId", this.deviceId)
        // Parcelable is tried before Serializable. A null list passes through the nullable cast
        // and is stored as null, so the "data" key is always present.
        if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(WeatherStationsList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWeatherFragmentToSeasonalFragment(
    val hydDevice: HydDevice,
    val duid: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_weatherFragment_to_seasonalFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // hydDevice is non-null, so the cast never sees null. A device class that is neither
        // Parcelable nor Serializable makes reading arguments throw instead of silently dropping
        // it.
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
          result.putParcelable("hydDevice", this.hydDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
          result.putSerializable("hydDevice", this.hydDevice as Serializable)
        } else {
          throw UnsupportedOperationException(HydDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("duid", this.duid)
        return result
      }
  }

  /**
   * Each factory hides its concrete class behind the NavDirections interface.
   */
  companion object {
    public fun actionWeatherFragmentToWeatherStationFragment(deviceId: String,
        `data`: WeatherStationsList?): NavDirections =
        ActionWeatherFragmentToWeatherStationFragment(deviceId, data)

    public fun actionWeatherFragmentToSeasonalFragment(hydDevice: HydDevice, duid: String):
        NavDirections = ActionWeatherFragmentToSeasonalFragment(hydDevice, duid)
  }
}
