/*
 * Publishes a Boolean form state that is true only when both name and security type are non-empty;
 * for example, ("Home", "") gives false.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NetworkListViewModel : ViewModel() {

    private val _form = MutableLiveData<Boolean>()
    val formState: LiveData<Boolean> = _form

    fun formDataChanged(name: String, secType: String) {
        // Uses setValue, which LiveData allows only on the main thread.
        _form.value = validate(name, secType)
    }

    private fun validate(name: String, secType: String) = name.isNotEmpty() && secType.isNotEmpty()
}
