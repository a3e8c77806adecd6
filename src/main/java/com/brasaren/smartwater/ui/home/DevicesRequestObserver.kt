package com.brasaren.smartwater.ui.home

import androidx.lifecycle.MediatorLiveData

import kotlin.Triple

/**
 * When a devices refresh request changes, emits a new (token, location, request) triple.
 * [HomeViewModel.floDevices] for more details.
 */
class DevicesRequestObserver(
    private val data: MediatorLiveData<Triple<String, String?, Boolean?>>,
    private val model: HomeViewModel
) : (Boolean?) -> Unit {
    override fun invoke(request: Boolean?) {
        // Unlike the other two observers, the request is passed on as given, so it can be null
        // here.
        data.value = Triple(model._accessToken.value ?: "", model._selectedLocationId.value, request)
    }
}
