/*
 * Creates MainViewModel instances from nine Providers, one for each constructor argument:
 * repositories for main, user, location, device, terms of use and FloRepository data, a
 * RegistrationApiService, a preferences DataStore and a Cognito caching credentials provider. The
 * constructor or create only stores the providers. get resolves all nine and passes them to
 * newInstance, which calls the MainViewModel constructor. newInstance can also be called directly
 * when the caller already holds the dependencies.
 */
package com.brasaren.smartwater.ui;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.api.RegistrationApiService;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.MainRepository;
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // The providers are kept unresolved, so nothing is obtained until get runs. The field order
  // matches the MainViewModel constructor's parameter order.
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<TermsOfUseRepository> termsOfUseRepositoryProvider;

  private final Provider<RegistrationApiService> registrationApiServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  // Unlike the other fields, this one has no Provider suffix in its name, but it still holds a
  // Provider and is resolved in get like the rest.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TermsOfUseRepository> termsOfUseRepositoryProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.termsOfUseRepositoryProvider = termsOfUseRepositoryProvider;
    this.registrationApiServiceProvider = registrationApiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  // Every call resolves all nine providers again and returns a new MainViewModel; whether the
  // repositories inside are shared between view models depends on how each provider is bound.
  // Providers are read in declaration order, so a failure in one means the later ones are never
  // asked.
  @Override
  public MainViewModel get() {
    return newInstance(mainRepositoryProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), deviceRepositoryProvider.get(), termsOfUseRepositoryProvider.get(), registrationApiServiceProvider.get(), dataStoreProvider.get(), floRepositoryProvider.get(), cognitoCachingCredentialsProvider.get());
  }

  // No argument is checked for null, so a null provider shows up only when get dereferences it.
  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TermsOfUseRepository> termsOfUseRepositoryProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, userRepositoryProvider, locationRepositoryProvider, deviceRepositoryProvider, termsOfUseRepositoryProvider, registrationApiServiceProvider, dataStoreProvider, floRepositoryProvider, cognitoCachingCredentialsProvider);
  }

  // Arguments pass through unchanged in the order of the MainViewModel constructor. Adding or
  // reordering a constructor parameter therefore means changing this signature, create, the
  // constructor and get together.
  public static MainViewModel newInstance(MainRepository mainRepository,
      UserRepository userRepository, LocationRepository locationRepository,
      DeviceRepository deviceRepository, TermsOfUseRepository termsOfUseRepository,
      RegistrationApiService registrationApiService, DataStore<Preferences> dataStore,
      FloRepository floRepository, CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    return new MainViewModel(mainRepository, userRepository, locationRepository, deviceRepository, termsOfUseRepository, registrationApiService, dataStore, floRepository, cognitoCachingCredentialsProvider);
  }
}
