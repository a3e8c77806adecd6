/*
 * Builds the navigation action from the all-history session list to the watering history item
 * details screen. The companion factory wraps a title and a history record in a private data
 * class. The navigation component reads its action id and argument bundle. The bundle is rebuilt
 * on each read, and the record's storage form is chosen from its class.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.data.model.WateringHistoryData
import java.io.Serializable

class AllHistorySessionDataFragmentDirections private constructor() {
  companion object {
    fun actionAllHistorySessionDataFragmentToWateringHistoryItemDetailsFragment(
      title: String,
      waterHistory: WateringHistoryData
    ): NavDirections =
        ActionAllHistorySessionDataFragmentToWateringHistoryItemDetailsFragment(title, waterHistory)
  }

  /**
   * As a data class, two actions with equal title and record compare equal.
   */
  private data class ActionAllHistorySessionDataFragmentToWateringHistoryItemDetailsFragment(
    public val title: String,
    public val waterHistory: WateringHistoryData
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_allHistorySessionDataFragment_to_wateringHistoryItemDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Parcelable is checked before Serializable, so a class implementing both is stored as
        // parcelable. An unsupported class fails only when the arguments are read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
          result.putParcelable("waterHistory", this.waterHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
          result.putSerializable("waterHistory", this.waterHistory as Serializable)
        } else {
          throw UnsupportedOperationException(WateringHistoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
