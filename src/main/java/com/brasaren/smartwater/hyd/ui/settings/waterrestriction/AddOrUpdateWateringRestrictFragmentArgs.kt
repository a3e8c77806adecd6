/*
 * Moves the two arguments of the add-or-update watering restriction screen to and from a Bundle or
 * a SavedStateHandle: a required non-null title and a WaterRestriction that may be null. Writing
 * chooses Parcelable or Serializable storage at run time by checking WaterRestriction's class, and
 * throws UnsupportedOperationException if it is neither. Reading first requires both keys to be
 * present, then rejects a null title. A missing restriction key fails, but a restriction stored as
 * null does not. Both pairs of methods use the same keys, "title" and "waterRestriction", so each
 * reader accepts what its matching writer produced.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AddOrUpdateWateringRestrictFragmentArgs(
  public val title: String,
  public val waterRestriction: WaterRestriction?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // The check tests the declared class, not the value. A null waterRestriction takes the same
    // branch and is stored as a null entry under the key.
    if (Parcelable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
      result.putParcelable("waterRestriction", this.waterRestriction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
      result.putSerializable("waterRestriction", this.waterRestriction as Serializable?)
    } else {
      throw UnsupportedOperationException(WaterRestriction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle key for key, so fromSavedStateHandle can rebuild an equal instance from
   * the handle it returns.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
      result.set("waterRestriction", this.waterRestriction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
      result.set("waterRestriction", this.waterRestriction as Serializable?)
    } else {
      throw UnsupportedOperationException(WaterRestriction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddOrUpdateWateringRestrictFragmentArgs {
      // The class loader is set before any read so the Bundle can find the app's WaterRestriction
      // class when it unparcels the stored value.
      bundle.classLoader = AddOrUpdateWateringRestrictFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("title")) {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val title : String?
      title = bundle.getString("title")
      // getString returns null for a key that holds null, and the title property is non-null, so
      // such a value is rejected here and not passed on.
      if (title == null) {
        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      }
      // Only an absent key is rejected here. A key present with a null value passes and yields a
      // null waterRestriction.
      if (!bundle.containsKey("waterRestriction")) {
        throw IllegalArgumentException("Required argument \"waterRestriction\" is missing and does not have an android:defaultValue")
      }
      val waterRestriction : WaterRestriction?
      if (Parcelable::class.java.isAssignableFrom(WaterRestriction::class.java) ||
          Serializable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
        waterRestriction = bundle.get("waterRestriction") as WaterRestriction?
      } else {
        throw UnsupportedOperationException(WaterRestriction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return AddOrUpdateWateringRestrictFragmentArgs(title, waterRestriction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddOrUpdateWateringRestrictFragmentArgs {
      val title : String?
      if (savedStateHandle.contains("title")) {
        title = savedStateHandle["title"]
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val waterRestriction : WaterRestriction?
      if (savedStateHandle.contains("waterRestriction")) {
        if (Parcelable::class.java.isAssignableFrom(WaterRestriction::class.java) ||
            Serializable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
          waterRestriction = savedStateHandle["waterRestriction"]
        } else {
          throw UnsupportedOperationException(WaterRestriction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"waterRestriction\" is missing and does not have an android:defaultValue")
      }
      return AddOrUpdateWateringRestrictFragmentArgs(title, waterRestriction)
    }
  }
}
