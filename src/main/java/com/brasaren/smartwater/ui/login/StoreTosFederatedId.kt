/*
 * Saves a JSON element's string value as the federated id, logging it first.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.JsonElement
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

import timber.log.Timber

internal fun MutablePreferences.storeTosFederatedId(element: JsonElement) {
    Timber.d("getTosStatus():: Storing federatedId: $element")
    // asString throws if the element is a JSON object or null.
    this[FEDERATED_IDENTITY] = element.asString
}
