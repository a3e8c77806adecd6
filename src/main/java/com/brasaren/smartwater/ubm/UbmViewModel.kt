/*
 * Holds a client id that setClientId writes through a private MutableLiveData and observers read
 * through the read-only clientId.
 */
package com.brasaren.smartwater.ubm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UbmViewModel : ViewModel() {
    private val _clientId = MutableLiveData<String>()
    val clientId: LiveData<String> get() = _clientId

    fun setClientId(clientId: String) {
        _clientId.value = clientId
    }

}
