/*
 * Holds the six navigation arguments of the manual-run zone status screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle
 * write each property under its own name. fromBundle and fromSavedStateHandle read those same keys
 * back. The readers throw IllegalArgumentException when a required key is absent or a non-null
 * value is null. Writers and readers must use identical key strings, so renaming a key on only one
 * side breaks the round trip.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import java.io.Serializable

/**
 * Every argument is required, and there are no defaults. Because zonesList is an array, the
 * data-class equals and hashCode compare it by reference, not by element contents.
 */
data class ManualRunZoneStatusFragmentArgs(
  val title: String,
  val duId: String,
  val irrigationRunMessage: IrrigationRunMessage?,
  val zonesList: Array<Zone>,
  val currentPausedSeconds: Int,
  val currentZoneRemainingSeconds: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("duId", this.duId)
    // The check looks at the class, not the value, so a null irrigationRunMessage is still written
    // under its key. fromBundle then finds the key and returns null. Parcelable is tested first,
    // so a class that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
      result.putParcelable("irrigationRunMessage", this.irrigationRunMessage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
      result.putSerializable("irrigationRunMessage", this.irrigationRunMessage as Serializable?)
    } else {
      // This is reached only when IrrigationRunMessage implements neither interface, and then no
      // Bundle is returned at all.
      throw UnsupportedOperationException(IrrigationRunMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This call compiles only because Zone is Parcelable. The array is stored whole under one key.
    result.putParcelableArray("zonesList", this.zonesList)
    result.putInt("currentPausedSeconds", this.currentPausedSeconds)
    result.putInt("currentZoneRemainingSeconds", this.currentZoneRemainingSeconds)
    return result
  }

  /**
   * It mirrors toBundle key for key, so fromSavedStateHandle can rebuild the same arguments, for
   * example inside a ViewModel.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("duId", this.duId)
    if (Parcelable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
      result.set("irrigationRunMessage", this.irrigationRunMessage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
      result.set("irrigationRunMessage", this.irrigationRunMessage as Serializable?)
    } else {
      throw UnsupportedOperationException(IrrigationRunMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("zonesList", this.zonesList)
    result.set("currentPausedSeconds", this.currentPausedSeconds)
    result.set("currentZoneRemainingSeconds", this.currentZoneRemainingSeconds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManualRunZoneStatusFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes, Zone
      // and IrrigationRunMessage, instead of failing to find them through the framework loader.
      bundle.classLoader = ManualRunZoneStatusFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected separately from a missing key. Both
        // cases throw.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __duId : String?
      if (bundle.containsKey("duId")) {
        __duId = bundle.getString("duId")
        if (__duId == null) {
          throw IllegalArgumentException("Argument \"duId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duId\" is missing and does not have an android:defaultValue")
      }
      val __irrigationRunMessage : IrrigationRunMessage?
      if (bundle.containsKey("irrigationRunMessage")) {
        if (Parcelable::class.java.isAssignableFrom(IrrigationRunMessage::class.java) || Serializable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
          // Unlike title, a stored null is accepted here because the property is nullable. Only a
          // missing key throws.
          __irrigationRunMessage = bundle.get("irrigationRunMessage") as IrrigationRunMessage?
        } else {
          throw UnsupportedOperationException(IrrigationRunMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"irrigationRunMessage\" is missing and does not have an android:defaultValue")
      }
      val __zonesList : Array<Zone>?
      if (bundle.containsKey("zonesList")) {
        // getParcelableArray returns Array<Parcelable>, so a new Array<Zone> is built by casting
        // each element. For example, three stored zones give a fresh array of three. Any element
        // that is not a Zone throws ClassCastException.
        __zonesList = bundle.getParcelableArray("zonesList")?.map { it as Zone
        }?.toTypedArray()
        if (__zonesList == null) {
          throw IllegalArgumentException("Argument \"zonesList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zonesList\" is missing and does not have an android:defaultValue")
      }
      val __currentPausedSeconds : Int
      if (bundle.containsKey("currentPausedSeconds")) {
        // Presence is checked first because getInt returns 0 for a missing key, which would
        // otherwise pass silently as zero seconds.
        __currentPausedSeconds = bundle.getInt("currentPausedSeconds")
      } else {
        throw IllegalArgumentException("Required argument \"currentPausedSeconds\" is missing and does not have an android:defaultValue")
      }
      val __currentZoneRemainingSeconds : Int
      if (bundle.containsKey("currentZoneRemainingSeconds")) {
        __currentZoneRemainingSeconds = bundle.getInt("currentZoneRemainingSeconds")
      } else {
        throw IllegalArgumentException("Required argument \"currentZoneRemainingSeconds\" is missing and does not have an android:defaultValue")
      }
      return ManualRunZoneStatusFragmentArgs(__title, __duId, __irrigationRunMessage, __zonesList,
          __currentPausedSeconds, __currentZoneRemainingSeconds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManualRunZoneStatusFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __duId : String?
      if (savedStateHandle.contains("duId")) {
        __duId = savedStateHandle["duId"]
        if (__duId == null) {
          throw IllegalArgumentException("Argument \"duId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duId\" is missing and does not have an android:defaultValue")
      }
      val __irrigationRunMessage : IrrigationRunMessage?
      if (savedStateHandle.contains("irrigationRunMessage")) {
        if (Parcelable::class.java.isAssignableFrom(IrrigationRunMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
          __irrigationRunMessage = savedStateHandle["irrigationRunMessage"]
        } else {
          throw UnsupportedOperationException(IrrigationRunMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"irrigationRunMessage\" is missing and does not have an android:defaultValue")
      }
      val __zonesList : Array<Zone>?
      if (savedStateHandle.contains("zonesList")) {
        // The stored array is read as Array<Parcelable> and recast element by element, the same
        // way as in fromBundle.
        __zonesList = (savedStateHandle.get<Array<Parcelable>?>("zonesList"))?.map { it as Zone
        }?.toTypedArray()
        if (__zonesList == null) {
          throw IllegalArgumentException("Argument \"zonesList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zonesList\" is missing and does not have an android:defaultValue")
      }
      val __currentPausedSeconds : Int?
      if (savedStateHandle.contains("currentPausedSeconds")) {
        // The value is read as Int? because a SavedStateHandle can hold null under an integer key,
        // which Bundle.getInt never returns. The null check below turns that into an error.
        __currentPausedSeconds = savedStateHandle["currentPausedSeconds"]
        if (__currentPausedSeconds == null) {
          throw IllegalArgumentException("Argument \"currentPausedSeconds\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentPausedSeconds\" is missing and does not have an android:defaultValue")
      }
      val __currentZoneRemainingSeconds : Int?
      if (savedStateHandle.contains("currentZoneRemainingSeconds")) {
        __currentZoneRemainingSeconds = savedStateHandle["currentZoneRemainingSeconds"]
        if (__currentZoneRemainingSeconds == null) {
          throw IllegalArgumentException("Argument \"currentZoneRemainingSeconds\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentZoneRemainingSeconds\" is missing and does not have an android:defaultValue")
      }
      return ManualRunZoneStatusFragmentArgs(__title, __duId, __irrigationRunMessage, __zonesList,
          __currentPausedSeconds, __currentZoneRemainingSeconds)
    }
  }
}
