/*
 * On each emission, puts the new value (empty if null) first in the triple and re-reads the
 * model's selected location id and refresh flag (default false).
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

internal class DevicesLocationObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean>>,
    private val model: SettingsViewModel
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        data.value = Triple(p1 ?: "", model._selectedLocationId.value, model._refresh.value ?: false)
    }
}
