/*
 * Carries the single "assistant" navigation argument for the unlinking screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "assistant". Both readers follow the same
 * rule: a missing key gives the default "google", and a key present with a null value throws.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoiceAssistantUnlinkingFragmentArgs(
    val assistant: String = "google"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("assistant", this.assistant)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("assistant", this.assistant)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoiceAssistantUnlinkingFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(VoiceAssistantUnlinkingFragmentArgs::class.java.getClassLoader())
            val assistant: String?
            if (bundle.containsKey("assistant")) {
                assistant = bundle.getString("assistant")
                if (assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, an empty Bundle yields assistant = "google".
                assistant = "google"
            }
            return VoiceAssistantUnlinkingFragmentArgs(assistant)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoiceAssistantUnlinkingFragmentArgs {
            val assistant: String?
            if (savedStateHandle.contains("assistant")) {
                assistant = savedStateHandle.get<String?>("assistant")
                if (assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value")
                }
            } else {
                assistant = "google"
            }
            return VoiceAssistantUnlinkingFragmentArgs(assistant)
        }
    }
}
