/*
 * Gives a HydFragment three dependencies: a HydViewModel factory, an AWS IoT MQTT manager and a
 * Cognito caching credentials provider. Each comes from a Provider captured at construction and
 * read only inside injectMembers. injectMembers passes each resolved value to a static setter that
 * assigns the fragment field directly. The static setters let a caller place any one dependency
 * without the others.
 */
package com.brasaren.smartwater.hyd;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HydFragment_MembersInjector implements MembersInjector<HydFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  /**
   * Unlike the other fields, its name drops the Provider suffix even though it holds a Provider;
   * its get() yields the Cognito credentials object.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public HydFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<HydFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new HydFragment_MembersInjector(hydViewModelFactoryProvider, mqttManagerProvider, cognitoCachingCredentialsProvider);
  }

  /**
   * Sets the fields in the order factory, MQTT manager, then credentials, and a throwing get()
   * leaves the later fields unassigned. Each call resolves the providers again, so injecting a
   * second time may hand out new objects, depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(HydFragment instance) {
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  public static void injectHydViewModelFactory(HydFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectMqttManager(HydFragment instance, AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(HydFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
