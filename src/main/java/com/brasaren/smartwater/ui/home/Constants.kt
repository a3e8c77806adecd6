package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_VALUE

/**
 * DataStore keys and winterize values used by the home screen.
 */
object Constants {
    val ACCESS_TOKEN = com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
    val SELECTED_LOCATION = com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

    /** The same stored flag WinterizeSelectedEdit writes. */
    val IS_WINTERIZE_STATUS_WINTERIZE = WINTERIZE_SELECTED_VALUE
    val IS_WINTERIZE_STATUS_WINTERIZING = booleanPreferencesKey("IS_WINTERIZE_STATUS_WINTERIZING")
    val IS_WINTERIZE_STATUS_ACTION_ID = stringPreferencesKey("IS_WINTERIZE_STATUS_ACTION_ID")

    /** Lowercase, because checkWinterizeStatus matches it against a lowercased routine. */
    const val WINTERIZE_STATUS_WINTERIZE = "winterize"
    const val STATUS_ERROR = "error"
    const val STATUS_RUNNING = "running"

    /** Wait between two winterize status polls, in milliseconds. */
    const val API_CALL_DELAY = 1000L
}
