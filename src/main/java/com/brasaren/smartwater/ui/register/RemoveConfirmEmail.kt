/*
 * Deletes the EMAIL entry from mutable preferences, and an absent key leaves them unchanged.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.removeConfirmEmail() {
    remove(EMAIL)
}
