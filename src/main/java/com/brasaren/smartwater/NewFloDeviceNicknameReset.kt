/*
 * Resets the new device nickname by writing an empty string to the data store on the IO
 * dispatcher, and returns the preferences as they stand after that edit.
 */
package com.brasaren.smartwater

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.base.extensions.NEW_FLO_DEVICE_NICKNAME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewFloDeviceNicknameReset(
    private val activity: MainActivity
) {
    suspend fun reset(): Preferences {
        return withContext(Dispatchers.IO) {
            activity.dataStore.edit {
                it[NEW_FLO_DEVICE_NICKNAME] = ""
            }
        }
    }
}
