/*
 * Fills three fields of a TemperatureMqttFragment after the fragment is created: the credentials
 * provider, the MQTT manager and the data store. injectMembers asks each provider for one value
 * per call and assigns it through the matching public static helper, in that order. A provider
 * that throws stops the sequence and leaves the remaining fields unset.
 */
package com.brasaren.smartwater.ui.temperature;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are final and fixed at construction, and nothing is resolved until injectMembers runs.
 */
public final class TemperatureMqttFragment_MembersInjector implements MembersInjector<TemperatureMqttFragment> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TemperatureMqttFragment_MembersInjector(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<TemperatureMqttFragment> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TemperatureMqttFragment_MembersInjector(cognitoCachingCredentialsProvider, mqttManagerProvider, dataStoreProvider);
  }

  /**
   * Calling this again on the same fragment overwrites all three fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(TemperatureMqttFragment instance) {
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectMqttManager(instance, mqttManagerProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectCognitoCachingCredentialsProvider(TemperatureMqttFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Stores the manager reference as given, with no null check, and the other two helpers behave
   * the same way. Each writes the fragment field directly, so these fields must stay visible
   * within this package.
   */
  public static void injectMqttManager(TemperatureMqttFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectDataStore(TemperatureMqttFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
