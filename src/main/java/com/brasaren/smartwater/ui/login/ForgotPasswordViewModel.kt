/*
 * Drives a password-reset screen: it checks the typed email, new password and six-character code,
 * and calls the register repository to request, confirm or reset a password. Each input check
 * writes a LiveData field at once. Each repository call runs on Dispatchers.IO inside
 * viewModelScope, and its Result is written back into a LiveData field after withContext returns.
 * forgotPassword and confirmPassword both write _codeResult, so an observer cannot tell their
 * outcomes apart by field alone. form1DataChanged and form3DataChanged each replace _registerForm
 * with a new RegisterFormState holding only their own form's state.
 */
package com.brasaren.smartwater.ui.login

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.toErrorBody
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordRequest
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordResult
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordRequest
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordResult
import com.brasaren.smartwater.base.data.repositories.RegisterRepository
import com.brasaren.smartwater.base.extensions.toSingleEvent
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.ui.register.Form1
import com.brasaren.smartwater.ui.register.Form3
import com.brasaren.smartwater.ui.register.RegisterFormState
import com.brasaren.smartwater.ui.register.RegisterResult

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(private val registerRepository: RegisterRepository) :
    ViewModel() {

    /**************
     * Live Data
     */

    private val _usernameValidation = MutableLiveData<Int?>()
    /**
     * Holds a string resource id describing why the username is rejected, or null once it passes
     * isUserNameValid.
     */
    val usernameValidation: LiveData<Int?> = _usernameValidation

    private val _codeResult = MutableLiveData<RegisterResult>()
    /**
     * Receives results from both forgotPassword and confirmPassword, so the value seen is from
     * whichever call finished last.
     */
    val codeResult: LiveData<RegisterResult> = _codeResult.toSingleEvent()

    private val _registerForm = MutableLiveData<RegisterFormState>()
    val registerFormState: LiveData<RegisterFormState> = _registerForm

    private val _passwordValidation = MutableLiveData<Boolean>()
    val passwordValidation: LiveData<Boolean> = _passwordValidation

    private val _resetPasswordResult = MutableLiveData<ResetPasswordResult>()
    val resetPasswordResult: LiveData<ResetPasswordResult> = _resetPasswordResult.toSingleEvent()

    private val _floResetPasswordResult = MutableLiveData<FloForgotPasswordResult>()
    val floResetPasswordResult: LiveData<FloForgotPasswordResult> = _floResetPasswordResult.toSingleEvent()

    /**
     * Blank input or anything not matching the email pattern sets invalid_username; a valid
     * address clears the error by writing null.
     */
    fun userNameChanged(username: String) {
        if (!isUserNameValid(username)) {
            _usernameValidation.value = R.string.invalid_username
        } else {
            _usernameValidation.value = null
        }
    }

    /**
     * Only called from passwordChanged; it passes no error resource ids, only the validity flag
     * from isValidPassword.
     */
    private fun form1DataChanged(password: String) {
        if (password.isValidPassword()) {
            //Data correct
            _registerForm.value = RegisterFormState(
                form1State = Form1(
                    null,
                    null,
                    true
                )
            )
        } else {
            //Data incorrect
            _registerForm.value = RegisterFormState(
                form1State = Form1(null, null, false)
            )
        }
    }

    /**
     * For example "12345" has length 5, so the state carries incorrect_code_please_try_again and
     * false; "123456" gives no message and true.
     */
    fun form3DataChanged(code: String) {
        if (isCodeValid(code)) {
            _registerForm.value = RegisterFormState(form3State = Form3(null, true))
        } else {
            _registerForm.value = RegisterFormState(
                form3State = Form3(
                    R.string.incorrect_code_please_try_again,
                    false
                )
            )
        }
    }

    /***************
     * Private Methods
     */
    private fun isUserNameValid(username: String): Boolean {
        return when {
            username.isBlank() -> {
                return false
            }
            else -> {
                Patterns.EMAIL_ADDRESS.matcher(username).matches()
            }
        }
    }

    private fun isCodeValid(code: String): Boolean {
        // Only the length is counted, so "abcdef" passes as well as "123456".
        return code.length == 6
    }

    /**
     * Writes the plain boolean and then rebuilds the form state, so both observers see the same
     * validity for the same password.
     */
    fun passwordChanged(password: String) {
        _passwordValidation.value = password.isValidPassword()
        form1DataChanged(password)
    }

    /**
     * code and password may be null and go into the request unchanged, unlike forgotPassword,
     * which turns them into empty strings.
     */
    fun resetForgotPassword(username: String, code: String?, password: String?) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    registerRepository.resetForgotPassword(
                        ResetPasswordRequest(username, code, password)
                    )
                }
            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _resetPasswordResult.value =
                        ResetPasswordResult(result.data, null)
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    // The error is turned into a body whose error text and code are copied into
                    // the result along with the body itself.
                    val errorCode = result.toErrorBody()
                    _resetPasswordResult.value =
                        ResetPasswordResult(null, errorCode.error, errorCode, errorCode.code)
                    Timber.tag("ForgotPasswordViewModel").e("error Message: %s", errorCode.error)
                }
            }
        }
    }

    /**
     * A null code or password becomes an empty string through orEmpty before the repository call.
     */
    fun forgotPassword(username: String, code: String?, password: String?, isResend: Boolean = false) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    registerRepository.forgotPassword(username, code.orEmpty(), password.orEmpty())
                }
            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    // With isResend true a success writes nothing, so the screen does not advance;
                    // an error is still written either way.
                    if (!isResend)
                        _codeResult.value =
                            RegisterResult(success = result.data)
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    _codeResult.value =
                        RegisterResult(
                            errorCode = checkError(result.exception),
                            exception = result.exception
                        )
                }
            }
        }
    }

    /**
     * Maps an exception to a string resource id, falling back to unknown_error for null or
     * unmatched exceptions, since is checks fail on null. The Cognito service exceptions are
     * tested before AmazonClientException because in the AWS SDK service exceptions are subclasses
     * of it; moved below, they would all map to connection_error.
     */
    private fun checkError(exception: Exception?): Int {
        var error: Int = R.string.unknown_error
        when (exception) {
            is UserNotFoundException ->
                error = R.string.username_incorrect
            is CodeMismatchException ->
                error = R.string.code_incorrect
            is LimitExceededException ->
                error = R.string.update_password_limit_exceeded_error
            is AmazonClientException ->
                error = R.string.connection_error
        }
        return error
    }

    /**
     * Unlike forgotPassword, an error here also carries the exception's localized message next to
     * the mapped resource id.
     */
    fun confirmPassword(username: String, code: String, password: String) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    registerRepository.confirmPassword(
                        username, code, password
                    )
                }
            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _codeResult.value =
                        RegisterResult(success = result.data)
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    _codeResult.value = RegisterResult(
                        error = result.exception.localizedMessage,
                        errorCode = checkError(result.exception),
                        exception = result.exception
                    )
                }
            }
        }
    }

    /**
     * Success does not carry repository data: it writes true with a null message, while an error
     * writes false with the parsed error body and its code.
     */
    fun floForgotPassword(email: String) {
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    registerRepository.floForgotPassword(FloForgotPasswordRequest(email))
                }
            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _floResetPasswordResult.value = FloForgotPasswordResult(true, null)
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    val errorCode = result.toErrorBody()
                    _floResetPasswordResult.value =
                        FloForgotPasswordResult(
                            false,
                            errorCode.error,
                            errorCode,
                            errorCode.code
                        )
                    Timber.tag("ForgotPasswordViewModel").e("error Message: %s", errorCode.error)
                }
            }
        }

    }


}
