/*
 * Carries the QR help sheet's single required argument, a non-null deviceType string. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the key "deviceType". Both
 * factory methods reject an absent key or a null value with IllegalArgumentException. A value
 * written by toBundle or toSavedStateHandle therefore reads back unchanged.
 */
package com.brasaren.smartwater.ui.provisioning.register.qrcode

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QRCodeHelpBottomModalArgs(
    val deviceType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceType", this.deviceType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceType", this.deviceType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QRCodeHelpBottomModalArgs {
            // Sets this class's loader before any value is unparceled from the bundle.
            bundle.setClassLoader(QRCodeHelpBottomModalArgs::class.java.classLoader)
            val __deviceType : String?
            if (bundle.containsKey("deviceType")) {
                __deviceType = bundle.getString("deviceType")
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return QRCodeHelpBottomModalArgs(__deviceType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QRCodeHelpBottomModalArgs {
            // Unlike fromBundle, this sets no class loader. It reads the value as a nullable
            // String through the handle's generic getter.
            val __deviceType : String?
            if (savedStateHandle.contains("deviceType")) {
                __deviceType = savedStateHandle["deviceType"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return QRCodeHelpBottomModalArgs(__deviceType)
        }
    }
}
