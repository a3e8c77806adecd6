/*
 * Holds four boolean navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Writing uses the same four string keys that reading looks up, so a round trip
 * through either pair of methods gives an equal object. On reading, a missing key falls back to
 * the constructor default, which is false for every flag except isManual, which defaults to true.
 * The handle path differs from the Bundle path: there, a key present with a null value throws
 * IllegalArgumentException instead of taking the default.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FloNetworkCredentialsFragmentArgs(
  public val isOpenNet: Boolean = false,
  public val isManual: Boolean = true,
  public val isDuringProvisioning: Boolean = false,
  public val isDuringFirmwareUpdate: Boolean = false
) : NavArgs {
  /**
   * All four keys are written even when they hold default values, so fromBundle never falls back
   * to a default for a Bundle made here.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOpenNet", this.isOpenNet)
    result.putBoolean("isManual", this.isManual)
    result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
    result.putBoolean("isDuringFirmwareUpdate", this.isDuringFirmwareUpdate)
    return result
  }

  /**
   * The values are stored boxed, under the same keys that fromSavedStateHandle reads.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isOpenNet", this.isOpenNet)
    result.set("isManual", this.isManual)
    result.set("isDuringProvisioning", this.isDuringProvisioning)
    result.set("isDuringFirmwareUpdate", this.isDuringFirmwareUpdate)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FloNetworkCredentialsFragmentArgs {
      // The class loader is set before any value is read from the Bundle.
      bundle.setClassLoader(FloNetworkCredentialsFragmentArgs::class.java.classLoader)
      val __isOpenNet : Boolean
      if (bundle.containsKey("isOpenNet")) {
        __isOpenNet = bundle.getBoolean("isOpenNet")
      } else {
        __isOpenNet = false
      }
      val __isManual : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would override the true default of isManual.
      if (bundle.containsKey("isManual")) {
        __isManual = bundle.getBoolean("isManual")
      } else {
        __isManual = true
      }
      val __isDuringProvisioning : Boolean
      if (bundle.containsKey("isDuringProvisioning")) {
        __isDuringProvisioning = bundle.getBoolean("isDuringProvisioning")
      } else {
        __isDuringProvisioning = false
      }
      val __isDuringFirmwareUpdate : Boolean
      if (bundle.containsKey("isDuringFirmwareUpdate")) {
        __isDuringFirmwareUpdate = bundle.getBoolean("isDuringFirmwareUpdate")
      } else {
        __isDuringFirmwareUpdate = false
      }
      // For example, an empty Bundle yields isOpenNet=false, isManual=true and the other two
      // false, which equals the no-argument constructor.
      return FloNetworkCredentialsFragmentArgs(__isOpenNet, __isManual, __isDuringProvisioning,
          __isDuringFirmwareUpdate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FloNetworkCredentialsFragmentArgs {
      // The value is read as Boolean? so that a stored null can be detected instead of being taken
      // as a value.
      val __isOpenNet : Boolean?
      if (savedStateHandle.contains("isOpenNet")) {
        __isOpenNet = savedStateHandle["isOpenNet"]
        // A key set explicitly to null is rejected, while an absent key gets the default.
        if (__isOpenNet == null) {
          throw IllegalArgumentException("Argument \"isOpenNet\" of type boolean does not support null values")
        }
      } else {
        __isOpenNet = false
      }
      val __isManual : Boolean?
      if (savedStateHandle.contains("isManual")) {
        __isManual = savedStateHandle["isManual"]
        if (__isManual == null) {
          throw IllegalArgumentException("Argument \"isManual\" of type boolean does not support null values")
        }
      } else {
        // For example, a handle holding only isOpenNet=true gives (true, true, false, false).
        __isManual = true
      }
      val __isDuringProvisioning : Boolean?
      if (savedStateHandle.contains("isDuringProvisioning")) {
        __isDuringProvisioning = savedStateHandle["isDuringProvisioning"]
        if (__isDuringProvisioning == null) {
          throw IllegalArgumentException("Argument \"isDuringProvisioning\" of type boolean does not support null values")
        }
      } else {
        __isDuringProvisioning = false
      }
      val __isDuringFirmwareUpdate : Boolean?
      if (savedStateHandle.contains("isDuringFirmwareUpdate")) {
        __isDuringFirmwareUpdate = savedStateHandle["isDuringFirmwareUpdate"]
        if (__isDuringFirmwareUpdate == null) {
          throw IllegalArgumentException("Argument \"isDuringFirmwareUpdate\" of type boolean does not support null values")
        }
      } else {
        __isDuringFirmwareUpdate = false
      }
      // Each flag reaches this point either read from the handle and checked as non-null, or
      // defaulted.
      return FloNetworkCredentialsFragmentArgs(__isOpenNet, __isManual, __isDuringProvisioning,
          __isDuringFirmwareUpdate)
    }
  }
}
