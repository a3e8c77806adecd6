/*
 * Removes the refresh token from a preferences edit; an absent key is left as is.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN

internal fun MutablePreferences.removeRefreshToken() {
    remove(REFRESH_TOKEN)
}
