package com.brasaren.smartwater.ui.home

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

/**
 * When the selected location changes, emits a new (token, location, request) triple.
 * @see [com.brasaren.smartwater.ui.home.HomeViewModel.floDevices] for more details.
 */
class DevicesLocationObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean?>>,
    private val model: HomeViewModel
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        // The location id is passed on as given, even null, while the token defaults to empty and
        // the request to false.
        data.value = Triple(model._accessToken.value ?: "", id, model._request.value ?: false)
    }
}
