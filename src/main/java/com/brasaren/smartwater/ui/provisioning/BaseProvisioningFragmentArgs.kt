/*
 * Carries the arguments of a provisioning destination and converts them to and from a Bundle or a
 * SavedStateHandle under the same four string keys. Only deviceType is required: reading it from
 * either source throws IllegalArgumentException when the key is absent or holds null. clientId and
 * nickname fall back to null and isComingFromReconnect to false. Each to/from pair must keep the
 * key strings identical, or values written on one side read back as defaults or throw on the
 * other.
 */
package com.brasaren.smartwater.ui.provisioning

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BaseProvisioningFragmentArgs(
    val deviceType: String,
    val clientId: String? = null,
    val nickname: String? = null,
    val isComingFromReconnect: Boolean = false
) : NavArgs {

    /**
     * Every key is written, null strings included, so fromBundle finds all four keys present.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("deviceType", this.deviceType)
        __outBundle.putString("clientId", this.clientId)
        __outBundle.putString("nickname", this.nickname)
        __outBundle.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("deviceType", this.deviceType)
        __outSavedStateHandle.set("clientId", this.clientId)
        __outSavedStateHandle.set("nickname", this.nickname)
        __outSavedStateHandle.set("isComingFromReconnect", this.isComingFromReconnect)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaseProvisioningFragmentArgs {
            // The class loader is set before any read so the bundle's contents are loaded with
            // this app's classes.
            bundle.classLoader = BaseProvisioningFragmentArgs::class.java.classLoader
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // Optional strings read back as null both when the key is missing and when it holds
            // null.
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                __clientId = null
            }
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
            } else {
                __nickname = null
            }
            val __isComingFromReconnect : Boolean
            // getBoolean cannot yield null, so a present key always gives a real value and only a
            // missing key gets the false default.
            if (bundle.containsKey("isComingFromReconnect")) {
                __isComingFromReconnect = bundle.getBoolean("isComingFromReconnect")
            } else {
                __isComingFromReconnect = false
            }
            return BaseProvisioningFragmentArgs(__deviceType, __clientId, __nickname, __isComingFromReconnect)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseProvisioningFragmentArgs {
            // Mirrors fromBundle, but reads typed values by key without setting a class loader.
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
            } else {
                __clientId = null
            }
            val __nickname : String?
            if (savedStateHandle.contains("nickname")) {
                __nickname = savedStateHandle["nickname"]
            } else {
                __nickname = null
            }
            // Unlike the Bundle path, a handle can store null under this key, so the value is read
            // as nullable. For example, a key set to null throws, while a missing key gives false.
            val __isComingFromReconnect : Boolean?
            if (savedStateHandle.contains("isComingFromReconnect")) {
                __isComingFromReconnect = savedStateHandle["isComingFromReconnect"]
                if (__isComingFromReconnect == null) {
                    throw IllegalArgumentException("Argument \"isComingFromReconnect\" of type boolean does not support null values")
                }
            } else {
                __isComingFromReconnect = false
            }
            // At this point deviceType and isComingFromReconnect have passed their null checks, so
            // they fit the constructor's non-null parameters.
            return BaseProvisioningFragmentArgs(__deviceType, __clientId, __nickname, __isComingFromReconnect)
        }
    }
}
