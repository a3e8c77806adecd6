package com.brasaren.smartwater.ui.home

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

/**
 * When the access token changes, emits a new (token, selected location, request) triple,
 * using an empty token when none is given.
 * @see [com.brasaren.smartwater.ui.home.HomeViewModel.floDevices] for more details.
 */
class DevicesAccessTokenObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean?>>,
    private val model: HomeViewModel
) : (String?) -> Unit {
    override fun invoke(accessToken: String?) {
        // A null token becomes an empty string and a missing request flag becomes false.
        data.value = Triple(accessToken ?: "", model._selectedLocationId.value, model._request.value ?: false)
    }
}
