/*
 * Builds the registration, forgot-password and terms view models from the same provider functions
 * the app's Hilt modules use, without creating a Hilt component. register and forgotPassword share
 * one RegisterRepository, and with it one OkHttp client and one credentials provider. terms builds
 * its own authorized client over a DataStore, with an interceptor and an authenticator that both
 * read that store.
 */
package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.data.repositories.CognitoRepository
import com.brasaren.smartwater.base.data.repositories.RegisterRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.AppModule
import com.brasaren.smartwater.base.hilt.RegistrationModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.ui.login.ForgotPasswordViewModel
import com.brasaren.smartwater.ui.login.MoenTermsViewModel
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.ui.register.RegisterViewModel
import org.robolectric.RuntimeEnvironment

/** The registration, password and terms view models, built through the app's Hilt module functions as its graph wires them. */
class AuthGraph {
    private val context = RuntimeEnvironment.getApplication()
    private val http = RetrofitModule.provideOkHttpClient()
    private val credentials = AppModule.provideCredentialsProvider(context)
    /**
     * The same repository instance backs register() and forgotPassword().
     */
    private val registerRepository = RegisterRepository(
        AppModule.provideUserPool(context), credentials,
        RegistrationModule().provideRegistrationApiService(RetrofitModule.provideRegistrationRetrofit(http)),
        ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(http))
    )

    /**
     * Each call builds a new view model around the shared repository.
     */
    fun register() = RegisterViewModel(
        registerRepository, AppModule.provideDataStore(context), AppModule.provideSharedPreferences(context),
        CognitoRepository(credentials)
    )

    fun forgotPassword() = ForgotPasswordViewModel(registerRepository)

    fun terms(): MoenTermsViewModel {
        val dataStore = AppModule.provideDataStore(context)
        val registrationApi = RegistrationModule().provideRegistrationApiService(RetrofitModule.provideRegistrationRetrofit(http))
        // The interceptor and the authenticator both take the same dataStore.
        val termsApi = ApiModule.provideTermsOfUseApiService(RetrofitModule.provideMoenIoTRetrofit(
            RetrofitModule.provideAuthorizedMoenOkHttpClient(MoenInterceptor(dataStore), MoenAuthenticator(dataStore, registrationApi))
        ))
        return MoenTermsViewModel(TermsOfUseRepository(termsApi, dataStore, credentials, AppModule.provideGenericNetworkFlow(context)))
    }
}
