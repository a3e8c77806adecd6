/*
 * Carries the three arguments of the set-water-goal screen and moves them in and out of a Bundle
 * or a SavedStateHandle under the keys "isMetric", "currentGoal" and "numberOfPeople". The two
 * writers store all three keys. The two readers insist that every key is present and throw
 * IllegalArgumentException otherwise. Because writers and readers match on plain string keys,
 * renaming one key means changing all four methods.
 */
package com.brasaren.smartwater.flo.ui.usage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("unused")
data class SetWaterGoalFragmentArgs(
    val isMetric: Boolean,
    val currentGoal: String?,
    val numberOfPeople: Int
) : NavArgs {

    /**
     * The string is stored even when it is null, so the key still exists and fromBundle accepts
     * it.
     */
    fun toBundle() = Bundle().apply {
        putBoolean("isMetric", isMetric)
        putString("currentGoal", currentGoal)
        putInt("numberOfPeople", numberOfPeople)
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("isMetric", isMetric)
        set("currentGoal", currentGoal)
        set("numberOfPeople", numberOfPeople)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetWaterGoalFragmentArgs {
            // Sets this class's loader on the bundle before any value is read out of it.
            bundle.setClassLoader(SetWaterGoalFragmentArgs::class.java.classLoader)
            val __isMetric: Boolean
            // containsKey is checked first because getBoolean would silently return false for a
            // missing key instead of failing.
            if (bundle.containsKey("isMetric")) {
                __isMetric = bundle.getBoolean("isMetric")
            } else {
                throw IllegalArgumentException("Required argument \"isMetric\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __currentGoal: String?
            if (bundle.containsKey("currentGoal")) {
                // A key that is present but holds null is accepted here; only an absent key is
                // rejected.
                __currentGoal = bundle.getString("currentGoal")
            } else {
                throw IllegalArgumentException("Required argument \"currentGoal\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __numberOfPeople: Int
            if (bundle.containsKey("numberOfPeople")) {
                // As with the boolean, getInt would default to 0, so a missing count is turned
                // into an exception instead.
                __numberOfPeople = bundle.getInt("numberOfPeople")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPeople\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return SetWaterGoalFragmentArgs(__isMetric, __currentGoal, __numberOfPeople)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SetWaterGoalFragmentArgs {
            // Values come back from the handle as nullable types. Presence and non-null are
            // therefore checked separately: a key stored with null fails for the boolean, while
            // currentGoal allows it.
            val __isMetric : Boolean?
            if (savedStateHandle.contains("isMetric")) {
                __isMetric = savedStateHandle["isMetric"]
                if (__isMetric == null) {
                    throw IllegalArgumentException("Argument \"isMetric\" of type boolean does " +
                            "not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isMetric\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __currentGoal : String?
            if (savedStateHandle.contains("currentGoal")) {
                // currentGoal is nullable, so a stored null passes through without a second check.
                __currentGoal = savedStateHandle["currentGoal"]
            } else {
                throw IllegalArgumentException("Required argument \"currentGoal\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __numberOfPeople : Int?
            if (savedStateHandle.contains("numberOfPeople")) {
                __numberOfPeople = savedStateHandle["numberOfPeople"]
                // The handle can hold a null under this key, but an Int field cannot, so that case
                // is rejected with its own message.
                if (__numberOfPeople == null) {
                    throw IllegalArgumentException("Argument \"numberOfPeople\" of type integer " +
                            "does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPeople\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return SetWaterGoalFragmentArgs(__isMetric, __currentGoal, __numberOfPeople)
        }
    }
}
