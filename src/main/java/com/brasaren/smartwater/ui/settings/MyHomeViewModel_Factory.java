/*
 * Builds MyHomeViewModel instances for Dagger from eight providers: the Cognito credentials
 * provider, the user, location, device, FloLinkingRepository, FloRepository and voice assistant
 * repositories, and a preferences DataStore. The constructor only stores the providers; get()
 * resolves all eight on each call and passes them to newInstance, which calls the view model
 * constructor. create is the static entry used to wire the factory, and newInstance lets callers
 * pass ready objects instead of providers.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;
import com.brasaren.smartwater.base.data.repositories.VoiceAssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHomeViewModel_Factory implements Factory<MyHomeViewModel> {
  // Despite its name, this field is a Provider that yields the CognitoCachingCredentialsProvider,
  // not the credentials provider itself.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<FloLinkingRepository> floLinkingRepositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Named assistantRepositoryProvider but typed for VoiceAssistantRepository; it feeds the last
  // constructor argument.
  private final Provider<VoiceAssistantRepository> assistantRepositoryProvider;

  // Providers are stored unresolved, so no dependency is created until get() runs.
  public MyHomeViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<VoiceAssistantRepository> assistantRepositoryProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.floLinkingRepositoryProvider = floLinkingRepositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public MyHomeViewModel get() {
    // Every call resolves all eight providers anew and builds a new view model; whether instances
    // are shared follows each provider's scoping, and a provider that throws aborts the build.
    return newInstance(cognitoCachingCredentialsProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), deviceRepositoryProvider.get(), floLinkingRepositoryProvider.get(), floRepositoryProvider.get(), dataStoreProvider.get(), assistantRepositoryProvider.get());
  }

  public static MyHomeViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<VoiceAssistantRepository> assistantRepositoryProvider) {
    return new MyHomeViewModel_Factory(cognitoCachingCredentialsProvider, userRepositoryProvider, locationRepositoryProvider, deviceRepositoryProvider, floLinkingRepositoryProvider, floRepositoryProvider, dataStoreProvider, assistantRepositoryProvider);
  }

  public static MyHomeViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      UserRepository userRepository, LocationRepository locationRepository,
      DeviceRepository deviceRepository, FloLinkingRepository floLinkingRepository,
      FloRepository floRepository, DataStore<Preferences> dataStore,
      VoiceAssistantRepository assistantRepository) {
    // Argument order mirrors the MyHomeViewModel constructor; since the eight parameter types all
    // differ, a mismatch fails to compile rather than silently swapping values.
    return new MyHomeViewModel(cognitoCachingCredentialsProvider, userRepository, locationRepository, deviceRepository, floLinkingRepository, floRepository, dataStore, assistantRepository);
  }
}
