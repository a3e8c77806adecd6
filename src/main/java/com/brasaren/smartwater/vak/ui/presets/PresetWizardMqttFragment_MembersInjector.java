/*
 * Fills three fields of an existing PresetWizardMqttFragment: an AWS IoT MQTT manager, the Cognito
 * credentials provider and a PresetWizardViewModel factory. The constructor or create only stores
 * the providers. injectMembers calls get() on each one and passes the value to a static inject
 * method, which writes one field of the fragment.
 */
package com.brasaren.smartwater.vak.ui.presets;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetWizardMqttFragment_MembersInjector implements MembersInjector<PresetWizardMqttFragment> {
  /**
   * Source of the AWSIotMqttManager. Among the injectors shown here, only this one supplies an
   * MQTT manager.
   */
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider;

  /**
   * Parameter types all differ, so the compiler rejects arguments given in the wrong order.
   */
  public PresetWizardMqttFragment_MembersInjector(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PresetWizardMqttFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider) {
    return new PresetWizardMqttFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PresetWizardMqttFragment instance) {
    // Each call asks the providers again and writes the MQTT manager, the credentials and the
    // factory in that order. If a get() throws, the fields before it remain set. A null value is
    // stored unchecked.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field writes need the fragment's fields to be non-private and this class to stay in the
   * same package.
   */
  public static void injectMqttManager(PresetWizardMqttFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectCognitoCachingCredentialsProvider(PresetWizardMqttFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectViewModelFactory(PresetWizardMqttFragment instance,
      ViewModelFactory<PresetWizardViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
