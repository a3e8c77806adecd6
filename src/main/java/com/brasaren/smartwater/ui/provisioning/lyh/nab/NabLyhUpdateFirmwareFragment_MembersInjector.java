/*
 * Fills the MQTT manager and Cognito caching credentials provider fields of a
 * NabLyhUpdateFirmwareFragment from two providers stored at construction. Unlike the test sensor
 * injector, it sets no DataStore.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NabLyhUpdateFirmwareFragment_MembersInjector implements MembersInjector<NabLyhUpdateFirmwareFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public NabLyhUpdateFirmwareFragment_MembersInjector(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<NabLyhUpdateFirmwareFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new NabLyhUpdateFirmwareFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider);
  }

  @Override
  public void injectMembers(NabLyhUpdateFirmwareFragment instance) {
    // The MQTT manager is set before the credentials provider. Each injection asks both providers
    // again and overwrites the earlier values.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  /**
   * The static setters assign the fields directly, so a caller can set one field without building
   * this class.
   */
  public static void injectMqttManager(NabLyhUpdateFirmwareFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  /**
   * Assigns the credentials field directly in the same way. A null argument is stored as it is.
   */
  public static void injectCognitoCachingCredentialsProvider(
      NabLyhUpdateFirmwareFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
