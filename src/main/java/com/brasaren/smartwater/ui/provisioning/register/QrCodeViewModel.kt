package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QrCodeViewModel : ViewModel() {
    private val _torch = MutableLiveData(false)
    private val _deviceType = MutableLiveData<String>()

    val torch: LiveData<Boolean> get() = _torch

    val deviceType: LiveData<String> get() = _deviceType

    fun toggleTorch() {
        // postValue applies later, so two toggles before it lands both negate the same value.
        _torch.value?.let { _torch.postValue(!it) }
    }

    fun setDeviceType(deviceType: String) {
        _deviceType.value = deviceType
    }
}
