/*
 * Carries the manual-override screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Each writer stores every field under a fixed string key, and each reader looks
 * up those same keys, so a key renamed in one place must be renamed in all four methods. Readers
 * give absent optional keys their constructor defaults and throw IllegalArgumentException when
 * defaults or selectedSchedules is absent. PesDefaults is stored as Parcelable or Serializable,
 * depending on which interface its class implements at run time.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Only defaults lacks a default value. For example, ManualOverrideFragmentArgs(d) gives
 * edit=false, systemModes=0, and null selectedSchedules and nickname.
 */
data class ManualOverrideFragmentArgs(
  val defaults: PesDefaults,
  val selectedSchedules: Array<PesItem>? = null,
  val edit: Boolean = false,
  val systemModes: Int = 0,
  val nickname: String? = null,
  val singleDeviceFlow: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("edit", this.edit)
    // Parcelable is checked before Serializable, so a class implementing both is written with
    // putParcelable. A class implementing neither makes this method throw, and the partly filled
    // Bundle is discarded.
    if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
      result.putParcelable("defaults", this.defaults as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
      result.putSerializable("defaults", this.defaults as Serializable)
    } else {
      throw UnsupportedOperationException(PesDefaults::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null array is still stored under its key, so fromBundle finds the key and returns null
    // schedules instead of throwing.
    result.putParcelableArray("selectedSchedules", this.selectedSchedules)
    result.putInt("systemModes", this.systemModes)
    result.putString("nickname", this.nickname)
    result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
    return result
  }

  /**
   * Mirrors toBundle key for key, storing plain values in the handle, with the same run-time type
   * check on PesDefaults.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("edit", this.edit)
    if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
      result.set("defaults", this.defaults as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
      result.set("defaults", this.defaults as Serializable)
    } else {
      throw UnsupportedOperationException(PesDefaults::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("selectedSchedules", this.selectedSchedules)
    result.set("systemModes", this.systemModes)
    result.set("nickname", this.nickname)
    result.set("singleDeviceFlow", this.singleDeviceFlow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ManualOverrideFragmentArgs {
      // Sets the loader so the Parcelable or Serializable values can be resolved to this module's
      // classes when the bundle is unmarshalled.
      bundle.classLoader = ManualOverrideFragmentArgs::class.java.classLoader
      val __edit : Boolean
      if (bundle.containsKey("edit")) {
        __edit = bundle.getBoolean("edit")
      } else {
        __edit = false
      }
      val __defaults : PesDefaults?
      if (bundle.containsKey("defaults")) {
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java) ||
            Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          __defaults = bundle.get("defaults") as PesDefaults?
        } else {
          throw UnsupportedOperationException(PesDefaults::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast above lets a stored null reach this check, which reports it
        // explicitly.
        if (__defaults == null) {
          throw IllegalArgumentException("Argument \"defaults\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaults\" is missing and does not have an android:defaultValue")
      }
      val __selectedSchedules : Array<PesItem>?
      if (bundle.containsKey("selectedSchedules")) {
        // Each element is cast to PesItem, so any other Parcelable in the array throws
        // ClassCastException. A stored null array stays null.
        __selectedSchedules = bundle.getParcelableArray("selectedSchedules")?.map { it as PesItem }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"selectedSchedules\" is missing and does not have an android:defaultValue")
      }
      val __systemModes : Int
      if (bundle.containsKey("systemModes")) {
        __systemModes = bundle.getInt("systemModes")
      } else {
        __systemModes = 0
      }
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
      } else {
        __nickname = null
      }
      val __singleDeviceFlow : Boolean
      if (bundle.containsKey("singleDeviceFlow")) {
        __singleDeviceFlow = bundle.getBoolean("singleDeviceFlow")
      } else {
        __singleDeviceFlow = false
      }
      return ManualOverrideFragmentArgs(__defaults, __selectedSchedules, __edit, __systemModes, __nickname, __singleDeviceFlow)
    }

    /**
     * Unlike a Bundle, the handle can hold null under a primitive key. So edit, systemModes and
     * singleDeviceFlow are read as nullable and rejected with IllegalArgumentException when null.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManualOverrideFragmentArgs {
      val __edit : Boolean?
      if (savedStateHandle.contains("edit")) {
        __edit = savedStateHandle["edit"]
        if (__edit == null) {
          throw IllegalArgumentException("Argument \"edit\" of type boolean does not support null values")
        }
      } else {
        __edit = false
      }
      val __defaults : PesDefaults?
      if (savedStateHandle.contains("defaults")) {
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java) ||
            Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          __defaults = savedStateHandle["defaults"]
        } else {
          throw UnsupportedOperationException(PesDefaults::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__defaults == null) {
          throw IllegalArgumentException("Argument \"defaults\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaults\" is missing and does not have an android:defaultValue")
      }
      val __selectedSchedules : Array<PesItem>?
      if (savedStateHandle.contains("selectedSchedules")) {
        // Reads the array as Array<Parcelable> and casts each element to PesItem, the same way
        // fromBundle does.
        __selectedSchedules = savedStateHandle.get<Array<Parcelable>>("selectedSchedules")?.map { it as PesItem }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"selectedSchedules\" is missing and does not have an android:defaultValue")
      }
      val __systemModes : Int?
      if (savedStateHandle.contains("systemModes")) {
        __systemModes = savedStateHandle["systemModes"]
        if (__systemModes == null) {
          throw IllegalArgumentException("Argument \"systemModes\" of type integer does not support null values")
        }
      } else {
        __systemModes = 0
      }
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        // A stored null and an absent key both yield a null nickname.
        __nickname = savedStateHandle["nickname"]
      } else {
        __nickname = null
      }
      val __singleDeviceFlow : Boolean?
      if (savedStateHandle.contains("singleDeviceFlow")) {
        __singleDeviceFlow = savedStateHandle["singleDeviceFlow"]
        if (__singleDeviceFlow == null) {
          throw IllegalArgumentException("Argument \"singleDeviceFlow\" of type boolean does not support null values")
        }
      } else {
        __singleDeviceFlow = false
      }
      // Every null path above throws, so defaults and the three primitives are smart-cast to
      // non-null here.
      return ManualOverrideFragmentArgs(__defaults, __selectedSchedules, __edit, __systemModes, __nickname, __singleDeviceFlow)
    }
  }
}
