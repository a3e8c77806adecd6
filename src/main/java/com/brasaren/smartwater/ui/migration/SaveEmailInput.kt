/*
 * Preferences edit step that stores the email field's text under EMAIL, reading the fragment's
 * binding only when the step runs.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.ui.register.EMAIL

class SaveEmailInput(private val fragment: FloMigrationLoginFragment) :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[EMAIL] = fragment.binding.inputEmail.text.toString()
    }
}
