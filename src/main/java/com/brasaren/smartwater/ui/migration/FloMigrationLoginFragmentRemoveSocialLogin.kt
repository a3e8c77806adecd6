/*
 * Drops the social login flag from preferences inside a DataStore edit transaction.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.SOCIAL_LOGIN

internal fun MutablePreferences.removeSocialLogin() {
    remove(SOCIAL_LOGIN)
}
