/*
 * On each emission, puts the new refresh flag third in the triple and re-reads the access token
 * (default empty) and the selected location id, which may stay null.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

internal class DevicesRefreshObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean>>,
    private val model: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        data.value = Triple(model._accessToken.value ?: "", model._selectedLocationId.value, refresh)
    }
}
