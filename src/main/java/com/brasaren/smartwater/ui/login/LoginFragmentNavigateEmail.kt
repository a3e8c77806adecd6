/*
 * Writes the username field's current text into the preferences edit under EMAIL, replacing any
 * earlier value.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.ui.register.EMAIL

internal fun MutablePreferences.saveEmail(fragment: LoginFragment) {
    set(EMAIL, fragment.binding.inputUsername.text.toString())
}
