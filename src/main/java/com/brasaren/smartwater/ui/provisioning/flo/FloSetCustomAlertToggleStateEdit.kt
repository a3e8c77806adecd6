package com.brasaren.smartwater.ui.provisioning.flo

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SWD_CUSTOM_ALERT_ENABLED

/**
 * Sets the value of the custom alerts enabled toggle
 *
 * @param isChecked (Boolean) - custom alert enabled or disabled
 * @param preferences (MutablePreferences) - value to modify
 */
internal fun setCustomAlertToggleStateEdit(
    isChecked: Boolean,
    preferences: MutablePreferences
) {
    // Only changes the passed preferences; they are saved when the enclosing edit block finishes.
    preferences[SWD_CUSTOM_ALERT_ENABLED] = isChecked
}
