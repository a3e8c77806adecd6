/*
 * Holds the instructions screen's four arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Each value has a default, false or the empty string, which is used whenever
 * its key is absent, so a sender may supply any subset. When a key is present but holds null,
 * reading throws IllegalArgumentException instead of substituting the default.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloInstructionsFragmentArgs(
  val isSWS: Boolean = false,
  val isFromWifiSettings: Boolean = false,
  val pairingData: String = "",
  val isFirmwareUpdate: Boolean = false
) : NavArgs {
  /**
   * Writes all four keys every time, defaults included, so calling fromBundle on the result
   * rebuilds an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSWS", this.isSWS)
    result.putBoolean("isFromWifiSettings", this.isFromWifiSettings)
    result.putString("pairingData", this.pairingData)
    result.putBoolean("isFirmwareUpdate", this.isFirmwareUpdate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSWS", this.isSWS)
    result.set("isFromWifiSettings", this.isFromWifiSettings)
    result.set("pairingData", this.pairingData)
    result.set("isFirmwareUpdate", this.isFirmwareUpdate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FloInstructionsFragmentArgs {
      // Assigns this class's loader to the Bundle before any value is read from it.
      bundle.classLoader = FloInstructionsFragmentArgs::class.java.classLoader
      val __isSWS : Boolean
      // A missing key gives false, matching the constructor default; for example, an empty Bundle
      // yields all-false flags and an empty pairingData.
      if (bundle.containsKey("isSWS")) {
        __isSWS = bundle.getBoolean("isSWS")
      } else {
        __isSWS = false
      }
      val __isFromWifiSettings : Boolean
      if (bundle.containsKey("isFromWifiSettings")) {
        __isFromWifiSettings = bundle.getBoolean("isFromWifiSettings")
      } else {
        __isFromWifiSettings = false
      }
      val __pairingData : String?
      if (bundle.containsKey("pairingData")) {
        __pairingData = bundle.getString("pairingData")
        if (__pairingData == null) {
          throw IllegalArgumentException("Argument \"pairingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pairingData = ""
      }
      val __isFirmwareUpdate : Boolean
      if (bundle.containsKey("isFirmwareUpdate")) {
        __isFirmwareUpdate = bundle.getBoolean("isFirmwareUpdate")
      } else {
        __isFirmwareUpdate = false
      }
      return FloInstructionsFragmentArgs(__isSWS, __isFromWifiSettings, __pairingData, __isFirmwareUpdate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloInstructionsFragmentArgs {
      // The handle's getter returns a nullable value, so each Boolean is read as nullable. A key
      // explicitly set to null throws rather than defaulting to false.
      val __isSWS : Boolean?
      if (savedStateHandle.contains("isSWS")) {
        __isSWS = savedStateHandle["isSWS"]
        if (__isSWS == null) {
          throw IllegalArgumentException("Argument \"isSWS\" of type boolean does not support null values")
        }
      } else {
        __isSWS = false
      }
      val __isFromWifiSettings : Boolean?
      if (savedStateHandle.contains("isFromWifiSettings")) {
        __isFromWifiSettings = savedStateHandle["isFromWifiSettings"]
        if (__isFromWifiSettings == null) {
          throw IllegalArgumentException("Argument \"isFromWifiSettings\" of type boolean does not support null values")
        }
      } else {
        __isFromWifiSettings = false
      }
      val __pairingData : String?
      if (savedStateHandle.contains("pairingData")) {
        __pairingData = savedStateHandle["pairingData"]
        if (__pairingData == null) {
          throw IllegalArgumentException("Argument \"pairingData\" is marked as non-null but was passed a null value")
        }
      } else {
        __pairingData = ""
      }
      val __isFirmwareUpdate : Boolean?
      if (savedStateHandle.contains("isFirmwareUpdate")) {
        __isFirmwareUpdate = savedStateHandle["isFirmwareUpdate"]
        if (__isFirmwareUpdate == null) {
          throw IllegalArgumentException("Argument \"isFirmwareUpdate\" of type boolean does not support null values")
        }
      } else {
        __isFirmwareUpdate = false
      }
      return FloInstructionsFragmentArgs(__isSWS, __isFromWifiSettings, __pairingData, __isFirmwareUpdate)
    }
  }
}
