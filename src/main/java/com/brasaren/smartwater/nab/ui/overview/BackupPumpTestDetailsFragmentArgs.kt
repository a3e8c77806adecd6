/*
 * Carries one required backup pump test status between navigation destinations by writing it into
 * a Bundle or SavedStateHandle under the key "backupPumpTestStatus" and reading it back. The
 * writers choose Parcelable or Serializable storage by checking the status type's class, not the
 * instance. The readers accept either form and reject a missing key or a null value with separate
 * messages. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so the key string must match across all four.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.nab.data.BackupPumpTestStatus
import java.io.Serializable

data class BackupPumpTestDetailsFragmentArgs(
  val backupPumpTestStatus: BackupPumpTestStatus
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // The test uses the declared class, so every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
      result.putParcelable("backupPumpTestStatus", this.backupPumpTestStatus as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
      result.putSerializable("backupPumpTestStatus", this.backupPumpTestStatus as Serializable)
    } else {
      throw UnsupportedOperationException(BackupPumpTestStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
      // SavedStateHandle takes the value as is under the same key that fromSavedStateHandle reads.
      result.set("backupPumpTestStatus", this.backupPumpTestStatus as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
      result.set("backupPumpTestStatus", this.backupPumpTestStatus as Serializable)
    } else {
      throw UnsupportedOperationException(BackupPumpTestStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BackupPumpTestDetailsFragmentArgs {
      // The class loader lets the bundle rebuild the status with this app's classes when it
      // unparcels the value.
      bundle.classLoader = BackupPumpTestDetailsFragmentArgs::class.java.classLoader
      // The variable stays nullable until the null check below, after which it is smart-cast for
      // the constructor.
      val __backupPumpTestStatus : BackupPumpTestStatus?
      if (bundle.containsKey("backupPumpTestStatus")) {
        if (Parcelable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
          // bundle.get returns an untyped value, and the cast throws ClassCastException if the key
          // holds an object of another type.
          __backupPumpTestStatus = bundle.get("backupPumpTestStatus") as BackupPumpTestStatus?
        } else {
          throw UnsupportedOperationException(BackupPumpTestStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported differently from a missing key.
        if (__backupPumpTestStatus == null) {
          throw IllegalArgumentException("Argument \"backupPumpTestStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default is supplied, so the caller must always put this argument in the bundle.
        throw IllegalArgumentException("Required argument \"backupPumpTestStatus\" is missing and does not have an android:defaultValue")
      }
      return BackupPumpTestDetailsFragmentArgs(__backupPumpTestStatus)
    }

    /**
     * Mirrors fromBundle but reads from a SavedStateHandle and sets no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BackupPumpTestDetailsFragmentArgs {
      val __backupPumpTestStatus : BackupPumpTestStatus?
      if (savedStateHandle.contains("backupPumpTestStatus")) {
        if (Parcelable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(BackupPumpTestStatus::class.java)) {
          __backupPumpTestStatus = savedStateHandle.get<BackupPumpTestStatus?>("backupPumpTestStatus")
        } else {
          throw UnsupportedOperationException(BackupPumpTestStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__backupPumpTestStatus == null) {
          throw IllegalArgumentException("Argument \"backupPumpTestStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"backupPumpTestStatus\" is missing and does not have an android:defaultValue")
      }
      return BackupPumpTestDetailsFragmentArgs(__backupPumpTestStatus)
    }
  }
}
