/*
 * Builds UbmViewModel instances for a ViewModelProvider and throws IllegalArgumentException for
 * any other requested class.
 */
package com.brasaren.smartwater.ubm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brasaren.smartwater.base.data.repositories.DeviceRepository

class UbmModelFactory(private val deviceRepository: DeviceRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of UbmViewModel, such as
        // ViewModel itself.
        return if (modelClass.isAssignableFrom(UbmViewModel::class.java)) {
            UbmViewModel() as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
