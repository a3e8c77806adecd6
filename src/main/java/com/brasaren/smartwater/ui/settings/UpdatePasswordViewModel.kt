/*
 * Drives a change-password screen. It checks form input, asks for a reset code and submits the new
 * password with that code, publishing each outcome through LiveData. At start a coroutine loads
 * the federated identity and the stored access token, then sets the refresh flag, which starts the
 * user lookup. Repository calls run on Dispatchers.IO, and their results are assigned back in the
 * viewModelScope coroutine. Code results are exposed through toSingleEvent, while update results
 * are plain LiveData.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.AmazonClientException
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.repositories.RegisterRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.toSingleEvent
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.ui.register.RegisterResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class UpdatePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val registerRepository: RegisterRepository,
    dataStore: DataStore<Preferences>,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    /**
     * The value itself is ignored; setting it is what makes user run its switchMap and load the
     * user.
     */
    private val _refresh = MutableLiveData<Boolean>()

    private val _passwordForm = MutableLiveData<UserFormState>()
    val passwordForm: LiveData<UserFormState> = _passwordForm

    private val _passwordValidation = MutableLiveData<Boolean>()
    val passwordValidation: LiveData<Boolean> = _passwordValidation

    private val _updateResult = MutableLiveData<RegisterResult>()
    val updateResult: LiveData<RegisterResult> = _updateResult

    private val _codeResult = MutableLiveData<RegisterResult>()
    val codeResult = _codeResult.toSingleEvent()

    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> = _federatedIdentity
    private var accessToken: String = ""

    /**
     * The identity and token are assigned before _refresh is set, so the switchMap in user sees
     * them. The !! throws inside this coroutine if getFederatedIdentity returns null.
     */
    init {
        viewModelScope.launch {
            _federatedIdentity.value = getFederatedIdentity()!!
            accessToken = dataStore.getAccessToken() ?: ""
            _refresh.value = true
        }
    }

    /**
     * Nothing loads until _refresh first gets a value, and the lookup runs again whenever _refresh
     * is set. It reads federatedIdentity with !!, so it relies on init having filled that first.
     */
    val user: LiveData<Resource<User>> = _refresh.switchMap { _ ->
        userRepository.get(federatedIdentity.value!!, accessToken)
    }

    /**
     * The form counts as valid only when both passwords pass isValidPassword. For example, a valid
     * current password with an invalid new one gives Form1(false).
     */
    fun passwordDataChanged(currentPassword: String, newPassword: String) {
        if (!currentPassword.isValidPassword() ||
            !newPassword.isValidPassword()
        ) {
            _passwordForm.value = UserFormState(Form1(false))
        } else {
            _passwordForm.value = UserFormState(Form1(true))
        }
    }

    /**
     * postValue lets this be called off the main thread, and observers get the value later.
     */
    fun validateNewPassword(password: String) {
        _passwordValidation.postValue(password.isValidPassword())
    }

    /**
     * Sends the code and the new password. On Success, result.data becomes success; on Error, the
     * exception becomes a string resource id for the screen.
     */
    fun updatePassword(username: String, code: String, password: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                userRepository.updatePassword(username, code, password)
            }

            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _updateResult.value = RegisterResult(
                        success = result.data
                    )
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    _updateResult.value = RegisterResult(
                        errorCode = checkUpdatePasswordError(result.exception)
                    )
                }
            }
        }
    }


    /**
     * The Cognito exceptions are checked before AmazonClientException because they are subclasses
     * of it, so their own messages would never be reached otherwise. A null exception gives
     * unknown_error.
     */
    private fun checkUpdatePasswordError(exception: Exception?): Int {
        return exception?.let {
            when (exception) {
                is LimitExceededException -> R.string.update_password_limit_exceeded_error
                is NotAuthorizedException -> R.string.update_password_error
                is AmazonClientException -> R.string.connection_error
                else -> R.string.update_password_error
            }
        } ?: R.string.unknown_error
    }

    /**
     * Asks for a reset code for username, with empty strings for the other two arguments.
     */
    fun forgotPassword(username: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                registerRepository.forgotPassword(username, "", "")
            }

            when (result) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _codeResult.value = RegisterResult(
                        success = result.data
                    )
                }

                is Result.Error -> {
                    Timber.d("Result.Error")
                    var message: String? = null

                    // An unknown user gets a fixed text. A limit error keeps only its first
                    // sentence, for example "Attempt limit exceeded. Try later" becomes "Attempt
                    // limit exceeded". Any other error uses its localized message, which may be
                    // null.
                    when (result.exception) {
                        is UserNotFoundException ->
                            message = "Username not found"
                        is LimitExceededException ->
                            message = result.exception.localizedMessage?.let {
                                it.substringBefore(".")
                            }
                        else ->
                            message = result.exception.localizedMessage
                    }

                    // Both the text and the original exception are passed on, so the observer can
                    // use either one.
                    _codeResult.value = RegisterResult(
                        error = message,
                        exception = result.exception
                    )
                }
            }
        }
    }
}
