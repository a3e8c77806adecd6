/*
 * Removes the access token entry from a preferences edit, doing nothing if it is absent.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN

internal fun MutablePreferences.removeAccessToken() {
    remove(ACCESS_TOKEN)
}
