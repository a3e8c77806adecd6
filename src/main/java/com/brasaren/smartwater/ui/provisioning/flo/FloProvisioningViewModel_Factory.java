/*
 * Creates FloProvisioningViewModel instances from seven providers: four repositories, a
 * preferences DataStore and two provisioning helpers (SWSProvisioningHelper and
 * SWDProvisioningHelper). The constructor and create only store the providers. get() resolves all
 * seven at call time and passes them in constructor order to newInstance, which calls the view
 * model constructor. No instance is cached here, so each get() produces a new view model, while
 * the repositories and helpers it receives may be shared objects if their providers are scoped.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloProvRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWDProvisioningHelper;
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWSProvisioningHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloProvisioningViewModel_Factory implements Factory<FloProvisioningViewModel> {
  /**
   * Provider for FloProvRepository. It feeds the first constructor argument and is not to be
   * confused with the FloRepository provider below.
   */
  private final Provider<FloProvRepository> repositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  /**
   * Provider for the LocationRepository. It supplies the third constructor argument.
   */
  private final Provider<LocationRepository> moenLocationRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Provider for the SWSProvisioningHelper. It supplies the sixth constructor argument, before the
   * SWD helper.
   */
  private final Provider<SWSProvisioningHelper> swsProvisioningProvider;

  private final Provider<SWDProvisioningHelper> swdProvisioningProvider;

  /**
   * Stores the providers unresolved. No dependency is created until get() is called.
   */
  public FloProvisioningViewModel_Factory(Provider<FloProvRepository> repositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<LocationRepository> moenLocationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SWSProvisioningHelper> swsProvisioningProvider,
      Provider<SWDProvisioningHelper> swdProvisioningProvider) {
    this.repositoryProvider = repositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.moenLocationRepositoryProvider = moenLocationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.swsProvisioningProvider = swsProvisioningProvider;
    this.swdProvisioningProvider = swdProvisioningProvider;
  }

  @Override
  public FloProvisioningViewModel get() {
    // The seven get() calls run left to right. If one throws, the providers called before it have
    // already produced their objects, but no view model is built.
    return newInstance(repositoryProvider.get(), floRepositoryProvider.get(), moenLocationRepositoryProvider.get(), dataStoreProvider.get(), deviceRepositoryProvider.get(), swsProvisioningProvider.get(), swdProvisioningProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static FloProvisioningViewModel_Factory create(
      Provider<FloProvRepository> repositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<LocationRepository> moenLocationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SWSProvisioningHelper> swsProvisioningProvider,
      Provider<SWDProvisioningHelper> swdProvisioningProvider) {
    return new FloProvisioningViewModel_Factory(repositoryProvider, floRepositoryProvider, moenLocationRepositoryProvider, dataStoreProvider, deviceRepositoryProvider, swsProvisioningProvider, swdProvisioningProvider);
  }

  /**
   * Builds a view model straight from already resolved dependencies, so callers holding the
   * objects can skip the providers.
   */
  public static FloProvisioningViewModel newInstance(FloProvRepository repository,
      FloRepository floRepository, LocationRepository moenLocationRepository,
      DataStore<Preferences> dataStore, DeviceRepository deviceRepository,
      SWSProvisioningHelper swsProvisioning, SWDProvisioningHelper swdProvisioning) {
    // The arguments must line up with the FloProvisioningViewModel constructor. The seven
    // parameter types all differ, so a mismatch after a constructor change fails to compile rather
    // than miswiring silently.
    return new FloProvisioningViewModel(repository, floRepository, moenLocationRepository, dataStore, deviceRepository, swsProvisioning, swdProvisioning);
  }
}
