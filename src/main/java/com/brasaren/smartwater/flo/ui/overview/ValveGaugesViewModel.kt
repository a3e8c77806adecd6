/*
 * Turns a MAC address into a LiveData stream of area-temperature UI state for the valve gauges.
 * Calling setMacAddress feeds the address into switchMap, which starts a repository flow for it
 * and maps each NetworkResult to a state holding the temperature, a loading flag or an error
 * message.
 */
package com.brasaren.smartwater.flo.ui.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.repositories.FloRepository
import javax.inject.Inject

class ValveGaugesViewModel @Inject constructor(private val floRepository: FloRepository) :
    ViewModel() {
    private val _macAddress = MutableLiveData<String>()
    /**
     * Nothing is emitted until an address is set; each value set drops the previous source and
     * collects a fresh getAreaTemp flow for the new address.
     */
    val uiState: LiveData<ValveGaugesAreaTempUiState> =
        _macAddress.switchMap { macAddress ->
            floRepository.getAreaTemp(macAddress).asLiveData().map { result ->
                when (result) {
                    is NetworkResult.Success -> ValveGaugesAreaTempUiState(
                        tempF = result.data
                    )

                    is NetworkResult.Loading -> ValveGaugesAreaTempUiState(isLoading = true)
                    is NetworkResult.Error -> ValveGaugesAreaTempUiState(errorMessage = result.errorMessage)
                }
            }
        }


    fun setMacAddress(macAddress: String) {
        _macAddress.value = macAddress
    }

}
