/*
 * Writes an AWSIotMqttManager and a CognitoCachingCredentialsProvider into the matching fields of
 * an AlertsCenterFragment. A constructed injector resolves its two Providers inside injectMembers.
 * The public static setters let a component assign values it obtained elsewhere without going
 * through Providers.
 */
package com.brasaren.smartwater.ui.alerts;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertsCenterFragment_MembersInjector implements MembersInjector<AlertsCenterFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  // Like the MQTT provider, this one is resolved only when injectMembers is called, not when the
  // injector is built.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public AlertsCenterFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<AlertsCenterFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new AlertsCenterFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider);
  }

  // Values are fetched on every call in field order, MQTT manager first. If fetching the
  // credentials fails, the fragment keeps the newly set MQTT manager but not the credentials
  // provider. Calling this again replaces both fields.
  @Override
  public void injectMembers(AlertsCenterFragment instance) {
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  public static void injectMqttManager(AlertsCenterFragment instance, AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(AlertsCenterFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
