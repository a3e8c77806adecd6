/*
 * Converts the screen's two navigation arguments, a title and an optional location, between a
 * typed object and either a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the keys "title" and "location", and fromBundle and
 * fromSavedStateHandle read the same keys back, so renaming a key means changing all four. Reading
 * requires both keys to be present and the title to be non-null; the location value may be null.
 * Every method checks at run time that LocationArgModel is Parcelable or Serializable, and throws
 * UnsupportedOperationException when it is neither.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.ui.locations.model.LocationArgModel
import java.io.Serializable

/**
 * A null location means a new location is being added; otherwise the given one is edited.
 */
data class LocationFragmentArgs(
  val title: String,
  val location: LocationArgModel?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // Parcelable is tried before Serializable, so a model that implements both is stored as a
    // Parcelable. A null location is still stored under its key, which keeps the key present for
    // fromBundle.
    if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
      result.putParcelable("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
      result.putSerializable("location", this.location as Serializable?)
    } else {
      throw UnsupportedOperationException(LocationArgModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    // Uses the same checks in the same order as toBundle, so both forms store the location under
    // one key whether or not it is null.
    if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
      result.set("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
      result.set("location", this.location as Serializable?)
    } else {
      throw UnsupportedOperationException(LocationArgModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationFragmentArgs {
      // This is set before any read so that a Parcelable location is rebuilt with this app's
      // classes rather than the default loader.
      bundle.classLoader = LocationFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null fails just as a missing key does, because title is
        // non-null in the constructor.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // The location key is required, but it may hold null.
      val __location : LocationArgModel?
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          // bundle.get returns the stored value whichever form it was written in, and a stored
          // null passes through the nullable cast unchanged.
          __location = bundle.get("location") as LocationArgModel?
        } else {
          throw UnsupportedOperationException(LocationArgModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      return LocationFragmentArgs(__title, __location)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __location : LocationArgModel?
      if (savedStateHandle.contains("location")) {
        if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          // The value is read as Any? and then cast, so a stored value of another type fails here
          // with ClassCastException rather than later when it is used.
          __location = savedStateHandle.get<Any?>("location") as LocationArgModel?
        } else {
          throw UnsupportedOperationException(LocationArgModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      return LocationFragmentArgs(__title, __location)
    }
  }
}
