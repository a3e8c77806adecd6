/*
 * Checks the migration sign-in form and passes a valid account to the existing login flow. Each
 * call to migrationFloLoginDataChanged publishes one new MigrationFormState on loginFormState for
 * the screen to observe. Once the form is valid, migrate hands the account to
 * LoginViewModel.login.
 */
package com.brasaren.smartwater.ui.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.ui.login.LoginViewModel

class MigrationViewModel : ViewModel() {

    private val _loginForm = MutableLiveData<MigrationFormState>()
    val loginFormState: LiveData<MigrationFormState> = _loginForm

    /**
     * Checks run in order and stop at the first failure, so at most one error id is set: a bad
     * email hides a bad password. When both pass, termsAccepted alone decides isDataValid.
     */
    fun migrationFloLoginDataChanged(email: String, password: String, termsAccepted: Boolean) {
        if (!email.isValidEmail()) {
            _loginForm.value = MigrationFormState(usernameError = R.string.invalid_username)
        } else if (!password.isValidPassword()) {
            _loginForm.value = MigrationFormState(passwordError = R.string.invalid_password)
        } else if (termsAccepted) {
            _loginForm.value = MigrationFormState(isDataValid = true)
        } else {
            _loginForm.value = MigrationFormState(isDataValid = false)
        }
    }

    /** Signs the typed account in through the app's own sign-in; [loginViewModel]'s loginResponse carries the outcome. */
    fun migrate(email: String, password: String, loginViewModel: LoginViewModel) {
        // The email is lowercased and trimmed before sign-in, while the password is passed exactly
        // as typed.
        loginViewModel.login(email.lowercase().trim(), password, null, null)
    }
}
