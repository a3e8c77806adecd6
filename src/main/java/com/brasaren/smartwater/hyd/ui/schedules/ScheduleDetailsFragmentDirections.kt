/*
 * Builds the navigation requests that leave the schedule details screen. Each companion factory
 * wraps its inputs in a private data class. That class pairs an action id with an `arguments`
 * getter that copies the inputs into a new Bundle under fixed string keys. The caller passes the
 * returned NavDirections to navigation, which reads `actionId` and `arguments`. Being data
 * classes, two requests with equal fields compare equal, though array fields compare by reference.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The private constructor means the class is only used through its companion factories.
 */
class ScheduleDetailsFragmentDirections private constructor() {
  private data class ActionScheduleDetailsFragmentToRunBottomSheetDialogFragment(
    public val option: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailsFragment_to_runBottomSheetDialogFragment

    /**
     * A new Bundle is built on every read, so editing a returned Bundle does not change this
     * object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The run, time and frequency actions all store their single value under the same "option"
      // key.
      result.putString("option", this.option)
      return result
    }
  }

  private data class ActionScheduleDetailsFragmentToTimeBottomSheetDialogFragment(
    public val option: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailsFragment_to_timeBottomSheetDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("option", this.option)
      return result
    }
  }

  private data class ActionScheduleDetailsFragmentToFrequencyBottomSheetDialogFragment(
    public val option: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailsFragment_to_frequencyBottomSheetDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("option", this.option)
      return result
    }
  }

  /**
   * Carries everything the order/duration screen needs; either schedule field may be null.
   */
  private data class ActionScheduleDetailsFragmentToOrderDurationFragment(
    public val orderDurationTitle: String,
    public val duid: String,
    public val zones: Array<Zone>,
    public val irrigationSchedule: IrrigationSchedule?,
    public val createScheduleRequest: CreateScheduleRequest?,
    public val hasLinkedSensors: Boolean,
    public val isManualRun: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_scheduleDetailsFragment_to_orderDurationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderDurationTitle", this.orderDurationTitle)
      result.putString("duid", this.duid)
      // Zone entries go in as a Parcelable array, so they are read back under "zones" as
      // Parcelables.
      result.putParcelableArray("zones", this.zones)
      // The storage type is chosen at run time, and Parcelable is checked before Serializable. If
      // the class is neither, the exception is thrown when `arguments` is read, not when the
      // object is built. A null schedule is still stored under its key.
      if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
      } else {
        throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Uses the same Parcelable-then-Serializable choice as above, applied to the nullable create
      // request.
      if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
        result.putParcelable("createScheduleRequest", this.createScheduleRequest as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
        result.putSerializable("createScheduleRequest", this.createScheduleRequest as Serializable?)
      } else {
        throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Both flags are always written, so the destination finds a value even when it is false.
      result.putBoolean("isManualRun", this.isManualRun)
      result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
      return result
    }
  }

  private data class ActionScheduleDetFragToWaterRestrictOverrideBottomSheet(
    public val waterRestrictList: Array<WaterRestriction>
  ) : NavDirections {
    override val actionId: Int = R.id.action_scheduleDetFrag_to_waterRestrictOverrideBottomSheet

    override val arguments: Bundle get() {
      val result = Bundle()
      // The whole restriction array is stored as Parcelables under one key.
      result.putParcelableArray("waterRestrictList", this.waterRestrictList)
      return result
    }
  }

  companion object {
    public
        fun actionScheduleDetailsFragmentToRunBottomSheetDialogFragment(option: String): NavDirections
        =
        ActionScheduleDetailsFragmentToRunBottomSheetDialogFragment(option)

    public
        fun actionScheduleDetailsFragmentToTimeBottomSheetDialogFragment(option: String):
        NavDirections = ActionScheduleDetailsFragmentToTimeBottomSheetDialogFragment(option)

    public
        fun actionScheduleDetailsFragmentToFrequencyBottomSheetDialogFragment(option: String):
        NavDirections = ActionScheduleDetailsFragmentToFrequencyBottomSheetDialogFragment(option)

    public
        /**
         * `isManualRun` defaults to false, so callers that omit it open the non-manual flow.
         */
        fun actionScheduleDetailsFragmentToOrderDurationFragment(orderDurationTitle: String,
        duid: String, zones: Array<Zone>, irrigationSchedule: IrrigationSchedule?,
        createScheduleRequest: CreateScheduleRequest?, hasLinkedSensors: Boolean,
        isManualRun: Boolean = false): NavDirections =
        ActionScheduleDetailsFragmentToOrderDurationFragment(orderDurationTitle, duid, zones,
        irrigationSchedule, createScheduleRequest, hasLinkedSensors, isManualRun)

    public
        fun actionScheduleDetFragToWaterRestrictOverrideBottomSheet(waterRestrictList:
        Array<WaterRestriction>): NavDirections =
        ActionScheduleDetFragToWaterRestrictOverrideBottomSheet(waterRestrictList)
  }
}
