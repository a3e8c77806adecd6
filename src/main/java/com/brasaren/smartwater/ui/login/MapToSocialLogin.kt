/*
 * Maps a preferences stream to the stored SOCIAL_LOGIN value, emitting null whenever that key has
 * not been set.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.Preferences

import com.brasaren.smartwater.base.extensions.SOCIAL_LOGIN

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.mapToSocialLogin() =
    this.map { preferences ->
        preferences[SOCIAL_LOGIN]
    }
