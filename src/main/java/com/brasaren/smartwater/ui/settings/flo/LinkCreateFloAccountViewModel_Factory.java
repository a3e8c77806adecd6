/*
 * Builds LinkCreateFloAccountViewModel instances for Dagger from seven dependency providers. The
 * providers are stored at construction, and none is queried until get runs, so building the
 * factory never creates a dependency. Each get call asks every provider for one value, in
 * constructor order, and hands the values to newInstance, which calls the view model constructor.
 * Every call therefore yields a new view model. Whether the dependencies themselves are shared
 * depends on how each provider is scoped.
 */
package com.brasaren.smartwater.ui.settings.flo;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.api.RegistrationApiService;
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository;
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The seven provider fields are final and set only in the constructor, so one factory always
 * resolves from the same sources.
 */
public final class LinkCreateFloAccountViewModel_Factory implements Factory<LinkCreateFloAccountViewModel> {
  private final Provider<FloLinkingRepository> floLinkingRepositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FloByMoenRepository> floByMoenRepositoryProvider;

  private final Provider<RegistrationApiService> registrationApiServiceProvider;

  public LinkCreateFloAccountViewModel_Factory(
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider) {
    this.floLinkingRepositoryProvider = floLinkingRepositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.floByMoenRepositoryProvider = floByMoenRepositoryProvider;
    this.registrationApiServiceProvider = registrationApiServiceProvider;
  }

  @Override
  public LinkCreateFloAccountViewModel get() {
    // Java evaluates these arguments left to right, so if any provider's get throws, the exception
    // propagates before the constructor runs and the providers after it are not queried.
    return newInstance(floLinkingRepositoryProvider.get(), floRepositoryProvider.get(), locationRepositoryProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get(), floByMoenRepositoryProvider.get(), registrationApiServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks on the providers, so a
   * null provider fails only later, when get dereferences it.
   */
  public static LinkCreateFloAccountViewModel_Factory create(
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider) {
    return new LinkCreateFloAccountViewModel_Factory(floLinkingRepositoryProvider, floRepositoryProvider, locationRepositoryProvider, dataStoreProvider, userRepositoryProvider, floByMoenRepositoryProvider, registrationApiServiceProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without the
   * providers. Because all seven parameter types differ, passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public static LinkCreateFloAccountViewModel newInstance(FloLinkingRepository floLinkingRepository,
      FloRepository floRepository, LocationRepository locationRepository, DataStore<Preferences> dataStore,
      UserRepository userRepository, FloByMoenRepository floByMoenRepository, RegistrationApiService registrationApiService) {
    return new LinkCreateFloAccountViewModel(floLinkingRepository, floRepository, locationRepository, dataStore, userRepository, floByMoenRepository, registrationApiService);
  }
}
