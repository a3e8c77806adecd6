/*
 * Carries four boolean navigation arguments for a home-mode bottom sheet and converts them to and
 * from a Bundle or a SavedStateHandle under the keys home, away, sleep and winterize. toBundle and
 * toSavedStateHandle write every flag. The companion factories read each key only when it is
 * present and otherwise use false, which matches the constructor defaults, so a round trip gives
 * back an equal instance. Only the SavedStateHandle path rejects a key that is present but holds
 * null.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each flag defaults to false, and nothing in this class stops more than one from being true at
 * the same time.
 */
public data class HomeModeBottomSheetArgs(
  public val home: Boolean = false,
  public val away: Boolean = false,
  public val sleep: Boolean = false,
  public val winterize: Boolean = false,
) : NavArgs {
  /**
   * Writes all four keys, so fromBundle on the result never falls back to a default.
   */
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putBoolean("home", this.home)
    bundle.putBoolean("away", this.away)
    bundle.putBoolean("sleep", this.sleep)
    bundle.putBoolean("winterize", this.winterize)
    return bundle
  }

  /**
   * Starts from a fresh handle and stores all four keys, so fromSavedStateHandle reads back
   * exactly these values.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle["home"] = this.home
    savedStateHandle["away"] = this.away
    savedStateHandle["sleep"] = this.sleep
    savedStateHandle["winterize"] = this.winterize
    return savedStateHandle
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeModeBottomSheetArgs {
      // Sets the bundle's class loader before any read. An empty Bundle then produces all four
      // flags as false.
      bundle.classLoader = HomeModeBottomSheetArgs::class.java.classLoader
      val __home : Boolean
      if (bundle.containsKey("home")) {
        __home = bundle.getBoolean("home")
      } else {
        __home = false
      }
      val __away : Boolean
      if (bundle.containsKey("away")) {
        __away = bundle.getBoolean("away")
      } else {
        __away = false
      }
      val __sleep : Boolean
      if (bundle.containsKey("sleep")) {
        __sleep = bundle.getBoolean("sleep")
      } else {
        __sleep = false
      }
      val __winterize : Boolean
      if (bundle.containsKey("winterize")) {
        __winterize = bundle.getBoolean("winterize")
      } else {
        __winterize = false
      }
      // The arguments are positional and must keep the constructor order: home, away, sleep,
      // winterize.
      return HomeModeBottomSheetArgs(__home, __away, __sleep, __winterize)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeModeBottomSheetArgs {
      val __home : Boolean?
      if (savedStateHandle.contains("home")) {
        // The generic get returns a nullable Boolean, so a key stored as null throws instead of
        // becoming false. An absent key is the only case that falls back to the default.
        __home = savedStateHandle["home"]
        if (__home == null) {
          throw IllegalArgumentException("Argument \"home\" of type boolean does not support null values")
        }
      } else {
        __home = false
      }
      val __away : Boolean?
      if (savedStateHandle.contains("away")) {
        __away = savedStateHandle["away"]
        if (__away == null) {
          throw IllegalArgumentException("Argument \"away\" of type boolean does not support null values")
        }
      } else {
        __away = false
      }
      val __sleep : Boolean?
      if (savedStateHandle.contains("sleep")) {
        __sleep = savedStateHandle["sleep"]
        if (__sleep == null) {
          throw IllegalArgumentException("Argument \"sleep\" of type boolean does not support null values")
        }
      } else {
        __sleep = false
      }
      val __winterize : Boolean?
      if (savedStateHandle.contains("winterize")) {
        __winterize = savedStateHandle["winterize"]
        if (__winterize == null) {
          throw IllegalArgumentException("Argument \"winterize\" of type boolean does not support null values")
        }
      } else {
        __winterize = false
      }
      return HomeModeBottomSheetArgs(__home, __away, __sleep, __winterize)
    }
  }
}
