/*
 * Holds the four arguments of the water-goal screen and round-trips them through a Bundle or
 * SavedStateHandle, using each property name as its key. isMetric, currentGoal and numberOfPeople
 * are required, so both readers throw IllegalArgumentException when any of their keys is absent,
 * while isDuringProvisioning falls back to true. Only currentGoal may hold null. Values written by
 * toBundle or toSavedStateHandle read back into an equal instance.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Callers that omit isDuringProvisioning get true, matching the fallback both readers use when
 * that key is absent.
 */
data class FloWaterGoalFragmentArgs(
    val isMetric: Boolean,
    val currentGoal: String?,
    val numberOfPeople: Int,
    val isDuringProvisioning: Boolean = true
): NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isMetric", this@FloWaterGoalFragmentArgs.isMetric)
            // putString accepts null, so a null currentGoal is still stored under its key, and
            // fromBundle later finds the key and reads back null instead of throwing.
            putString("currentGoal", this@FloWaterGoalFragmentArgs.currentGoal)
            putInt("numberOfPeople", this@FloWaterGoalFragmentArgs.numberOfPeople)
            putBoolean("isDuringProvisioning", this@FloWaterGoalFragmentArgs.isDuringProvisioning)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("isMetric", this@FloWaterGoalFragmentArgs.isMetric)
            set("currentGoal", this@FloWaterGoalFragmentArgs.currentGoal)
            set("numberOfPeople", this@FloWaterGoalFragmentArgs.numberOfPeople)
            set("isDuringProvisioning", this@FloWaterGoalFragmentArgs.isDuringProvisioning)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloWaterGoalFragmentArgs {
            bundle.classLoader = FloWaterGoalFragmentArgs::class.java.classLoader
            val __isMetric : Boolean
            if (bundle.containsKey("isMetric")) {
                __isMetric = bundle.getBoolean("isMetric")
            } else {
                throw IllegalArgumentException("Required argument \"isMetric\" is missing and does not have an android:defaultValue")
            }
            val __currentGoal : String?
            if (bundle.containsKey("currentGoal")) {
                __currentGoal = bundle.getString("currentGoal")
            } else {
                throw IllegalArgumentException("Required argument \"currentGoal\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPeople : Int
            if (bundle.containsKey("numberOfPeople")) {
                __numberOfPeople = bundle.getInt("numberOfPeople")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPeople\" is missing and does not have an android:defaultValue")
            }
            val __isDuringProvisioning : Boolean
            if (bundle.containsKey("isDuringProvisioning")) {
                __isDuringProvisioning = bundle.getBoolean("isDuringProvisioning")
            } else {
                __isDuringProvisioning = true
            }
            // For example, a bundle with isMetric=false, currentGoal="50", numberOfPeople=2 and no
            // isDuringProvisioning key gives (false, "50", 2, true), while dropping numberOfPeople
            // instead throws.
            return FloWaterGoalFragmentArgs(__isMetric, __currentGoal, __numberOfPeople,
                    __isDuringProvisioning)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloWaterGoalFragmentArgs {
            val __isMetric : Boolean?
            if (savedStateHandle.contains("isMetric")) {
                __isMetric = savedStateHandle["isMetric"]
                // For the non-null arguments, a key mapped to null fails separately from a missing
                // key, with its own message.
                if (__isMetric == null) {
                    throw IllegalArgumentException("Argument \"isMetric\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isMetric\" is missing and does not have an android:defaultValue")
            }
            val __currentGoal : String?
            if (savedStateHandle.contains("currentGoal")) {
                // There is no null check because currentGoal is nullable, but the key itself must
                // still exist.
                __currentGoal = savedStateHandle["currentGoal"]
            } else {
                throw IllegalArgumentException("Required argument \"currentGoal\" is missing and does not have an android:defaultValue")
            }
            val __numberOfPeople : Int?
            if (savedStateHandle.contains("numberOfPeople")) {
                __numberOfPeople = savedStateHandle["numberOfPeople"]
                if (__numberOfPeople == null) {
                    throw IllegalArgumentException("Argument \"numberOfPeople\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOfPeople\" is missing and does not have an android:defaultValue")
            }
            val __isDuringProvisioning : Boolean?
            if (savedStateHandle.contains("isDuringProvisioning")) {
                __isDuringProvisioning = savedStateHandle["isDuringProvisioning"]
                // A present but null value throws even though this argument has a default; only an
                // absent key yields true.
                if (__isDuringProvisioning == null) {
                    throw IllegalArgumentException("Argument \"isDuringProvisioning\" of type boolean does not support null values")
                }
            } else {
                __isDuringProvisioning = true
            }
            // For example, a handle holding isMetric=true, currentGoal=null and numberOfPeople=3,
            // with no isDuringProvisioning key, yields (true, null, 3, true).
            return FloWaterGoalFragmentArgs(__isMetric, __currentGoal, __numberOfPeople,
                    __isDuringProvisioning)
        }
    }
}
