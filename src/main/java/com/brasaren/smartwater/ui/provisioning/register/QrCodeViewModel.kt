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
        // The value is set at once, so each toggle negates the latest value.
        _torch.value?.let { _torch.value = !it }
    }

    fun setDeviceType(deviceType: String) {
        _deviceType.value = deviceType
    }
}
