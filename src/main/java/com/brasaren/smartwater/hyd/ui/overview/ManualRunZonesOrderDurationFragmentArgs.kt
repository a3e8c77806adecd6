/*
 * Carries the five navigation arguments of the manual-run order and duration screen. It converts
 * them to and from a Bundle or a SavedStateHandle using the same five keys. isFromSchedules is the
 * only optional argument and falls back to false. Every other key must be present, or an
 * IllegalArgumentException is thrown. scheduleName may be null once its key exists, while zones
 * and scheduledZones must be non-null arrays that are rebuilt element by element from parcelable
 * arrays.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.Zone

/**
 * isFromSchedules is the only parameter with a default, which matches the false fallback used by
 * both readers when its key is absent.
 */
data class ManualRunZonesOrderDurationFragmentArgs(
    val scheduleName: String?,
    val zones: Array<Zone>,
    val scheduledZones: Array<ScheduleZones>,
    val hasLinkedSensors: Boolean,
    val isFromSchedules: Boolean = false,
) : NavArgs {
  /**
   * Stores the arrays as parcelable arrays and the name as a string that may be null. fromBundle
   * reads them back under the same keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromSchedules", this.isFromSchedules)
    result.putString("scheduleName", this.scheduleName)
    result.putParcelableArray("zones", this.zones)
    result.putParcelableArray("scheduledZones", this.scheduledZones)
    result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
    return result
  }

  /**
   * Stores the typed arrays as they are. fromSavedStateHandle reads them back as Array<Parcelable>
   * and casts each element.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromSchedules", this.isFromSchedules)
    result.set("scheduleName", this.scheduleName)
    result.set("zones", this.zones)
    result.set("scheduledZones", this.scheduledZones)
    result.set("hasLinkedSensors", this.hasLinkedSensors)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManualRunZonesOrderDurationFragmentArgs {
      // Sets the bundle's class loader so that the Zone and ScheduleZones parcelables inside it
      // can be unmarshalled with this app's classes.
      bundle.classLoader = ManualRunZonesOrderDurationFragmentArgs::class.java.classLoader
      val __isFromSchedules : Boolean
      // A missing key falls back to false, and a present key is read with getBoolean.
      if (bundle.containsKey("isFromSchedules")) {
        __isFromSchedules = bundle.getBoolean("isFromSchedules")
      } else {
        __isFromSchedules = false
      }
      val __scheduleName : String?
      if (bundle.containsKey("scheduleName")) {
        __scheduleName = bundle.getString("scheduleName")
      } else {
        throw IllegalArgumentException("Required argument \"scheduleName\" is missing and does not have an android:defaultValue")
      }
      val __zones : Array<Zone>?
      if (bundle.containsKey("zones")) {
        // Each element is cast, so an entry that is not a Zone throws ClassCastException. A
        // parcelable array of two elements becomes a new Zone array of two elements.
        __zones = bundle.getParcelableArray("zones")?.map { it as Zone }?.toTypedArray()
        // A key that is present but maps to null fails here, with a different message from the one
        // for a missing key.
        if(__zones == null) throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
      }
      val __scheduledZones : Array<ScheduleZones>?
      if (bundle.containsKey("scheduledZones")) {
        __scheduledZones =
            bundle.getParcelableArray("scheduledZones")?.map { it as ScheduleZones }?.toTypedArray()
        if(__scheduledZones == null) throw IllegalArgumentException("Argument \"scheduledZones\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"scheduledZones\" is missing and does not have an android:defaultValue")
      }
      val __hasLinkedSensors : Boolean
      if (bundle.containsKey("hasLinkedSensors")) {
        // Unlike isFromSchedules, this key has no default, so callers must always set it.
        __hasLinkedSensors = bundle.getBoolean("hasLinkedSensors")
      } else {
        throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed in constructor order, so isFromSchedules comes last even though
      // the writers put it first.
      return ManualRunZonesOrderDurationFragmentArgs(__scheduleName, __zones, __scheduledZones,
          __hasLinkedSensors, __isFromSchedules)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ManualRunZonesOrderDurationFragmentArgs {
      val __isFromSchedules : Boolean?
      if (savedStateHandle.contains("isFromSchedules")) {
        // Here a present key can hold null, which is rejected for a boolean instead of being
        // turned into false.
        __isFromSchedules = savedStateHandle["isFromSchedules"]
        if (__isFromSchedules == null) {
          throw IllegalArgumentException("Argument \"isFromSchedules\" of type boolean does not support null values")
        }
      } else {
        __isFromSchedules = false
      }
      val __scheduleName : String?
      if (savedStateHandle.contains("scheduleName")) {
        // As in the bundle path, a null name is accepted once the key exists.
        __scheduleName = savedStateHandle["scheduleName"]
      } else {
        throw IllegalArgumentException("Required argument \"scheduleName\" is missing and does not have an android:defaultValue")
      }
      val __zones : Array<Zone>?
      if (savedStateHandle.contains("zones")) {
        // The array comes back as Array<Parcelable> and is copied into a new Array<Zone>. An
        // element of another type throws ClassCastException.
        __zones = savedStateHandle.get<Array<Parcelable>>("zones")?.map { it as Zone }?.toTypedArray()
        if(__zones == null) throw IllegalArgumentException("Argument \"zones\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"zones\" is missing and does not have an android:defaultValue")
      }
      val __scheduledZones : Array<ScheduleZones>?
      if (savedStateHandle.contains("scheduledZones")) {
        __scheduledZones =
            savedStateHandle.get<Array<Parcelable>>("scheduledZones")?.map { it as ScheduleZones }?.toTypedArray()
        if(__scheduledZones == null) throw IllegalArgumentException("Argument \"scheduledZones\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"scheduledZones\" is missing and does not have an android:defaultValue")
      }
      val __hasLinkedSensors : Boolean?
      if (savedStateHandle.contains("hasLinkedSensors")) {
        // This key has no fallback, so it must exist and hold a non-null value, or one of the two
        // exceptions below is thrown.
        __hasLinkedSensors = savedStateHandle["hasLinkedSensors"]
        if (__hasLinkedSensors == null) {
          throw IllegalArgumentException("Argument \"hasLinkedSensors\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasLinkedSensors\" is missing and does not have an android:defaultValue")
      }
      return ManualRunZonesOrderDurationFragmentArgs(__scheduleName, __zones, __scheduledZones,
          __hasLinkedSensors, __isFromSchedules)
    }
  }
}
