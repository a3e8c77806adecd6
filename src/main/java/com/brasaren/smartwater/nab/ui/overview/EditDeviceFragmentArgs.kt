/*
 * Converts the two required string arguments, nickname and clientId, between a typed data class
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both values
 * under the keys "nickname" and "clientId", and fromBundle and fromSavedStateHandle read the same
 * keys back. The key strings must therefore stay identical across all four methods. Reading never
 * supplies a default: a missing key or a null value throws IllegalArgumentException.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditDeviceFragmentArgs(
	val nickname: String,
	val clientId: String
) : NavArgs {
	fun toBundle(): Bundle {
		val bundle = Bundle()
		bundle.putString("nickname", this.nickname)
		bundle.putString("clientId", this.clientId)
		return bundle
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["nickname"] = this.nickname
		result["clientId"] = this.clientId
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): EditDeviceFragmentArgs {
			// Setting the class loader before any read lets the bundle's unparceling resolve this
			// module's classes.
			bundle.classLoader = EditDeviceFragmentArgs::class.java.classLoader
			val __nickname : String?
			if (bundle.containsKey("nickname")) {
				__nickname = bundle.getString("nickname")
				if (__nickname == null) {
					throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
			}
			val __clientId : String?
			if (bundle.containsKey("clientId")) {
				__clientId = bundle.getString("clientId")
				if (__clientId == null) {
					throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
			}
			// Both branches above either assign a non-null value or throw, so the nullable locals
			// smart-cast to String here.
			return EditDeviceFragmentArgs(__nickname, __clientId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				EditDeviceFragmentArgs {
			val __nickname : String?
			if (savedStateHandle.contains("nickname")) {
				__nickname = savedStateHandle["nickname"]
				if (__nickname == null) {
					throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
			}
			val __clientId : String?
			if (savedStateHandle.contains("clientId")) {
				__clientId = savedStateHandle["clientId"]
				if (__clientId == null) {
					throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
			}
			return EditDeviceFragmentArgs(__nickname, __clientId)
		}
	}
}
