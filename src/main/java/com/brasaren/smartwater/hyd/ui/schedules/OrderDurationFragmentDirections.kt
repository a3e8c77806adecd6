/*
 * Builds the navigation actions that leave the order-and-duration screen, one opening a duration
 * bottom sheet and one moving on to smart-schedule creation. Callers use the companion factories,
 * which return plain NavDirections and keep the concrete action classes private. Each action pairs
 * a fixed destination id with an arguments Bundle that is built fresh every time it is read.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import java.io.Serializable

class OrderDurationFragmentDirections private constructor() {
  /**
   * Takes a nullable zone, so the sheet can be opened without one; isSetAll defaults to false when
   * the caller leaves it out.
   */
  private data class ActionOrderDurationFragmentToDurationBottomSheetDialogFragment(
    public val orderDurationZones: OrderDurationZones?,
    public val isSetAll: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderDurationFragment_to_durationBottomSheetDialogFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Picks the Bundle write from the model type at runtime. If OrderDurationZones implements
        // Parcelable, the value goes in as a parcelable under "orderDurationZones"; otherwise
        // Serializable is tried. A type with neither throws, so the failure surfaces when the
        // arguments are read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          // The nullable cast lets a null zone be stored as a null entry rather than failing.
          result.putParcelable("orderDurationZones", this.orderDurationZones as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderDurationZones::class.java)) {
          result.putSerializable("orderDurationZones", this.orderDurationZones as Serializable?)
        } else {
          throw UnsupportedOperationException(OrderDurationZones::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored under "isSetAll", the key the receiving screen must read.
        result.putBoolean("isSetAll", this.isSetAll)
        return result
      }
  }

  private data class ActionOrderDurationFragmentToCreateSmartScheduleFragment(
    public val createScheduleRequest: CreateScheduleRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderDurationFragment_to_createSmartScheduleFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
          // Unlike the zone action, this cast is non-null because the request parameter cannot be
          // null.
          result.putParcelable("createScheduleRequest", this.createScheduleRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
          result.putSerializable("createScheduleRequest", this.createScheduleRequest as
              Serializable)
        } else {
          throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The isSetAll default is repeated here so Kotlin callers can omit it.
     */
    public fun actionOrderDurationFragmentToDurationBottomSheetDialogFragment(orderDurationZones: OrderDurationZones?, isSetAll: Boolean =
        false): NavDirections =
        ActionOrderDurationFragmentToDurationBottomSheetDialogFragment(orderDurationZones,
        isSetAll)

    public fun actionOrderDurationFragmentToCreateSmartScheduleFragment(createScheduleRequest: CreateScheduleRequest): NavDirections =
        ActionOrderDurationFragmentToCreateSmartScheduleFragment(createScheduleRequest)
  }
}
