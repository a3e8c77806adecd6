/*
 * Carries two required string navigation arguments, title and listType, and converts them to and
 * from a Bundle or a SavedStateHandle under the same two keys. Both readers throw
 * IllegalArgumentException when a key is missing or its value is null. They check title before
 * listType, so input lacking both reports only title. Writing with toBundle and reading back with
 * fromBundle gives an equal object.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloProtectFragmentArgs(
  val title: String,
  val listType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("listType", this.listType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("listType", this.listType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FloProtectFragmentArgs {
      // The args class's loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FloProtectFragmentArgs::class.java.getClassLoader())
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __listType : String?
      if (bundle.containsKey("listType")) {
        __listType = bundle.getString("listType")
        if (__listType == null) {
          throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
      }
      return FloProtectFragmentArgs(__title, __listType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloProtectFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The generic get takes its String? type from the declared variable.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __listType : String?
      if (savedStateHandle.contains("listType")) {
        __listType = savedStateHandle["listType"]
        if (__listType == null) {
          throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
      }
      return FloProtectFragmentArgs(__title, __listType)
    }
  }
}
