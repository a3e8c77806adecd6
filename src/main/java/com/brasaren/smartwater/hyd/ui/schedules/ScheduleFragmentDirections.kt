/*
 * Builds the navigation actions that lead away from the schedule screen, each pairing an action id
 * with the arguments its destination receives. Callers use only the companion's factory functions,
 * which wrap their parameters in private NavDirections data classes; the navigation component then
 * reads actionId and arguments from the returned object. Each arguments getter builds a fresh
 * Bundle on every read, writing each value under a fixed string key. It decides at runtime whether
 * the schedule and request objects go in as Parcelable or Serializable. The water list action
 * carries no arguments at all.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only the companion factories are
 * used.
 */
class ScheduleFragmentDirections private constructor() {
  companion object {
    /**
     * scheduleId, irrigationSchedule and zones may be null, and a null value is stored under its
     * key rather than left out.
     */
    fun actionScheduleFragmentToSelectZonesFragment(
      duid: String,
      scheduleId: String?,
      irrigationSchedule: IrrigationSchedule?,
      zones: Array<Zone>?,
      currentScheduleNames: Array<String>
    ): NavDirections = ActionScheduleFragmentToSelectZonesFragment(duid, scheduleId,
        irrigationSchedule, zones, currentScheduleNames)

    fun actionScheduleFragmentToScheduleDetailsFragment(
      duid: String,
      zones: Array<Zone>,
      irrigationSchedule: IrrigationSchedule?,
      currentScheduleNames: Array<String>,
      hasLinkedSensors: Boolean
    ): NavDirections = ActionScheduleFragmentToScheduleDetailsFragment(duid, zones,
        irrigationSchedule, currentScheduleNames, hasLinkedSensors)

    /**
     * isManualRun defaults to false, so a caller that omits it still puts a false flag in the
     * bundle.
     */
    fun actionScheduleFragmentToOrderDurationFragment(
      orderDurationTitle: String,
      duid: String,
      zones: Array<Zone>,
      irrigationSchedule: IrrigationSchedule?,
      createScheduleRequest: CreateScheduleRequest?,
      hasLinkedSensors: Boolean,
      isManualRun: Boolean = false
    ): NavDirections = ActionScheduleFragmentToOrderDurationFragment(orderDurationTitle, duid, zones,
        irrigationSchedule, createScheduleRequest, hasLinkedSensors, isManualRun)

    /**
     * ActionOnlyNavDirections supplies an empty bundle, so this destination gets the action id
     * only.
     */
    fun actionScheduleFragmentToWaterListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleFragment_to_waterListFragment)
  }

  private data class ActionScheduleFragmentToSelectZonesFragment(
    val duid: String,
    val scheduleId: String?,
    val irrigationSchedule: IrrigationSchedule?,
    val zones: Array<Zone>?,
    val currentScheduleNames: Array<String>
  ) : NavDirections {
    /**
     * This value is fixed per class, so every instance navigates through the same action whatever
     * its arguments.
     */
    override val actionId: Int =
        R.id.action_scheduleFragment_to_selectZonesFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("duid", this.duid)
      result.putString("scheduleId", this.scheduleId)
      // The check tests the declared class, not the instance, so a null irrigationSchedule still
      // takes the branch its type allows and is stored as null.
      if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
      } else {
        // This branch runs only if IrrigationSchedule implements neither interface, and then every
        // read of arguments throws.
        throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The array is passed straight through, which compiles only because Zone is Parcelable.
      result.putParcelableArray("zones", this.zones)
      result.putStringArray("currentScheduleNames", this.currentScheduleNames)
      return result
    }
  }

  private data class ActionScheduleFragmentToScheduleDetailsFragment(
    val duid: String,
    val zones: Array<Zone>,
    val irrigationSchedule: IrrigationSchedule?,
    val currentScheduleNames: Array<String>,
    val hasLinkedSensors: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleFragment_to_scheduleDetailsFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("duid", this.duid)
      // Unlike the select-zones action, zones here is non-null, so the key always holds an array.
      result.putParcelableArray("zones", this.zones)
      if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putSerializable("irrigationSchedule", this.irrigationSchedule as
            Serializable?)
      } else {
        throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putStringArray("currentScheduleNames", this.currentScheduleNames)
      // The flag is written even when false, so the key is never absent.
      result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
      return result
    }
  }

  private data class ActionScheduleFragmentToOrderDurationFragment(
    val orderDurationTitle: String,
    val duid: String,
    val zones: Array<Zone>,
    val irrigationSchedule: IrrigationSchedule?,
    val createScheduleRequest: CreateScheduleRequest?,
    val hasLinkedSensors: Boolean,
    val isManualRun: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleFragment_to_orderDurationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderDurationTitle", this.orderDurationTitle)
      result.putString("duid", this.duid)
      result.putParcelableArray("zones", this.zones)
      if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
        result.putSerializable("irrigationSchedule", this.irrigationSchedule as
            Serializable?)
      } else {
        throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This type check is made independently of the schedule's, and either object may be null.
      if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
        result.putParcelable("createScheduleRequest", this.createScheduleRequest as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
        result.putSerializable("createScheduleRequest", this.createScheduleRequest as
            Serializable?)
      } else {
        throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Bundle is keyed, so the order of these puts has no effect on what the destination reads.
      result.putBoolean("isManualRun", this.isManualRun)
      result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
      return result
    }
  }
}
