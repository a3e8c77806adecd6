/*
 * Removes the federated identity entry from a preferences edit, doing nothing if it is absent.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

internal fun MutablePreferences.removeFederatedIdentity() {
    remove(FEDERATED_IDENTITY)
}
