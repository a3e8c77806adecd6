/*
 * Removes the ID_TOKEN entry, declared in this package, from a preferences edit.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.removeIdToken() {
    remove(ID_TOKEN)
}
