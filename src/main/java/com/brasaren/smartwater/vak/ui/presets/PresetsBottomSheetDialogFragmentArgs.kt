/*
 * Carries the arguments for the presets bottom sheet: a nullable preset and a handleless-faucet
 * flag that defaults to false. Arguments can be written to or read from either a Bundle or a
 * SavedStateHandle, and both use the same keys, "preset" and "isHandlelessFaucet". Reading
 * requires the "preset" key to be present even though its value may be null, while the flag falls
 * back to false when absent.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.Preset
import java.io.Serializable

data class PresetsBottomSheetDialogFragmentArgs(
  public val preset: Preset?,
  public val isHandlelessFaucet: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // As in the directions class, the storage form depends on Preset's type, so a null preset is
    // still stored under its key.
    if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable?)
    } else {
      throw UnsupportedOperationException(Preset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
    return result
  }

  /**
   * Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read it
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
      result.set("preset", this.preset as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
      result.set("preset", this.preset as Serializable?)
    } else {
      throw UnsupportedOperationException(Preset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isHandlelessFaucet", this.isHandlelessFaucet)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PresetsBottomSheetDialogFragmentArgs {
      // The class loader is set so that a parcelled Preset can be unmarshalled with the app's
      // classes.
      bundle.setClassLoader(PresetsBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __preset : Preset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java) ||
            Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          // bundle.get returns the stored object whichever form it was written in, and the cast
          // accepts null.
          __preset = bundle.get("preset") as Preset?
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      val __isHandlelessFaucet : Boolean
      // A missing flag falls back to false, the same as the constructor default.
      if (bundle.containsKey("isHandlelessFaucet")) {
        __isHandlelessFaucet = bundle.getBoolean("isHandlelessFaucet")
      } else {
        __isHandlelessFaucet = false
      }
      return PresetsBottomSheetDialogFragmentArgs(__preset, __isHandlelessFaucet)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PresetsBottomSheetDialogFragmentArgs {
      val __preset : Preset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java) ||
            Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          // The typed get casts whatever is stored under the key to Preset?, so a stored null
          // gives a null preset.
          __preset = savedStateHandle.get<Preset?>("preset")
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      val __isHandlelessFaucet : Boolean
      if (savedStateHandle.contains("isHandlelessFaucet")) {
        // Unlike the Bundle path, a handle can hold an explicit null for the flag, and that case
        // is rejected rather than defaulted to false.
        __isHandlelessFaucet = savedStateHandle.get<Boolean>("isHandlelessFaucet") ?:
            throw IllegalArgumentException("Argument \"isHandlelessFaucet\" of type boolean does not support null values")
      } else {
        __isHandlelessFaucet = false
      }
      return PresetsBottomSheetDialogFragmentArgs(__preset, __isHandlelessFaucet)
    }
  }
}
