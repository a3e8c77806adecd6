/*
 * Publishes each ShadowRequest passed to request through _request; because value is assigned
 * directly, request must run on the main thread.
 */
package com.brasaren.smartwater.vak.ui.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.remote.ShadowRequest

class LiveControlViewModel : ViewModel() {
    val _request = MutableLiveData<ShadowRequest>()

    fun request(request: ShadowRequest) {
        _request.value = request
    }
}
