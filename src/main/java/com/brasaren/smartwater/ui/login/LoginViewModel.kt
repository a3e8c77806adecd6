package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Renaming this key string would orphan tokens already saved under it.
 */
val ID_TOKEN = stringPreferencesKey("ID_TOKEN")
