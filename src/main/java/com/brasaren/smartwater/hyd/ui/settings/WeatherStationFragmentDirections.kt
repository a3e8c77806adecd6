/*
 * Builds the navigation action from the weather-station screen to the station-options bottom
 * sheet, carrying a connection flag and a StationItem. Callers reach it only through the companion
 * factory, since the constructor and the action class are private.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.StationItem
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

class WeatherStationFragmentDirections private constructor() {
  private data class ActionWeatherStationFragmentToBottomSheetStationOptions(
    val isFromConnected: Boolean,
    val item: StationItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_weatherStationFragment_to_bottomSheetStationOptions

    /**
     * A new Bundle is built on every read, holding the keys "isFromConnected" and "item".
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isFromConnected", this.isFromConnected)
        // Parcelable is checked first, so a type that is both is stored as Parcelable; a type that
        // is neither throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(StationItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(StationItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionWeatherStationFragmentToBottomSheetStationOptions(
      isFromConnected: Boolean,
      item: StationItem
    ): NavDirections = ActionWeatherStationFragmentToBottomSheetStationOptions(isFromConnected,
        item)
  }
}
