/*
 * Carries the five values a voice assistant confirmation screen is opened with and converts them
 * to and from a Bundle or a SavedStateHandle. The write methods, toBundle and toSavedStateHandle,
 * store each property under a key spelled exactly like the property. The read methods, fromBundle
 * and fromSavedStateHandle, look up those same keys, so renaming a key on one side breaks the
 * round trip. Every argument is required and has no default. Reading throws
 * IllegalArgumentException as soon as a key is missing or a string key maps to null, checking
 * header, title, body, isError and helpUrl in that order.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property is non-null and has no default, so a caller must supply all five values when
 * navigating to this screen.
 */
data class VoiceAssistantConfirmationFragmentArgs(
    val header: String,
    val title: String,
    val body: String,
    val isError: Boolean,
    val helpUrl: String

) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        // A new Bundle is created on each call, so changing the returned Bundle does not affect
        // this instance.
        val result = Bundle()
        result.putString("header", this.header)
        result.putString("title", this.title)
        result.putString("body", this.body)
        // This is stored as a primitive boolean, which is why fromBundle only checks that the key
        // is present and not whether the value is null.
        result.putBoolean("isError", this.isError)
        result.putString("helpUrl", this.helpUrl)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        // The values go under the same keys as in toBundle, so fromSavedStateHandle can read back
        // what this writes.
        val result = SavedStateHandle()
        result["header"] = this.header
        result["title"] = this.title
        result["body"] = this.body
        result["isError"] = this.isError
        result["helpUrl"] = this.helpUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoiceAssistantConfirmationFragmentArgs {
            // The class loader is set before any read, so unparceling uses the loader that loaded
            // this class.
            bundle.setClassLoader(VoiceAssistantConfirmationFragmentArgs::class.java.classLoader)
            val __header : String?
            if (bundle.containsKey("header")) {
                __header = bundle.getString("header")
                // A key that is present but holds null fails with its own message, so the two
                // failure cases can be told apart.
                if (__header == null) {
                    throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }

            val __isError : Boolean
            if (bundle.containsKey("isError")) {
                // getBoolean never returns null, and it falls back to false if the stored value is
                // not a boolean.
                __isError = bundle.getBoolean("isError")
            } else {
                throw IllegalArgumentException("Required argument \"isError\" is missing and does not have an android:defaultValue")
            }

            val __helpUrl : String?
            if (bundle.containsKey("helpUrl")) {
                __helpUrl = bundle.getString("helpUrl")
                if (__helpUrl == null) {
                    throw IllegalArgumentException("Argument \"helpUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpUrl\" is missing and does not have an android:defaultValue")
            }

            return VoiceAssistantConfirmationFragmentArgs(__header, __title, __body, __isError, __helpUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VoiceAssistantConfirmationFragmentArgs {
            // Unlike the Bundle path, every value here is fetched with the untyped index operator
            // and then typed by the variable it is assigned to.
            val __header : String?
            if (savedStateHandle.contains("header")) {
                __header = savedStateHandle["header"]
                if (__header == null) {
                    throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable, unlike in fromBundle, because a SavedStateHandle can hold null
            // under a present key, which is then rejected below.
            val __isError : Boolean?
            if (savedStateHandle.contains("isError")) {
                __isError = savedStateHandle["isError"]
                if (__isError == null) {
                    throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isError\" is missing and does not have an android:defaultValue")
            }

            val __helpUrl : String?
            if (savedStateHandle.contains("helpUrl")) {
                __helpUrl = savedStateHandle["helpUrl"]
                if (__helpUrl == null) {
                    throw IllegalArgumentException("Argument \"helpUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpUrl\" is missing and does not have an android:defaultValue")
            }
            // The arguments follow the constructor's declared order: header, title, body, isError,
            // helpUrl.
            return VoiceAssistantConfirmationFragmentArgs(__header, __title, __body, __isError, __helpUrl)
        }
    }
}
