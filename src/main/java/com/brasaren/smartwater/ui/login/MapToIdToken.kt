/*
 * Maps a preferences stream to the stored ID_TOKEN value, emitting null when unset.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.mapToIdToken() =
    this.map { preferences ->
        preferences[ID_TOKEN]
    }
