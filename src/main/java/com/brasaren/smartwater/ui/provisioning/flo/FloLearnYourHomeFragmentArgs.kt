/*
 * Carries the three navigation arguments of the learn-your-home screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both readers fall back to the constructor defaults (true, 0
 * and the floLocationData default) for any missing key. A write followed by the matching read
 * therefore gives back an equal instance. Keys are plain strings that must match exactly on both
 * sides; a mismatch does not fail, it silently yields the default.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Type: Fragment
 *
 * Features:
 * - Parcelable: No
 * - Serializable: No
 * - SavedStateHandle saver: Yes
 */
data class FloLearnYourHomeFragmentArgs(
    public val isDuringProvisioning: Boolean = true,
    public val page: Int = 0,
    public val floLocationData: String? = "null"
) : NavArgs {
    /**
     * Every field is written, even a null floLocationData, so fromBundle later finds the key
     * present and returns null instead of the default.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
        result.putInt("page", this.page)
        result.putString("floLocationData", this.floLocationData)
        return result
    }

    /**
     * Like toBundle, a null floLocationData is stored under its key, so fromSavedStateHandle reads
     * it back as null rather than defaulting.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDuringProvisioning", this.isDuringProvisioning)
        result.set("page", this.page)
        result.set("floLocationData", this.floLocationData)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FloLearnYourHomeFragmentArgs {
            // The class loader is set before any read so that values unparcelled lazily resolve
            // against this app's classes.
            bundle.setClassLoader(FloLearnYourHomeFragmentArgs::class.java.classLoader)
            val __isDuringProvisioning : Boolean
            // The containsKey check matters because getBoolean returns false for a missing key,
            // which would replace the default true; for example, an empty bundle yields
            // isDuringProvisioning true, page 0.
            if (bundle.containsKey("isDuringProvisioning")) {
                __isDuringProvisioning = bundle.getBoolean("isDuringProvisioning")
            } else {
                __isDuringProvisioning = true
            }
            val __page : Int
            if (bundle.containsKey("page")) {
                __page = bundle.getInt("page")
            } else {
                __page = 0
            }
            val __floLocationData : String?
            if (bundle.containsKey("floLocationData")) {
                __floLocationData = bundle.getString("floLocationData")
            } else {
                __floLocationData = "null"
            }
            return FloLearnYourHomeFragmentArgs(__isDuringProvisioning, __page, __floLocationData)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FloLearnYourHomeFragmentArgs
            {
            // Values are read as nullable because the handle's get is untyped. A key that is
            // present but holds null throws for the two primitive arguments, while an absent key
            // takes the default.
            val __isDuringProvisioning : Boolean?
            if (savedStateHandle.contains("isDuringProvisioning")) {
                __isDuringProvisioning = savedStateHandle["isDuringProvisioning"]
                if (__isDuringProvisioning == null) {
                    throw IllegalArgumentException("Argument \"isDuringProvisioning\" of type boolean does not support null values")
                }
            } else {
                __isDuringProvisioning = true
            }
            val __page : Int?
            if (savedStateHandle.contains("page")) {
                __page = savedStateHandle["page"]
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
                }
            } else {
                __page = 0
            }
            val __floLocationData : String?
            if (savedStateHandle.contains("floLocationData")) {
                // Unlike the primitives, a stored null is accepted here as is.
                __floLocationData = savedStateHandle["floLocationData"]
            } else {
                __floLocationData = "null"
            }
            return FloLearnYourHomeFragmentArgs(__isDuringProvisioning, __page, __floLocationData)
        }
    }
}
