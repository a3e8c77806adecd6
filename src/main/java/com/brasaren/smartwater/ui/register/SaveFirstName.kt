/*
 * Copies the form's first name into the preferences being edited, and throws if it is null.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

suspend fun RegisterViewModel.saveFirstName(preferences: MutablePreferences) {
    preferences[FIRST_NAME] = _fields.firstName!!
}
