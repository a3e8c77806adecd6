/*
 * On each emission, puts the new value in the triple's second slot and re-reads the model's access
 * token (default empty) and refresh flag (default false).
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

internal class DevicesAccessTokenObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean>>,
    private val model: SettingsViewModel
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        data.value = Triple(model._accessToken.value ?: "", p1, model._refresh.value ?: false)
    }
}
