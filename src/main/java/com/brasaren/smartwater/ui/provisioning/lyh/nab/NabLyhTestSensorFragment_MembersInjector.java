/*
 * Fills three fields of a NabLyhTestSensorFragment from providers stored at construction: an AWS
 * IoT MQTT manager, a Cognito caching credentials provider and a preferences DataStore.
 * injectMembers asks each provider once per call and passes the value to a matching static setter.
 * The setters can also be called on their own to set a single field.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NabLyhTestSensorFragment_MembersInjector implements MembersInjector<NabLyhTestSensorFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NabLyhTestSensorFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<NabLyhTestSensorFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NabLyhTestSensorFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(NabLyhTestSensorFragment instance) {
    // Fields are set in this order: MQTT manager, credentials provider, DataStore. If a provider
    // throws, the fields already set stay set and the later ones keep their previous values.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writes the fragment's package-visible mqttManager field with no null check, so a null argument
   * leaves the field null.
   */
  public static void injectMqttManager(NabLyhTestSensorFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(NabLyhTestSensorFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectDataStore(NabLyhTestSensorFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
