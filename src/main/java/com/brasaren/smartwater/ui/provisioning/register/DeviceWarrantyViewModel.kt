/*
 * Validates a device warranty registration form and publishes the results through two LiveData
 * streams. Each setter computes one error entry and writes it into the shared ProvFormState,
 * copying the current state so errors already recorded for other fields stay, or building a fresh
 * state when none exists yet. A separate Boolean stream drives the continue control and is
 * recomputed only when isValid or isValidZipCode is called. Setters and these checks are
 * independent, so the caller must invoke whichever it needs.
 */
package com.brasaren.smartwater.ui.provisioning.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.extensions.isValidAddress
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidZipCode
import com.brasaren.smartwater.ui.provisioning.data.ProvFormState

class DeviceWarrantyViewModel : ViewModel() {

    /**
     * Holds null until the first setter runs, and no setter resets it to null. Writes use
     * setValue, so callers must be on the main thread.
     */
    private val _form = MutableLiveData<ProvFormState>()
    val formState: LiveData<ProvFormState> = _form
    private val _isEnableContinue = MutableLiveData<Boolean>()
    val isEnableContinue: LiveData<Boolean> = _isEnableContinue


    var name: String? = null
        set(value) {
            // A null value clears the error, while a blank one such as "  " is marked invalid. The
            // check runs on the raw input, before trimming.
            _form.value = _form.value?.copy(
                fullNameError = if (value != null && value.isBlank()) "Invalid" else null
            ) ?: ProvFormState(
                fullNameError = if (value != null && value.isBlank()) "Invalid" else null
            )
            // The trimmed value is stored only after the form update, so name reads "Ann" for the
            // input " Ann ".
            field = value?.trim()
        }

    var email: String? = null
        set(value) {
            _form.value = _form.value?.copy(
                emailAddressError = if (value != null && !value.isValidEmail()) "Invalid" else null
            ) ?: ProvFormState(
                emailAddressError = if (value != null && !value.isValidEmail()) "Invalid" else null
            )
            field = value?.trim()
        }

    var purchaseDate: String? = null
        set(value) {
            _form.value = _form.value?.copy(
                purchaseDateError = if (value != null && value.isBlank()) "Invalid" else null
            ) ?: ProvFormState(
                purchaseDateError = if (value != null && value.isBlank()) "Invalid" else null
            )
            field = value?.trim()
        }

    fun setZipCode(zipCode: String, country: String) {
        // The lambda is true only for codes longer than three characters: "123" gives false and
        // "12345" gives true. How that result is used is decided by isValidZipCode.
        _form.value = _form.value?.copy(
            zipCodeError = if (zipCode.isValidZipCode(country) {
                    zipCode.length > 3
                }) null else "Invalid"
        ) ?: ProvFormState(
            zipCodeError = if (zipCode.isValidZipCode(country) {
                    zipCode.length > 3
                }) null else "Invalid"
        )
    }

    fun setStreet(street: String) {
        _form.value = _form.value?.copy(
            streetError = if (street.isValidAddress()) null else "Invalid"
        ) ?: ProvFormState(
            streetError = if (street.isValidAddress()) null else "Invalid"
        )
    }

    fun setCity(city: String) {
        _form.value = _form.value?.copy(
            cityError = if (city.isValidAddress()) null else "Invalid"
        ) ?: ProvFormState(
            cityError = if (city.isValidAddress()) null else "Invalid"
        )
    }

    fun setState(state: String) {
        _form.value = _form.value?.copy(
            stateError = if (state.isValidAddress()) null else "Invalid"
        ) ?: ProvFormState(
            stateError = if (state.isValidAddress()) null else "Invalid"
        )
    }

    fun isValid(street: String, city: String, state: String, zipCode: String,
                country: String = "") {
        // With the default empty country, the zip format check is skipped, so any four non-empty
        // strings enable continue.
        _isEnableContinue.value =
            street.isNotEmpty() && city.isNotEmpty() &&
                    state.isNotEmpty() && zipCode.isNotEmpty() &&
                    if (country.isNotEmpty()) zipCode.isValidZipCode(country) else true
    }

    fun isValidZipCode(zipCode: String) {
        // Only emptiness is checked here, so "1" already enables continue.
        _isEnableContinue.value = zipCode.isNotEmpty()
    }

    var birthYear: String? = null
        set(value) {
            _form.value = _form.value?.copy(
                birthYearError = if (!isBirthYearValid(value ?: "")) "Invalid" else null
            ) ?: ProvFormState(
                birthYearError = if (!isBirthYearValid(value ?: "")) "Invalid" else null
            )
            field = value?.trim()
        }

    private fun isBirthYearValid(birthYear: String): Boolean {
        // Only length counts: "1990" and "abcd" pass, while "199" fails.
        return birthYear.length == 4
    }
    // Device launch date in epoch milliseconds
    private val moenLaunchDate = 1569959477367
    companion object TimeHelper {
        fun getTimeNow(): Long {
            return System.currentTimeMillis()
        }
    }

    fun isDateBeforeDeviceLaunchDate() : Boolean {
        // True once the current wall-clock time reaches the stored timestamp, and false before it.
        return getTimeNow() >= moenLaunchDate

    }
}
