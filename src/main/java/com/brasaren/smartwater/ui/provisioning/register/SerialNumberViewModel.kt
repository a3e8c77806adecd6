/*
 * Holds the validation state of the serial-number form. The screen calls formDataChanged on each
 * edit and observes formState, which carries either an error string resource or the page-valid
 * flag, never both.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.local.ProvDao
import com.brasaren.smartwater.ui.provisioning.data.ProvFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SerialNumberViewModel @Inject constructor(private val provDao: ProvDao,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider) : ViewModel()
    {
    /**
     * Only this class writes the mutable backing field, and observers see it through the read-only
     * formState.
     */
    private val _form = MutableLiveData<ProvFormState>()
    val formState: LiveData<ProvFormState> = _form

    fun formDataChanged(serialNumber: String) {
        if (!isSerialNumberValid(serialNumber)) {
            _form.value = ProvFormState(serialNumberError = R.string.invalid_serial_number_error)
        } else {
            _form.value = ProvFormState(isPage1Valid = true)
        }
    }

    /**
     * A serial number is valid when it is longer than five characters, with no check on content.
     * For example, "12345" (5 characters) fails and "123456" (6 characters) passes, as does an
     * empty-looking string of six spaces.
     */
    private fun isSerialNumberValid(serialNumber: String): Boolean {
        return if (serialNumber.length <= 5) {
            false
        } else {
            true
        }
    }
}
