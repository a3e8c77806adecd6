/*
 * Declares a Hilt entry point on the application-wide singleton component, so code that Hilt
 * cannot inject into can fetch ready-built dependencies by hand. Hilt generates the
 * implementation. Each accessor returns whatever binding the singleton component holds for its
 * return type. These cover AWS Cognito, Lambda and IoT clients, Firebase Auth and Firestore, the
 * REST and Lambda API service interfaces, local DAOs, executors, a preferences DataStore and
 * remote-config helpers. A caller gets an instance through EntryPointAccessors.fromApplication
 * with this interface's class, then calls only the accessors it needs, in any order.
 */
package com.brasaren.smartwater.dagger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.ActionApiService
import com.brasaren.smartwater.base.api.FloAlertService
import com.brasaren.smartwater.base.api.FloApiService
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.FloFixtureService
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.api.IrrigationApiService
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaLocationApiService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.api.LambdaPresetApiService
import com.brasaren.smartwater.base.api.LambdaProvApiService
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.api.LambdaUsageApiService
import com.brasaren.smartwater.base.api.LambdaUserApiService
import com.brasaren.smartwater.base.api.LocationApiService
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.api.TermsOfUseApiService
import com.brasaren.smartwater.base.api.UsageApiService
import com.brasaren.smartwater.base.api.UserApiServiceV2
import com.brasaren.smartwater.base.api.VakApiServiceNotification
import com.brasaren.smartwater.base.api.WeatherApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.local.LocationDao
import com.brasaren.smartwater.base.data.local.PresetDao
import com.brasaren.smartwater.base.data.local.UserDao
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils

/**
 * Every return type below must have a binding reachable from SingletonComponent, otherwise Hilt
 * fails the build. Whether an accessor hands back one shared instance or a new one per call
 * depends on how that binding is scoped, not on this interface.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DfmModuleDependencies {
    //Amazon cloud service
    fun cognitoUserPool(): CognitoUserPool
    /**
     * Returned as the concrete caching provider type, so the component must bind exactly this
     * class and not only the AWSCredentialsProvider interface.
     */
    fun cognitoCachingCredentialsProvider(): CognitoCachingCredentialsProvider
    fun lambdaInvokerFactory(): LambdaInvokerFactory
    fun iotManager(): AWSIotMqttManager

    //firebase
    fun floFirebaseFirestore(): FirebaseFirestore
    fun floFirebaseAuth(): FirebaseAuth

    //ODL services
    fun registrationApiService(): RegistrationApiService
    fun actionApiService(): ActionApiService
    fun weatherApiService(): WeatherApiService
    fun vakApiServiceNotification(): VakApiServiceNotification
    fun userApiServiceV2(): UserApiServiceV2
    fun locationApiService(): LocationApiService
    fun floApiServiceV2(): FloApiServiceV2
    fun usageApiService(): UsageApiService
    fun irrigationApiService(): IrrigationApiService

    /**
     * Unversioned service type; it resolves to a different binding than floApiServiceV2 above
     * because Dagger matches on the exact type.
     */
    fun floApiService(): FloApiService
    fun floAlertService(): FloAlertService
    fun floFixtureService(): FloFixtureService

    //HYD services
    fun hydApiService(): HydApiService

    //Lambda services
    fun lambdaNabApiService(): LambdaNabApiService
    fun lambdaSessionApiService(): LambdaSessionApiService
    fun lambdaUserApiService(): LambdaUserApiService
    fun lambdaUsageApiService(): LambdaUsageApiService
    fun lambdaLocationApiService(): LambdaLocationApiService
    fun lambdaProvApiService(): LambdaProvApiService
    fun lambdaDeviceOverviewService(): LambdaDeviceOverviewService
    //AWS services
    fun termsOfUseService(): TermsOfUseApiService

    //Local repo
    fun deviceDao(): DeviceDao
    fun appExecutors(): AppExecutors

    /**
     * Requested by its full generic type with no qualifier, so only an unqualified
     * DataStore<Preferences> binding satisfies it; a binding under a qualifier would not.
     */
    fun dataStore() : DataStore<Preferences>
    fun genericNetworkFlow() : GenericNetworkFlow
    fun firebaseRemoteUtil() : FirebaseRemoteConfigUtils
    fun userDao() : UserDao
    fun locationDao() : LocationDao
    fun presetDao() : PresetDao
    /**
     * Method order carries no meaning to Hilt, so this accessor works the same despite sitting
     * among the local-storage entries.
     */
    fun lambdaPresetApiService(): LambdaPresetApiService
}
