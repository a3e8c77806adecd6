/*
 * Stores the given winterize flag under WINTERIZE_SELECTED_VALUE in a preferences edit block,
 * replacing any earlier value.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_VALUE

internal class WinterizeSelectedEdit(private val isWinterize: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[WINTERIZE_SELECTED_VALUE] = isWinterize
    }
}
