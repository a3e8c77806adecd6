/*
 * Sets the SOCIAL_LOGIN flag on a MutablePreferences. Use it within dataStore.edit, which supplies
 * the mutable preferences.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SOCIAL_LOGIN

suspend fun MutablePreferences.setSocialLogin(isSocialLogin: Boolean) {
    set(SOCIAL_LOGIN, isSocialLogin)
}
