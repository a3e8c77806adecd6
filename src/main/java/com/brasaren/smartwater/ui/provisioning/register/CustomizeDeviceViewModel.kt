/*
 * Holds the customize screen's form state as LiveData, so observers see a read-only view of a
 * private mutable holder.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.ui.provisioning.data.ProvFormState

class CustomizeDeviceViewModel: ViewModel() {

    private val _form = MutableLiveData<ProvFormState>()
    val formState: LiveData<ProvFormState> = _form

    var nicknameError: String? = null
        set(value) {
            // Copies the current state, or a default ProvFormState when none exists yet, so other
            // fields keep their values; assigning value must happen on the main thread.
            _form.value = (_form.value ?: ProvFormState()).copy(nicknameError = value)
            field = value
        }
}
