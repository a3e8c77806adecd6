/*
 * Carries the four arguments of the preset dialog and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "title", "clientId", "preset" and "isHandlelessFaucet". Each
 * writer pairs with the matching reader, so the keys must match on both sides. The readers reject
 * a missing or null title or preset and default clientId to null and isHandlelessFaucet to false.
 * Preset is stored as Parcelable when its class implements Parcelable, otherwise as Serializable;
 * if it implements neither, every conversion throws UnsupportedOperationException.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.Preset
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Only title and preset are required; the defaults match what the readers use when a key is
 * absent.
 */
data class MoenPresetDialogFragmentArgs(
    val title: String,
    val preset: Preset,
    val clientId: String? = null,
    val isHandlelessFaucet: Boolean = false,
) : NavArgs {
    /**
     * Always writes all four keys, including a null clientId, so fromBundle finds the key and
     * reads null back.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("title", this@MoenPresetDialogFragmentArgs.title)
            putString("clientId", this@MoenPresetDialogFragmentArgs.clientId)
            // The test is on Preset's class, not the instance, so it gives the same result on
            // every call; Parcelable wins when Preset implements both.
            if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
                putParcelable("preset", this@MoenPresetDialogFragmentArgs.preset as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
                putSerializable("preset", this@MoenPresetDialogFragmentArgs.preset as Serializable)
            } else {
                throw UnsupportedOperationException(Preset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isHandlelessFaucet", this@MoenPresetDialogFragmentArgs.isHandlelessFaucet)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("title", this@MoenPresetDialogFragmentArgs.title)
            set("clientId", this@MoenPresetDialogFragmentArgs.clientId)
            if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
                set("preset", this@MoenPresetDialogFragmentArgs.preset as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
                set("preset", this@MoenPresetDialogFragmentArgs.preset as Serializable)
            } else {
                throw UnsupportedOperationException(Preset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            set("isHandlelessFaucet", this@MoenPresetDialogFragmentArgs.isHandlelessFaucet)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoenPresetDialogFragmentArgs {
            // Set before any read so the stored preset can be unmarshalled with the classes this
            // code's own loader can find.
            bundle.classLoader = MoenPresetDialogFragmentArgs::class.java.classLoader
            // Presence and nullness are checked separately: a missing key and a key holding null
            // fail with different messages.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title =
                bundle.getString("title")?.let {
                    it
                } ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // A missing key and a stored null both give a null clientId.
            val clientId =
                if (bundle.containsKey("clientId")) {
                    bundle.getString("clientId")?.let {
                        it
                    }
                } else {
                    null
                }
            if (!bundle.containsKey("preset")) {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            // Checked again here so a bundle cannot be read for a Preset type that could never
            // have been written.
            if (!Parcelable::class.java.isAssignableFrom(Preset::class.java) &&
                !Serializable::class.java.isAssignableFrom(Preset::class.java)
            ) {
                throw UnsupportedOperationException(Preset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val preset =
                bundle["preset"]?.let {
                    it as Preset?
                } ?: throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
            val isHandlelessFaucet =
                if (bundle.containsKey("isHandlelessFaucet")) bundle.getBoolean("isHandlelessFaucet") else false
            return MoenPresetDialogFragmentArgs(title, preset, clientId, isHandlelessFaucet)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoenPresetDialogFragmentArgs {
            // Uses the same keys, order and error messages as fromBundle, but reads typed values
            // from the handle.
            if (!savedStateHandle.contains("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title =
                savedStateHandle.get<String>("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            val clientId =
                if (savedStateHandle.contains("clientId")) {
                    savedStateHandle.get<String>("clientId")
                } else {
                    null
                }
            if (!savedStateHandle.contains("preset")) {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Preset::class.java) &&
                !Serializable::class.java.isAssignableFrom(Preset::class.java)
            ) {
                throw UnsupportedOperationException(Preset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val preset =
                savedStateHandle.get<Preset>("preset")
                    ?: throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
            val isHandlelessFaucet: Boolean
            // Unlike the Bundle path, the handle can hold a null Boolean, so a present but null
            // value is rejected instead of becoming false.
            if (savedStateHandle.contains("isHandlelessFaucet")) {
                isHandlelessFaucet = savedStateHandle.get<Boolean>("isHandlelessFaucet") ?: throw IllegalArgumentException("Argument \"isHandlelessFaucet\" of type boolean does not support null values")
            } else {
                isHandlelessFaucet = false
            }
            return MoenPresetDialogFragmentArgs(title, preset, clientId, isHandlelessFaucet)
        }
    }
}
