/*
 * Fills six fields of a NabFragment: a Cognito user pool, a Cognito caching credentials provider,
 * app executors, a Lambda device overview service, a device DAO and a preferences DataStore. One
 * Provider per field is held from construction. injectMembers reads each provider once and passes
 * the value to a static setter that writes the fragment's field directly. Because the setters
 * assign fields on the instance, those fields must be non-private and reachable from this package.
 * No value is checked, so whatever a provider returns, including null, lands in the field.
 */
package com.brasaren.smartwater.nab;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NabFragment_MembersInjector implements MembersInjector<NabFragment> {
  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  /**
   * Unlike its siblings, this field lacks the Provider suffix in its name. It still holds a
   * Provider that yields the credentials provider, not the credentials provider itself.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Parameters are stored as given, with no null checks. A null provider only fails later, when
   * injectMembers calls get on it.
   */
  public NabFragment_MembersInjector(Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. Its parameter order matches the
   * order in which injectMembers assigns the fields.
   */
  public static MembersInjector<NabFragment> create(
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NabFragment_MembersInjector(cognitoUserPoolProvider, cognitoCachingCredentialsProvider, appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  /**
   * The six fields are assigned in declaration order. If one provider's get throws, the fields set
   * before it are already written and the later ones stay unset.
   */
  @Override
  public void injectMembers(NabFragment instance) {
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectCognitoUserPool(NabFragment instance, CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  /**
   * Both the field and the parameter use the Cognito credentials type, so the value assigned here
   * is the object obtained from the Provider, not the Provider wrapper.
   */
  public static void injectCognitoCachingCredentialsProvider(NabFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectAppExecutors(NabFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(NabFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(NabFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(NabFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
