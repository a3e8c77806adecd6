package com.brasaren.smartwater.auth

import com.brasaren.smartwater.base.data.repositories.CognitoRepository
import com.brasaren.smartwater.base.data.repositories.LoginRepository
import com.brasaren.smartwater.base.data.repositories.RegisterRepository
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository
import com.brasaren.smartwater.base.hilt.ApiModule
import com.brasaren.smartwater.base.hilt.AppModule
import com.brasaren.smartwater.base.hilt.CognitoApiModule
import com.brasaren.smartwater.base.hilt.RegistrationModule
import com.brasaren.smartwater.base.hilt.RetrofitModule
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.ui.login.ForgotPasswordViewModel
import com.brasaren.smartwater.ui.login.LoginViewModel
import com.brasaren.smartwater.ui.login.MoenTermsViewModel
import com.brasaren.smartwater.ui.register.RegisterViewModel
import com.brasaren.smartwater.utils.CredentialsUtil
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment

/** The sign-in screens' view models, built through the app's Hilt module functions as its graph wires them. */
class AuthGraph {
    private val context = RuntimeEnvironment.getApplication()
    val dataStore = AppModule.provideDataStore(context)
    private val prefs = AppModule.provideSharedPreferences(context)
    private val http = RetrofitModule.provideOkHttpClient()
    private val registrationApi =
        RegistrationModule().provideRegistrationApiService(RetrofitModule.provideRegistrationRetrofit(http))
    private val userPool = AppModule.provideUserPool(context)
    private val credentials = AppModule.provideCredentialsProvider(context)
    private val termsApi = ApiModule.provideTermsOfUseApiService(
        RetrofitModule.provideMoenIoTRetrofit(
            RetrofitModule.provideAuthorizedMoenOkHttpClient(
                MoenInterceptor(dataStore), MoenAuthenticator(dataStore, registrationApi)
            )
        )
    )
    private val registerRepository = RegisterRepository(
        userPool, credentials, registrationApi,
        ApiModule.provideFloApiService(RetrofitModule.provideFloRetrofit(http))
    )
    private val cognitoRepository = CognitoRepository(credentials)
    private val termsRepository =
        TermsOfUseRepository(termsApi, dataStore, credentials, AppModule.provideGenericNetworkFlow(context))

    fun register() = RegisterViewModel(registerRepository, dataStore, prefs, cognitoRepository)

    fun forgotPassword() = ForgotPasswordViewModel(registerRepository)

    fun terms() = MoenTermsViewModel(termsRepository)

    /** The sign-in calls do not touch the local user table (the Room database is not built yet). */
    private val noUserTable = Proxy.newProxyInstance(UserDao::class.java.classLoader, arrayOf(UserDao::class.java)) { _, m, _ ->
        error("UserDao.${m.name} called")
    } as UserDao

    fun login() = LoginViewModel(
        LoginRepository(
            userPool, credentials, AppModule.provideAppExecutors(),
            noUserTable,
            ApiModule.provideLambdaAuthApiService(RetrofitModule.provideLambdaRetrofit(http)),
            CognitoApiModule().provideCognitoUserApiService(RetrofitModule.provideCognitoRetrofit(http)),
            registrationApi, termsApi
        ),
        dataStore, CredentialsUtil(dataStore, prefs, cognitoRepository), termsRepository
    )
}
