/*
 * Holds this screen's single boolean argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both forms use the key "shouldShowGoogleAssistant". Both readers fall back to
 * false when the key is absent. Only the SavedStateHandle reader can meet a key that is present
 * but holds null, and it rejects that case with an IllegalArgumentException.
 */
package com.brasaren.smartwater.ui.provisioning.assistants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectSmartHomeFragmentArgs(
  val shouldShowGoogleAssistant: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldShowGoogleAssistant", this.shouldShowGoogleAssistant)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["shouldShowGoogleAssistant"] = this.shouldShowGoogleAssistant
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectSmartHomeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = ConnectSmartHomeFragmentArgs::class.java.classLoader
      val __shouldShowGoogleAssistant : Boolean
      if (bundle.containsKey("shouldShowGoogleAssistant")) {
        __shouldShowGoogleAssistant = bundle.getBoolean("shouldShowGoogleAssistant")
      } else {
        __shouldShowGoogleAssistant = false
      }
      return ConnectSmartHomeFragmentArgs(__shouldShowGoogleAssistant)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectSmartHomeFragmentArgs {
      val __shouldShowGoogleAssistant : Boolean?
      if (savedStateHandle.contains("shouldShowGoogleAssistant")) {
        // A SavedStateHandle can store an explicit null under the key, which a primitive boolean
        // argument cannot represent.
        __shouldShowGoogleAssistant = savedStateHandle["shouldShowGoogleAssistant"]
        if (__shouldShowGoogleAssistant == null) {
          throw IllegalArgumentException("Argument \"shouldShowGoogleAssistant\" of type boolean does not support null values")
        }
      } else {
        __shouldShowGoogleAssistant = false
      }
      return ConnectSmartHomeFragmentArgs(__shouldShowGoogleAssistant)
    }
  }
}
