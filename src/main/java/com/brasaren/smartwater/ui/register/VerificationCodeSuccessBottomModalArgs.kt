/*
 * Carries the single required "email" argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "email". Both reading methods throw IllegalArgumentException when
 * the key is missing or holds null, because the value is non-null and has no default.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerificationCodeSuccessBottomModalArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  /**
   * Uses the same single key as toBundle, so each form reads back through its matching from
   * method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationCodeSuccessBottomModalArgs {
      bundle.classLoader = VerificationCodeSuccessBottomModalArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return VerificationCodeSuccessBottomModalArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerificationCodeSuccessBottomModalArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return VerificationCodeSuccessBottomModalArgs(__email)
    }
  }
}
