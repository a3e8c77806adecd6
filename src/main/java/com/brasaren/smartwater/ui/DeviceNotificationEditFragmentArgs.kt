/*
 * Carries the arguments of the notification edit screen between navigation destinations as a
 * Bundle or a SavedStateHandle. The to-methods write each field under a key equal to its property
 * name, and fromBundle and fromSavedStateHandle read the same keys back, so a key renamed on one
 * side must be renamed on the other. Readers check the required arguments in a fixed order and
 * throw on the first missing or null one; only userEmail is optional. AlertSettings travels as a
 * Parcelable or Serializable, chosen by inspecting its class at runtime.
 */
package com.brasaren.smartwater.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.brasaren.smartwater.base.data.model.AlertSettings

import java.io.Serializable

/**
 * userEmail is the only nullable field and the only one with a default, so it sits last; callers
 * building the args positionally must pass alertSettings and isPhoneNumberAvailable before it.
 */
data class DeviceNotificationEditFragmentArgs(
  val title: String,
  val alertId: String,
  val clientId: String,
  val deviceType: String,
  val alertSettings: AlertSettings,
  val isPhoneNumberAvailable: Boolean,
  val userEmail: String? = ""
) : NavArgs {
  /**
   * A null userEmail is stored as a null string rather than omitted, so fromBundle reads it back
   * as null, not as the empty default.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("alertId", this.alertId)
    result.putString("clientId", this.clientId)
    result.putString("deviceType", this.deviceType)
    result.putString("userEmail", this.userEmail)
    // Parcelable is tried before Serializable, so a class implementing both is written as a
    // Parcelable; the branch depends only on the AlertSettings type, so the same one runs on every
    // call.
    if (Parcelable::class.java.isAssignableFrom(AlertSettings::class.java)) {
      result.putParcelable("alertSettings", this.alertSettings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertSettings::class.java)) {
      result.putSerializable("alertSettings", this.alertSettings as Serializable)
    } else {
      // Reached only if AlertSettings implements neither interface, in which case every call fails
      // before the boolean is written.
      throw UnsupportedOperationException(AlertSettings::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isPhoneNumberAvailable", this.isPhoneNumberAvailable)
    return result
  }

  /**
   * Mirrors toBundle key for key, using set so the handle can also hold a null userEmail under its
   * key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("alertId", this.alertId)
    result.set("clientId", this.clientId)
    result.set("deviceType", this.deviceType)
    result.set("userEmail", this.userEmail)
    if (Parcelable::class.java.isAssignableFrom(AlertSettings::class.java)) {
      result.set("alertSettings", this.alertSettings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertSettings::class.java)) {
      result.set("alertSettings", this.alertSettings as Serializable)
    } else {
      throw UnsupportedOperationException(AlertSettings::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isPhoneNumberAvailable", this.isPhoneNumberAvailable)
    return result
  }

  companion object {
    /**
     * Rebuilds the args from a Bundle such as a fragment's arguments; any missing required key or
     * null required value throws IllegalArgumentException, so the caller gets either a complete
     * object or an exception.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): DeviceNotificationEditFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's AlertSettings class
      // when it is read below.
      bundle.classLoader = DeviceNotificationEditFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // containsKey is true even for a key stored with a null value, so the null check is needed
        // separately from the presence check.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __alertId : String?
      if (bundle.containsKey("alertId")) {
        __alertId = bundle.getString("alertId")
        if (__alertId == null) {
          throw IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alertId\" is missing and does not have an android:defaultValue")
      }
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      // Optional: a missing key falls back to "", but a key present with a null value yields null,
      // e.g. a bundle from toBundle with userEmail = null round-trips to null.
      val __userEmail : String?
      if (bundle.containsKey("userEmail")) {
        __userEmail = bundle.getString("userEmail")
      } else {
        __userEmail = ""
      }
      val __alertSettings : AlertSettings?
      if (bundle.containsKey("alertSettings")) {
        if (Parcelable::class.java.isAssignableFrom(AlertSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertSettings::class.java)) {
          // Bundle.get is deprecated, hence the DEPRECATION suppression on this method; a value of
          // another type under this key fails the cast with ClassCastException.
          __alertSettings = bundle.get("alertSettings") as AlertSettings?
        } else {
          throw UnsupportedOperationException(AlertSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__alertSettings == null) {
          throw IllegalArgumentException("Argument \"alertSettings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alertSettings\" is missing and does not have an android:defaultValue")
      }
      val __isPhoneNumberAvailable : Boolean
      if (bundle.containsKey("isPhoneNumberAvailable")) {
        // containsKey is checked first because getBoolean returns false for an absent key, which
        // would hide a missing argument.
        __isPhoneNumberAvailable = bundle.getBoolean("isPhoneNumberAvailable")
      } else {
        throw IllegalArgumentException("Required argument \"isPhoneNumberAvailable\" is missing and does not have an android:defaultValue")
      }
      // Values are passed in constructor order, which places userEmail last even though it is read
      // before alertSettings.
      return DeviceNotificationEditFragmentArgs(__title, __alertId, __clientId, __deviceType, __alertSettings, __isPhoneNumberAvailable, __userEmail)
    }

    /**
     * Same checks, order and userEmail default as fromBundle, reading typed values from the handle
     * without the class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeviceNotificationEditFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __alertId : String?
      if (savedStateHandle.contains("alertId")) {
        __alertId = savedStateHandle["alertId"]
        if (__alertId == null) {
          throw IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alertId\" is missing and does not have an android:defaultValue")
      }
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle["clientId"]
        if (__clientId == null) {
          throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      val __userEmail : String?
      if (savedStateHandle.contains("userEmail")) {
        __userEmail = savedStateHandle["userEmail"]
      } else {
        __userEmail = ""
      }
      val __alertSettings : AlertSettings?
      if (savedStateHandle.contains("alertSettings")) {
        if (Parcelable::class.java.isAssignableFrom(AlertSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertSettings::class.java)) {
          // The interface check repeats the rule of toSavedStateHandle, so both directions reject
          // an AlertSettings that is neither Parcelable nor Serializable.
          __alertSettings = savedStateHandle["alertSettings"]
        } else {
          throw UnsupportedOperationException(AlertSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__alertSettings == null) {
          throw IllegalArgumentException("Argument \"alertSettings\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alertSettings\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the handle can return null for a present boolean key, so the value
      // is read as Boolean? and null is rejected.
      val __isPhoneNumberAvailable : Boolean?
      if (savedStateHandle.contains("isPhoneNumberAvailable")) {
        __isPhoneNumberAvailable = savedStateHandle["isPhoneNumberAvailable"]
        if (__isPhoneNumberAvailable == null) {
          throw IllegalArgumentException("Argument \"isPhoneNumberAvailable\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPhoneNumberAvailable\" is missing and does not have an android:defaultValue")
      }
      return DeviceNotificationEditFragmentArgs(__title, __alertId, __clientId, __deviceType, __alertSettings, __isPhoneNumberAvailable, __userEmail)
    }
  }
}
