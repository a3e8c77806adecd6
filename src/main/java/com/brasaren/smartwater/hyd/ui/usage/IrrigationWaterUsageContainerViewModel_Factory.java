/*
 * Builds IrrigationWaterUsageContainerViewModel for Dagger from five providers: two usage
 * repositories of distinct types from separate packages, a preferences DataStore, a Cognito
 * caching credentials provider and the hyd device repository. get() resolves every provider at
 * call time and passes the values, in constructor order, to newInstance, which is the only place
 * the constructor is called. Nothing is cached here, so each get() builds a new view model.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IrrigationWaterUsageContainerViewModel_Factory implements Factory<IrrigationWaterUsageContainerViewModel> {
  private final Provider<UsageRepository> usageRepositoryProvider;

  /**
   * This type shares the simple name of the imported UsageRepository but comes from the base
   * package, hence the fully qualified name. Because the two types differ, swapping the two
   * repository providers would not compile.
   */
  private final Provider<com.brasaren.smartwater.base.data.repositories.UsageRepository> lambdaUsageRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  public IrrigationWaterUsageContainerViewModel_Factory(
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<com.brasaren.smartwater.base.data.repositories.UsageRepository> lambdaUsageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider) {
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.lambdaUsageRepositoryProvider = lambdaUsageRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
  }

  @Override
  public IrrigationWaterUsageContainerViewModel get() {
    // Argument order must match newInstance's parameters. The providers are read left to right, so
    // one that throws stops the later ones from being asked.
    return newInstance(usageRepositoryProvider.get(), lambdaUsageRepositoryProvider.get(), dataStoreProvider.get(), cognitoCachingCredentialsProvider.get(), hydDeviceRepositoryProvider.get());
  }

  public static IrrigationWaterUsageContainerViewModel_Factory create(
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<com.brasaren.smartwater.base.data.repositories.UsageRepository> lambdaUsageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider) {
    return new IrrigationWaterUsageContainerViewModel_Factory(usageRepositoryProvider, lambdaUsageRepositoryProvider, dataStoreProvider, cognitoCachingCredentialsProvider, hydDeviceRepositoryProvider);
  }

  /**
   * Static, so the view model can be built from plain values without any providers.
   */
  public static IrrigationWaterUsageContainerViewModel newInstance(
      UsageRepository usageRepository,
      com.brasaren.smartwater.base.data.repositories.UsageRepository lambdaUsageRepository,
      DataStore<Preferences> dataStore, CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      HydDeviceRepository hydDeviceRepository) {
    return new IrrigationWaterUsageContainerViewModel(usageRepository, lambdaUsageRepository, dataStore, cognitoCachingCredentialsProvider, hydDeviceRepository);
  }
}
