package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidPassword

class MigrationViewModel : ViewModel() {

    private val _loginForm = MutableLiveData<MigrationFormState>()
    val loginFormState: LiveData<MigrationFormState> = _loginForm

    /**
     * Checks run in order email, then password, then terms, so each call reports at most one
     * error.
     */
    fun migrationFloLoginDataChanged(email: String, password: String, termsAccepted: Boolean) {
        if (!email.isValidEmail()) {
            _loginForm.value = MigrationFormState(usernameError = R.string.invalid_username)
        } else if (!password.isValidPassword()) {
            _loginForm.value = MigrationFormState(passwordError = R.string.invalid_password)
        } else if (termsAccepted) {
            // Reached only with a valid email and password, so the terms checkbox alone decides
            // validity.
            _loginForm.value = MigrationFormState(isDataValid = true)
        } else {
            _loginForm.value = MigrationFormState(isDataValid = false)
        }
    }

    fun migrate(email: String, password: String) {
    }
}
