/*
 * Copies the form's last name into the preferences being edited, and throws if it is null.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

suspend fun RegisterViewModel.saveLastName(preferences: MutablePreferences) {
    preferences[LAST_NAME] = _fields.lastName!!
}
