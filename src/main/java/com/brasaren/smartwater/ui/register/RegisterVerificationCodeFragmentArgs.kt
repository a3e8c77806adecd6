/*
 * Holds the eight navigation arguments of the verification-code screen and converts them to and
 * from a Bundle or a SavedStateHandle, using the same string keys in both directions. toBundle and
 * toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields back,
 * throwing IllegalArgumentException when a required key is absent, and filling in defaults for
 * reset and resend (false) and loggedIn (true). Renaming a key means changing all four methods,
 * because a writer and its reader must agree on every key.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * firstName, lastName, email and password may be null, but their keys are still required when
 * reading. title must be non-null. The three flags have defaults.
 */
data class RegisterVerificationCodeFragmentArgs(
  public val firstName: String?,
  public val lastName: String?,
  public val email: String?,
  public val password: String?,
  public val title: String,
  public val reset: Boolean = false,
  public val resend: Boolean = false,
  public val loggedIn: Boolean = true
) : NavArgs {
  /**
   * Writes every field, null strings included, so that fromBundle finds each required key even
   * when its value is null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstName", this.firstName)
    result.putString("lastName", this.lastName)
    result.putString("email", this.email)
    result.putString("password", this.password)
    result.putBoolean("reset", this.reset)
    result.putBoolean("resend", this.resend)
    result.putString("title", this.title)
    result.putBoolean("loggedIn", this.loggedIn)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read back the handle built here.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("firstName", this.firstName)
    result.set("lastName", this.lastName)
    result.set("email", this.email)
    result.set("password", this.password)
    result.set("reset", this.reset)
    result.set("resend", this.resend)
    result.set("title", this.title)
    result.set("loggedIn", this.loggedIn)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterVerificationCodeFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(RegisterVerificationCodeFragmentArgs::class.java.classLoader)
      // Only the key's presence is required. A key that holds null gives a null firstName rather
      // than an error, and lastName, email and password below follow the same rule.
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (bundle.containsKey("lastName")) {
        __lastName = bundle.getString("lastName")
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __reset : Boolean
      // If reset and resend are absent they become false. For example, a bundle with only the five
      // string keys yields reset=false, resend=false and loggedIn=true.
      if (bundle.containsKey("reset")) {
        __reset = bundle.getBoolean("reset")
      } else {
        __reset = false
      }
      val __resend : Boolean
      if (bundle.containsKey("resend")) {
        __resend = bundle.getBoolean("resend")
      } else {
        __resend = false
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // Unlike the other strings, title must be non-null. A present key that holds null throws
        // instead of producing a null title.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __loggedIn : Boolean
      if (bundle.containsKey("loggedIn")) {
        __loggedIn = bundle.getBoolean("loggedIn")
      } else {
        // loggedIn is the only flag whose default is true, which matches the constructor default.
        __loggedIn = true
      }
      // The constructor order differs from the read order: title comes fifth, before the flags.
      // Positional arguments must therefore follow the declaration order, not the order of the
      // keys.
      return RegisterVerificationCodeFragmentArgs(__firstName, __lastName, __email, __password,
          __title, __reset, __resend, __loggedIn)
    }

    /**
     * Mirrors fromBundle, but values come back as nullable types, so each boolean is read as
     * Boolean? and checked for null.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegisterVerificationCodeFragmentArgs {
      val __firstName : String?
      if (savedStateHandle.contains("firstName")) {
        __firstName = savedStateHandle["firstName"]
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (savedStateHandle.contains("lastName")) {
        __lastName = savedStateHandle["lastName"]
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle["password"]
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __reset : Boolean?
      if (savedStateHandle.contains("reset")) {
        __reset = savedStateHandle["reset"]
        // A present reset key that holds null throws, because the field is a non-null Boolean. An
        // absent key falls back to false. resend and loggedIn below use the same pattern.
        if (__reset == null) {
          throw IllegalArgumentException("Argument \"reset\" of type boolean does not support null values")
        }
      } else {
        __reset = false
      }
      val __resend : Boolean?
      if (savedStateHandle.contains("resend")) {
        __resend = savedStateHandle["resend"]
        if (__resend == null) {
          throw IllegalArgumentException("Argument \"resend\" of type boolean does not support null values")
        }
      } else {
        __resend = false
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        // title gets the same non-null check as in fromBundle: a stored null throws rather than
        // reaching the non-null property.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __loggedIn : Boolean?
      if (savedStateHandle.contains("loggedIn")) {
        __loggedIn = savedStateHandle["loggedIn"]
        if (__loggedIn == null) {
          throw IllegalArgumentException("Argument \"loggedIn\" of type boolean does not support null values")
        }
      } else {
        __loggedIn = true
      }
      return RegisterVerificationCodeFragmentArgs(__firstName, __lastName, __email, __password,
          __title, __reset, __resend, __loggedIn)
    }
  }
}
