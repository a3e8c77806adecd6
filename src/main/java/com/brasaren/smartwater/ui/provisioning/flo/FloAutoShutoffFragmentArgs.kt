/*
 * Holds the single required serialNumber argument for the auto-shutoff screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "serialNumber". The to-methods write that
 * key, and the from-methods read it back. Both from-methods throw IllegalArgumentException when
 * the key is missing or holds null, so any instance they return has a non-null serial number.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FloAutoShutoffFragmentArgs(
	val serialNumber: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("serialNumber", this.serialNumber)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("serialNumber", this.serialNumber)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FloAutoShutoffFragmentArgs {
			// Sets the class loader before any value is read from the bundle.
			bundle.classLoader = FloAutoShutoffFragmentArgs::class.java.classLoader
			val __serialNumber : String?
			if (bundle.containsKey("serialNumber")) {
				__serialNumber = bundle.getString("serialNumber")
				if (__serialNumber == null) {
					throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
			}
			// Both null paths have thrown by this point, so __serialNumber is smart-cast to
			// String.
			return FloAutoShutoffFragmentArgs(__serialNumber)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				FloAutoShutoffFragmentArgs {
			val __serialNumber : String?
			if (savedStateHandle.contains("serialNumber")) {
				__serialNumber = savedStateHandle["serialNumber"]
				if (__serialNumber == null) {
					throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
			}
			return FloAutoShutoffFragmentArgs(__serialNumber)
		}
	}
}
