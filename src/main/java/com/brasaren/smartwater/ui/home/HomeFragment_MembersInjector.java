/*
 * Sets a HomeFragment's MQTT manager and Cognito caching credentials provider fields. create
 * stores two Providers. injectMembers fetches one value from each Provider and passes it to the
 * matching static setter, which assigns the field directly.
 */
package com.brasaren.smartwater.ui.home;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public HomeFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new HomeFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Assigns the MQTT manager before the credentials provider. Both Providers are queried on
    // every injection, so repeated calls may hand over new instances unless the Providers are
    // scoped.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  /**
   * Static, so a single field can be set without a Provider.
   */
  public static void injectMqttManager(HomeFragment instance, AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(HomeFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
