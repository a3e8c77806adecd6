/*
 * Stores the id from a winterize response under the winterize selected location key in the given
 * mutable preferences.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.WinterizeResponse
import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

class WinterizeSelectionEdit(
    private val result: Result<WinterizeResponse>
    ) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Callers must pass a success result, because the cast fails for any other result type.
        preferences[WINTERIZE_SELECTED_LOCATION] =
            (result as Result.Success).data.id
    }
}
