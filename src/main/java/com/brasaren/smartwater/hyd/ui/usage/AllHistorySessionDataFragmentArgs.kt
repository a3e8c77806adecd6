/*
 * Holds the required duid navigation argument and moves it between this class, a Bundle and a
 * SavedStateHandle, always under the key "duid". Both readers throw IllegalArgumentException when
 * the key is missing or its value is null, since the argument has no default.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AllHistorySessionDataFragmentArgs(
  val duid: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("duid", this.duid)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("duid", this.duid)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AllHistorySessionDataFragmentArgs {
			// The bundle is given this class's class loader before it is read, so its contents are
			// unparcelled with that loader.
			bundle.setClassLoader(AllHistorySessionDataFragmentArgs::class.java.classLoader)
			val __duid : String?
			if (bundle.containsKey("duid")) {
				__duid = bundle.getString("duid")
				// A key that is present but holds null is rejected separately from a key that is
				// absent.
				if (__duid == null) {
					throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
			}
			return AllHistorySessionDataFragmentArgs(__duid)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
		    AllHistorySessionDataFragmentArgs {
			val __duid : String?
			if (savedStateHandle.contains("duid")) {
				// The value is read as a nullable String, so the null check below covers a stored
				// null.
				__duid = savedStateHandle["duid"]
				if (__duid == null) {
					throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
			}
			return AllHistorySessionDataFragmentArgs(__duid)
		}
	}
}
