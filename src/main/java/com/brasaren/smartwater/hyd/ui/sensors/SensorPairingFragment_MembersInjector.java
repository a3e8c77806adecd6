/*
 * Injects a SensorPairingFragment with an AWS IoT MQTT manager, an Amazon Cognito caching
 * credentials provider and a factory for SensorPairingViewModel. Unlike the other fragment
 * injectors here, two of the three values are AWS SDK objects placed directly on the fragment
 * rather than reached through a view model. injectMembers resolves the providers in that order and
 * passes each value to a static setter. Each setter writes the fragment field, which must be
 * visible from this package.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorPairingFragment_MembersInjector implements MembersInjector<SensorPairingFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, so it reads like the credentials
   * provider itself. It is a Dagger Provider that yields one.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<ViewModelFactory<SensorPairingViewModel>> sensorPairingViewModelFactoryProvider;

  public SensorPairingFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<SensorPairingViewModel>> sensorPairingViewModelFactoryProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.sensorPairingViewModelFactoryProvider = sensorPairingViewModelFactoryProvider;
  }

  public static MembersInjector<SensorPairingFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<SensorPairingViewModel>> sensorPairingViewModelFactoryProvider) {
    return new SensorPairingFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider, sensorPairingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SensorPairingFragment instance) {
    // Each injectMembers call asks all three providers again. Whether the fragment gets a shared
    // or a new MQTT manager depends on how that binding is scoped.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectSensorPairingViewModelFactory(instance, sensorPairingViewModelFactoryProvider.get());
  }

  public static void injectMqttManager(SensorPairingFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(SensorPairingFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectSensorPairingViewModelFactory(SensorPairingFragment instance,
      ViewModelFactory<SensorPairingViewModel> sensorPairingViewModelFactory) {
    instance.sensorPairingViewModelFactory = sensorPairingViewModelFactory;
  }
}
