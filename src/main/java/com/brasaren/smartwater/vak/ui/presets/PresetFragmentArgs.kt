/*
 * Carries a screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The arguments are a required title and preset, plus an optional id and case.
 * The two writers and the two readers use the same four keys, so whatever one writer stores, the
 * matching reader gets back. The preset is stored as Parcelable or Serializable, depending on
 * which interface Preset implements, checked at run time. Every method throws
 * UnsupportedOperationException if Preset implements neither. A missing id or case falls back to
 * "" or "-1", while a missing title or preset throws IllegalArgumentException.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.Preset
import java.io.Serializable

/**
 * The defaults for id and case match the fallbacks in both readers, so a missing key and an
 * omitted constructor argument give the same value.
 */
data class PresetFragmentArgs(
  val title: String,
  val preset: Preset?,
  val id: String? = "",
  val case: String? = "-1"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("id", this.id)
    result.putString("case", this.case)
    // Parcelable is checked first, so a Preset implementing both interfaces is stored as
    // Parcelable. A null preset is still written under the key, which the readers accept, since
    // they check only that the key exists.
    if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable?)
    } else {
      throw UnsupportedOperationException(Preset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("id", this.id)
    result.set("case", this.case)
    // The check order matches toBundle, so both writers store the preset the same way.
    if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
      result.set("preset", this.preset as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
      result.set("preset", this.preset as Serializable?)
    } else {
      throw UnsupportedOperationException(Preset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresetFragmentArgs {
      // The app's class loader lets the bundle find the Preset class when it rebuilds the
      // parcelled preset entry.
      bundle.classLoader = PresetFragmentArgs::class.java.classLoader
      val __title : String
      if (bundle.containsKey("title")) {
        // A present key holding null is rejected just like a missing key, so title can never end
        // up null.
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        // Only a missing key falls back to "". An explicitly stored null id stays null, so an
        // instance built with id = null comes back with id = null.
        __id = bundle.getString("id")
      } else {
        __id = ""
      }
      val __case : String?
      if (bundle.containsKey("case")) {
        __case = bundle.getString("case")
      } else {
        __case = "-1"
      }
      val __preset : Preset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java) ||
            Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          // The nullable cast lets a preset key that holds null produce a null preset rather than
          // an error.
          __preset = bundle.get("preset") as Preset?
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return PresetFragmentArgs(__title, __preset, __id, __case)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresetFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The stored value is read as String? and then null-checked, mirroring the non-null rule
        // in fromBundle.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
      } else {
        __id = ""
      }
      val __case : String?
      if (savedStateHandle.contains("case")) {
        __case = savedStateHandle["case"]
      } else {
        __case = "-1"
      }
      val __preset : Preset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java) ||
            Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          // The type is taken from __preset, so the value is returned as Preset? without a further
          // check.
          __preset = savedStateHandle["preset"]
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return PresetFragmentArgs(__title, __preset, __id, __case)
    }
  }
}
