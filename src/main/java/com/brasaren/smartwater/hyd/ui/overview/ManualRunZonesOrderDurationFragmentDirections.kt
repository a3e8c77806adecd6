/*
 * Builds the navigation directions for leaving the manual-run order and duration screen. One
 * action goes straight to the overview destination with no arguments. The other opens the bottom
 * sheet with the chosen zones and a set-all flag. Callers can only use the companion factories,
 * because both the outer constructor and the argument-carrying data class are private.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import java.io.Serializable

class ManualRunZonesOrderDurationFragmentDirections private constructor() {
  private data class ActionManualRunOrderDurationToBottomSheetFragment(
    public val orderDurationZones: OrderDurationZones?,
    public val isSetAll: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manualRunOrderDuration_to_bottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime against the model class, so whether it implements Parcelable
        // or Serializable fixes the branch; a null zones value is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          result.putParcelable("orderDurationZones", this.orderDurationZones as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          result.putSerializable("orderDurationZones", this.orderDurationZones as Serializable?)
        } else {
          // This is thrown each time arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is false when the factory is called with only the zones.
        result.putBoolean("isSetAll", this.isSetAll)
        return result
      }
  }

  public companion object {
    public fun actionManualRunOrderDurationToOverViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manualRunOrderDuration_to_overViewFragment)

    public fun actionManualRunOrderDurationToBottomSheetFragment(
      orderDurationZones: OrderDurationZones?,
      isSetAll: Boolean = false
    ): NavDirections = ActionManualRunOrderDurationToBottomSheetFragment(orderDurationZones,
        isSetAll)
  }
}
