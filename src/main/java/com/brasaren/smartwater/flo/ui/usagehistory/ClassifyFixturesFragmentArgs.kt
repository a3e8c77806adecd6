/*
 * Holds the two required string arguments for the classify-fixtures screen and converts them to
 * and from a Bundle or a SavedStateHandle. The writers and readers use the same two keys, so a key
 * renamed in one place must be renamed in the other. Both readers throw IllegalArgumentException
 * when a key is absent or is present but holds null. Any instance they return therefore has two
 * non-null strings.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClassifyFixturesFragmentArgs(
  val selectedEventId: String,
  val selectedFixtureCodeId: String
) : NavArgs {
  /**
   * Writes both values under the keys that fromBundle reads back, so the two always round-trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("selectedEventId", this.selectedEventId)
    result.putString("selectedFixtureCodeId", this.selectedFixtureCodeId)
    return result
  }

  /**
   * Fills a fresh handle with the same keys that fromSavedStateHandle expects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedEventId", this.selectedEventId)
    result.set("selectedFixtureCodeId", this.selectedFixtureCodeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClassifyFixturesFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.setClassLoader(ClassifyFixturesFragmentArgs::class.java.classLoader)
      val __selectedEventId : String?
      if (bundle.containsKey("selectedEventId")) {
        __selectedEventId = bundle.getString("selectedEventId")
        if (__selectedEventId == null) {
          throw IllegalArgumentException("Argument \"selectedEventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedEventId\" is missing and does not have an android:defaultValue")
      }
      val __selectedFixtureCodeId : String?
      if (bundle.containsKey("selectedFixtureCodeId")) {
        __selectedFixtureCodeId = bundle.getString("selectedFixtureCodeId")
        if (__selectedFixtureCodeId == null) {
          throw IllegalArgumentException("Argument \"selectedFixtureCodeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedFixtureCodeId\" is missing and does not have an android:defaultValue")
      }
      return ClassifyFixturesFragmentArgs(__selectedEventId, __selectedFixtureCodeId)
    }

    /**
     * Follows the same checks as fromBundle, but reads the values through the handle's indexed
     * get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClassifyFixturesFragmentArgs {
      val __selectedEventId : String?
      if (savedStateHandle.contains("selectedEventId")) {
        __selectedEventId = savedStateHandle["selectedEventId"]
        if (__selectedEventId == null) {
          throw IllegalArgumentException("Argument \"selectedEventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedEventId\" is missing and does not have an android:defaultValue")
      }
      val __selectedFixtureCodeId : String?
      if (savedStateHandle.contains("selectedFixtureCodeId")) {
        __selectedFixtureCodeId = savedStateHandle["selectedFixtureCodeId"]
        if (__selectedFixtureCodeId == null) {
          throw IllegalArgumentException("Argument \"selectedFixtureCodeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedFixtureCodeId\" is missing and does not have an android:defaultValue")
      }
      return ClassifyFixturesFragmentArgs(__selectedEventId, __selectedFixtureCodeId)
    }
  }
}
