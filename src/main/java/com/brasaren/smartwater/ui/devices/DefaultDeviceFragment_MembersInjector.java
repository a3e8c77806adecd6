/*
 * Fills a DefaultDeviceFragment's injectable fields with an AWS IoT MQTT manager and a Cognito
 * caching credentials provider. create wraps two Providers. injectMembers pulls one value from
 * each Provider and hands it to the matching static setter, which writes straight into the
 * fragment's field. Either static setter can also be called on its own to set just one field.
 */
package com.brasaren.smartwater.ui.devices;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultDeviceFragment_MembersInjector implements MembersInjector<DefaultDeviceFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public DefaultDeviceFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<DefaultDeviceFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new DefaultDeviceFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider);
  }

  @Override
  public void injectMembers(DefaultDeviceFragment instance) {
    // Each Provider is asked anew on every injection, so whether the fragment gets a shared or a
    // fresh instance depends on how that Provider is scoped. The MQTT manager is always assigned
    // before the credentials provider.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  public static void injectMqttManager(DefaultDeviceFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(DefaultDeviceFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
